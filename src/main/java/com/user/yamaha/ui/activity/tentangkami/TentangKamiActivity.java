/*
 * Shows a static screen from activity_tentang_kami with a toolbar whose up arrow closes the
 * activity. The presenter is fetched and attached in onCreate, but no other calls to it appear
 * here.
 */
package com.user.yamaha.ui.activity.tentangkami;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.user.yamaha.R;

import app.ui.base.BaseActivity;
import app.mobile.core.ui.activity.tentangkami.TentangKamiPresenter;
import app.mobile.core.ui.activity.tentangkami.TentangKamiView;

public final class TentangKamiActivity extends BaseActivity implements TentangKamiView {

    public TentangKamiPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getActivityComponent().tentangKamiPresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_tentang_kami);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity. The item is still passed to super so any default
        // handling runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupViews() {
        // The layout must contain R.id.toolbar. The flags and title are applied only when an
        // action bar results.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tentang Kami");
        }
    }
}
