/*
 * Shows a two-column staggered grid of Produk items for the key passed in the extra_jenis intent
 * extra. onCreate takes a SelroRioPresenter from the activity component and attaches this view,
 * and setupViews prepares the toolbar, grid and adapter and asks the presenter to load.
 * showSelroRio and showError are the SelroRioView callbacks that display the outcome. Views are
 * looked up through a per-activity cache, and the adapter must exist before a list arrives.
 */
package com.user.yamaha.ui.activity.selrorio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.user.yamaha.R;
import com.user.yamaha.model.produk.Produk;

import java.util.HashMap;
import java.util.List;

import app.AppIds;
import app.selrorio.SelroRioPresenter;
import app.selrorio.SelroRioView;
import app.produk.semua.adapter.ProdukAdapter;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelroRioActivity extends BaseActivity implements SelroRioView {
    /**
     * Lazily created map from view id to the found View; entries are never removed.
     */
    public HashMap viewCache;
    public ProdukAdapter adapter;
    public SelroRioPresenter presenter;

    /**
     * Returns the cached view for id i, or calls findViewById and stores the result; a null result
     * is stored too, but it is looked up again next time because the get returns null.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is assigned and attached before setContentView, and setupViews needs it
        // set because it calls loadSelroRio.
        this.presenter = getActivityComponent().selroRioPresenter();
        SelroRioPresenter selroRioPresenter = this.presenter;
        if (selroRioPresenter != null) {
            selroRioPresenter.attachView(this);
            setContentView(R.layout.activity_jenis_produk);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
        // The toolbar up arrow closes the screen, yet the item is still passed to super and its
        // result returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void setupViews() {
        setSupportActionBar((Toolbar) findCachedViewById(AppIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowTitleEnabled(false);
        }
        // The adapter is created here but attached to the RecyclerView only in showSelroRio, so
        // showSelroRio must not run before this.
        this.adapter = new ProdukAdapter();
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(AppIds.rv_jenis);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_jenis");
        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((RecyclerView) findCachedViewById(AppIds.rv_jenis)).setHasFixedSize(true);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // Without extras, or without an extra_jenis string, no load is requested and no adapter is
        // ever attached.
        if (extras != null) {
            String string = extras.getString("extra_jenis");
            if (string != null) {
                SelroRioPresenter selroRioPresenter = this.presenter;
                if (selroRioPresenter != null) {
                    selroRioPresenter.loadSelroRio(string);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            }
        }
    }

    @Override
    public void showError(String message) {
        // Only a non-null message is shown; null fails with a NullPointerException.
        if (message != null) {
            LinearLayout layout_emptydata = (LinearLayout) findCachedViewById(AppIds.layout_emptydata);
            Intrinsics.checkExpressionValueIsNotNull(layout_emptydata, "layout_emptydata");
            // The empty-data panel shows alongside the message.
            layout_emptydata.setVisibility(View.VISIBLE);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.throwJavaNpe("message");
        throw null;
    }

    @Override
    public void showSelroRio(List<Produk> list) {
        // A null list fails with a NullPointerException before any view changes.
        if (list != null) {
            LinearLayout layout_emptydata = (LinearLayout) findCachedViewById(AppIds.layout_emptydata);
            Intrinsics.checkExpressionValueIsNotNull(layout_emptydata, "layout_emptydata");
            // A successful load hides the empty-data panel even when the list is
            // empty.
            layout_emptydata.setVisibility(View.GONE);
            ProdukAdapter produkAdapter = this.adapter;
            if (produkAdapter != null) {
                // Replaces the adapter's contents rather than appending: items is cleared,
                // refilled from list, then the whole data set is marked changed; for an empty list
                // the grid shows nothing.
                produkAdapter.items.clear();
                produkAdapter.items.addAll(list);
                ProdukAdapter produkAdapter2 = this.adapter;
                if (produkAdapter2 != null) {
                    produkAdapter2.notifyDataSetChanged();
                    RecyclerView recyclerView = (RecyclerView) findCachedViewById(AppIds.rv_jenis);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_jenis");
                    ProdukAdapter produkAdapter3 = this.adapter;
                    if (produkAdapter3 != null) {
                        // The adapter is set again on every successful load; each branch that
                        // finds it null fails with an UninitializedPropertyAccessException naming
                        // adapter.
                        recyclerView.setAdapter(produkAdapter3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
    }
}
