/*
 * Exposes one accessor for each page presenter of the main screen, and Dagger builds each one from
 * FragmentModule. No scope is declared, so every call returns a new instance.
 */
package com.user.yamaha.di.component;

import com.user.yamaha.di.module.FragmentModule;

import app.cart.ui.CartMvpPresenter;
import app.history.HistoryPresenter;
import app.home.HomePresenter;
import app.produk.semua.ProdukPresenter;
import dagger.Component;

/**
 * Built by BaseFragment: the presenters of the main screen's pages.
 */
@Component(modules = FragmentModule.class)
public interface FragmentComponent {
    HomePresenter homePresenter();

    ProdukPresenter produkPresenter();

    CartMvpPresenter cartPresenter();

    HistoryPresenter historyPresenter();
}
