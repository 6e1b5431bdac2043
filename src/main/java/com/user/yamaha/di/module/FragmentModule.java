/*
 * Binds the four page presenter interfaces that FragmentComponent exposes to their classes. The
 * module has an implicit no-argument constructor, so Dagger can create it without the builder
 * being given one, and each unscoped method builds a new presenter per call.
 */
package com.user.yamaha.di.module;

import app.cart.ui.CartMvpPresenter;
import app.cart.ui.CartPresenter;
import app.history.HistoryPresenter;
import app.history.HistoryPresenterImpl;
import app.home.HomePresenter;
import app.home.HomePresenterImpl;
import app.produk.semua.ProdukPresenter;
import app.produk.semua.SemuaProdukPresenter;
import dagger.Module;
import dagger.Provides;

/**
 * Provides a new presenter for each page fragment.
 */
@Module
public class FragmentModule {
    @Provides
    HomePresenter provideHomePresenter() {
        return new HomePresenterImpl();
    }

    @Provides
    ProdukPresenter provideProdukPresenter() {
        return new SemuaProdukPresenter();
    }

    @Provides
    CartMvpPresenter provideCartPresenter() {
        return new CartPresenter();
    }

    @Provides
    HistoryPresenter provideHistoryPresenter() {
        return new HistoryPresenterImpl();
    }
}
