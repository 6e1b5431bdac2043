/*
 * Binds each screen's presenter interface to the class the app uses, so an activity component
 * built with this module hands out presenters by interface type. Every method is unscoped and
 * calls new, so each injection or accessor call gets its own presenter, and nothing is shared
 * between screens or between two requests from one screen. The only constructor takes an Activity,
 * so Dagger cannot create the module itself and the component's builder must be given an instance.
 */
package com.user.yamaha.di.module;

import android.app.Activity;

import com.user.yamaha.ui.activity.checkout.CheckoutPresenterImpl;

import app.account.password.PasswordPresenter;
import app.account.password.UpdatePasswordPresenter;
import app.account.profile.ProfilePresenter;
import app.account.profile.UpdateProfilePresenter;
import app.checkout.CheckoutPresenter;
import app.detailproduk.DetailProdukPresenter;
import app.detailproduk.ProdukDetailPresenter;
import app.kendaraan.KendaraanPresenter;
import app.listdata.ListDataPresenter;
import app.listdata.ListDataPresenterImpl;
import app.login.LoginPresenter;
import app.login.LoginPresenterImpl;
import app.lupapassword.listeners.LupaPasswordPresenter;
import app.lupapassword.listeners.LupaPasswordPresenterImpl;
import app.main.presenter.MainPresenter;
import app.main.presenter.MainPresenterImpl;
import app.mobile.core.ui.activity.splash.SplashPresenter;
import app.mobile.core.ui.activity.tentangkami.TentangKamiPresenter;
import app.onlinebooking.presenter.OnlineBookingPresenter;
import app.onlinebooking.presenter.OnlineBookingPresenterImpl;
import app.register.presenter.RegisterPresenter;
import app.register.presenter.RegisterPresenterImpl;
import app.selrorio.SelroRioPresenter;
import app.selrorio.SelroRioPresenterImpl;
import app.ui.presenter.updatekendaraan.UpdateKendaraanPresenter;
import dagger.Module;
import dagger.Provides;

/**
 * Provides a new presenter of each screen for the activity that builds the component.
 */
@Module
public class ActivityModule {
    /** The activity that builds the component; no presenter needs it. */
    public ActivityModule(Activity activity) {
    }

    /**
     * SplashPresenter is both the requested type and the class built, with no interface split, as
     * with TentangKamiPresenter below.
     */
    @Provides
    SplashPresenter provideSplashPresenter() {
        return new SplashPresenter();
    }

    @Provides
    LoginPresenter provideLoginPresenter() {
        return new LoginPresenterImpl();
    }

    @Provides
    RegisterPresenter provideRegisterPresenter() {
        return new RegisterPresenterImpl();
    }

    @Provides
    LupaPasswordPresenter provideLupaPasswordPresenter() {
        return new LupaPasswordPresenterImpl();
    }

    @Provides
    MainPresenter provideMainPresenter() {
        return new MainPresenterImpl();
    }

    @Provides
    SelroRioPresenter provideSelroRioPresenter() {
        return new SelroRioPresenterImpl();
    }

    /**
     * The names are reversed here: the requested interface is ProdukDetailPresenter and the class
     * built is DetailProdukPresenter.
     */
    @Provides
    ProdukDetailPresenter provideProdukDetailPresenter() {
        return new DetailProdukPresenter();
    }

    @Provides
    CheckoutPresenter provideCheckoutPresenter() {
        return new CheckoutPresenterImpl();
    }

    @Provides
    ListDataPresenter provideListDataPresenter() {
        return new ListDataPresenterImpl();
    }

    /**
     * The fully qualified class in app.ui.presenter.kendaraan is built, while the return type is
     * the imported app.kendaraan.KendaraanPresenter; the two share a simple name.
     */
    @Provides
    KendaraanPresenter provideKendaraanPresenter() {
        return new app.ui.presenter.kendaraan.KendaraanPresenter();
    }

    @Provides
    OnlineBookingPresenter provideOnlineBookingPresenter() {
        return new OnlineBookingPresenterImpl();
    }

    @Provides
    PasswordPresenter providePasswordPresenter() {
        return new UpdatePasswordPresenter();
    }

    @Provides
    ProfilePresenter provideProfilePresenter() {
        return new UpdateProfilePresenter();
    }

    /**
     * The return type is app.presenter.updatekendaraan.KendaraanPresenter, a third type with that
     * simple name, and it is filled by the imported UpdateKendaraanPresenter.
     */
    @Provides
    app.presenter.updatekendaraan.KendaraanPresenter provideUpdateKendaraanPresenter() {
        return new UpdateKendaraanPresenter();
    }

    @Provides
    TentangKamiPresenter provideTentangKamiPresenter() {
        return new TentangKamiPresenter();
    }
}
