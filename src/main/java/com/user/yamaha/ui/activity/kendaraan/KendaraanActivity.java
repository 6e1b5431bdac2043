/*
 * Shows the user's list of Kendaraan items in a RecyclerView and routes clicks on the cl_kendaraan
 * layout to TambahKendaraanClickListener. onCreate takes a KendaraanPresenter from the activity
 * component and attaches this activity as its view. setupViews builds the toolbar and adapter and
 * asks for the first load, and onResume asks again each time the screen returns. Results come back
 * through showKendaraan or showError, and onDestroy tells the presenter to cancel.
 */
package com.user.yamaha.ui.activity.kendaraan;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.user.yamaha.R;
import com.user.yamaha.model.kendaraan.Kendaraan;

import java.util.HashMap;
import java.util.List;

import app.AppIds;
import app.ui.base.BaseActivity;
import app.kendaraan.KendaraanPresenter;
import app.kendaraan.KendaraanView;
import app.kendaraan.TambahKendaraanClickListener;
import app.kendaraan.adapter.KendaraanAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class KendaraanActivity extends BaseActivity implements KendaraanView {

    /**
     * Set in onCreate before the layout is inflated; setupViews, onResume and onDestroy all call
     * it without a null check.
     */
    public KendaraanPresenter presenter;

    /**
     * Created in setupViews; showKendaraan reads it without a check, so setupViews has to run
     * before a result is shown.
     */
    public KendaraanAdapter adapterKendaraan;

    /**
     * Maps layout ids to views found by findCachedView; it is created on the first lookup.
     */
    public HashMap viewCache;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getActivityComponent().kendaraanPresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_kendaraan);
    }

    /**
     * The toolbar's up arrow reports android.R.id.home, which closes this screen; the item is
     * still passed to the superclass handler afterwards.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showKendaraan(List<Kendaraan> data) {
        if (data == null) {
            Intrinsics.throwJavaNpe("data");
            throw null;
        }
        // Clearing first makes each load replace the list instead of appending to it: two loads of
        // 3 items leave 3 rows, not 6.
        adapterKendaraan.items.clear();
        adapterKendaraan.items.addAll(data);

        RecyclerView recyclerView = (RecyclerView) findCachedView(AppIds.rv_kendaraan);
        // A new LinearLayoutManager and the same adapter are set on every result, so each reload
        // rebinds the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterKendaraan);
    }

    @Override
    public void setupViews() {
        setSupportActionBar((Toolbar) findCachedView(AppIds.toolbar));
        // Only this outer check decides whether the bar is configured; each later call fetches the
        // bar again and throws a NullPointerException if it is then null.
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                ActionBar supportActionBar2 = getSupportActionBar();
                if (supportActionBar2 != null) {
                    supportActionBar2.setDisplayShowHomeEnabled(true);
                    ActionBar supportActionBar3 = getSupportActionBar();
                    if (supportActionBar3 != null) {
                        Intrinsics.checkExpressionValueIsNotNull(supportActionBar3, "supportActionBar!!");
                        supportActionBar3.setTitle("Kendaraan Saya");
                    } else {
                        Intrinsics.throwJavaNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwJavaNpe();
                throw null;
            }
        }

        // The adapter has to exist before loadKendaraan, since the answer arrives in
        // showKendaraan, which fills this adapter.
        adapterKendaraan = new KendaraanAdapter();

        presenter.loadKendaraan();

        ConstraintLayout cl_kendaraan = (ConstraintLayout) findCachedView(AppIds.cl_kendaraan);
        cl_kendaraan.setOnClickListener(new TambahKendaraanClickListener(this));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.onCancel();
    }

    @Override public void onResume() {
        super.onResume();
        presenter.loadKendaraan();
    }

    /**
     * Looks each id up with findViewById at most once while a view is found; a null result is
     * stored too, but reads back as null, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
