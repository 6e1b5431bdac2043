/*
 * Declares a Dagger component that depends on AppComponent and uses ActivityModule, exposing one
 * provision method per presenter and two members-injection methods. Dagger generates its
 * implementation. Every returned type must be bound in ActivityModule, have an @Inject
 * constructor, or be exposed by AppComponent; otherwise the build fails.
 */
package com.user.yamaha.di.component;

import com.user.yamaha.di.module.ActivityModule;
import com.user.yamaha.ui.activity.updatekendaraan.UpdateKendaraanActivity;
import com.user.yamaha.ui.activity.updateprofile.UpdateProfileActivity;

import app.account.password.PasswordPresenter;
import app.checkout.CheckoutPresenter;
import app.detailproduk.ProdukDetailPresenter;
import app.kendaraan.KendaraanPresenter;
import app.listdata.ListDataPresenter;
import app.login.LoginPresenter;
import app.lupapassword.listeners.LupaPasswordPresenter;
import app.main.presenter.MainPresenter;
import app.mobile.core.ui.activity.splash.SplashPresenter;
import app.mobile.core.ui.activity.tentangkami.TentangKamiPresenter;
import app.onlinebooking.presenter.OnlineBookingPresenter;
import app.register.presenter.RegisterPresenter;
import app.selrorio.SelroRioPresenter;
import dagger.Component;

/**
 * Built by BaseActivity for each activity: one provision method per screen's presenter.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    SplashPresenter splashPresenter();

    LoginPresenter loginPresenter();

    RegisterPresenter registerPresenter();

    LupaPasswordPresenter lupaPasswordPresenter();

    MainPresenter mainPresenter();

    SelroRioPresenter selroRioPresenter();

    ProdukDetailPresenter produkDetailPresenter();

    CheckoutPresenter checkoutPresenter();

    ListDataPresenter listDataPresenter();

    KendaraanPresenter kendaraanPresenter();

    OnlineBookingPresenter onlineBookingPresenter();

    PasswordPresenter passwordPresenter();

    TentangKamiPresenter tentangKamiPresenter();

    void inject(UpdateProfileActivity activity);

    void inject(UpdateKendaraanActivity activity);
}
