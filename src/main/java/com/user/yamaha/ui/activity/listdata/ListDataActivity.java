/*
 * Shows a fixed list of two DataFilter payment choices in a RecyclerView, each row wired to a
 * ListDataSelectListener built with this activity. The presenter is fetched and attached in
 * onCreate, but setupViews fills the adapter itself from entries built in code, without calling
 * the presenter. The toolbar gets an up arrow and no title.
 */
package com.user.yamaha.ui.activity.listdata;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.user.yamaha.R;
import com.user.yamaha.model.checkout.DataFilter;

import java.util.ArrayList;
import java.util.HashMap;

import app.AppIds;
import app.ui.base.BaseActivity;
import app.listdata.ListDataAdapter;
import app.listdata.ListDataPresenter;
import app.listdata.ListDataSelectListener;
import app.listdata.ListDataView;

import kotlin.jvm.internal.Intrinsics;

public final class ListDataActivity extends BaseActivity implements ListDataView {

    /**
     * Attached to this activity in onCreate; the code here makes no further calls on it.
     */
    public ListDataPresenter presenter;

    public ListDataAdapter dataAdapter;

    public HashMap viewCache;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = getActivityComponent().listDataPresenter();
        presenter.attachView(this);

        setContentView(R.layout.activity_list_data);
    }

    /**
     * The up arrow finishes the activity; the item then still goes to the superclass handler.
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
    public void setupViews() {
        setSupportActionBar((Toolbar) findCachedView(AppIds.toolbar));
        ActionBar abar = getSupportActionBar();
        if (abar != null) {
            abar.setDisplayHomeAsUpEnabled(true);
        }
        // Each bar setting reads the support action bar again and is skipped if it is null, so no
        // exception is raised here.
        ActionBar abar2 = getSupportActionBar();
        if (abar2 != null) {
            abar2.setDisplayShowTitleEnabled(false);
        }

        dataAdapter = new ListDataAdapter(new ListDataSelectListener(this));

        // Rows follow insertion order, so the vabni entry is first and the qris entry second.
        ArrayList<DataFilter> filters = new ArrayList<>();
        DataFilter bniData = new DataFilter("vabni", "Virtual Account BNI");
        DataFilter qrisData = new DataFilter("qris", "QRIS (Ovo, Gopay, ShopeePay, Dana, BCA, LinkAja)");
        filters.add(bniData);
        filters.add(qrisData);

        // Clearing before addAll keeps the adapter at exactly these two items if setupViews runs
        // again.
        dataAdapter.items.clear();
        dataAdapter.items.addAll(filters);

        RecyclerView searchRV = (RecyclerView) findCachedView(AppIds.rv_search);
        searchRV.setLayoutManager(new LinearLayoutManager(searchRV.getContext()));
        searchRV.setHasFixedSize(true);
        searchRV.setAdapter(dataAdapter);
    }

    /**
     * Finds each id once with findViewById and reuses the view; a null result is stored but still
     * triggers a new search on the next call.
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
