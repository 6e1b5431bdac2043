package com.user.yamaha.ui.activity.tentangkami;

import android.os.Bundle;

import com.user.yamaha.R;

import app.ui.base.BaseActivity;
import app.mobile.core.di.component.AppComponent2;
import app.mobile.core.ui.activity.tentangkami.TentangKamiPresenter;
import app.mobile.core.ui.activity.tentangkami.TentangKamiView;

import kotlin.NotImplementedError;

/**
 * Screen backed by TentangKamiPresenter.
 */
public final class TentangKamiActivity extends BaseActivity implements TentangKamiView {

    public TentangKamiPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from the activity component and is attached before setContentView,
        // so it is bound before the layout exists.
        presenter = ((AppComponent2) getActivityComponent()).tentangKamiPresenterProvider.get();
        presenter.attachView(this);
        setContentView(R.layout.activity_tentang_kami);
    }

    @Override
    public void setupViews() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
