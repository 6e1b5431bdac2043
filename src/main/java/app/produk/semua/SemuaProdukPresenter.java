/*
 * Fetches products from the API and forwards the outcome to the attached ProdukView. loadProduk
 * subscribes on the IO scheduler and observes on the Android main thread, so view calls happen on
 * the UI thread. attachView must come first, since getView throws when no view is set. Every
 * subscription goes into one CompositeDisposable, and onCancel clears it, dropping pending results
 * while keeping the composite usable for later loads.
 */
package app.produk.semua;

import com.user.yamaha.model.produk.ProdukResponse;

import app.api.ApiService;
import app.utils.TextInputHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class SemuaProdukPresenter implements ProdukPresenter {

    /**
     * Set by attachView and read only through getView, at the moment each result arrives.
     */
    public ProdukView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once per presenter from the shared API_CLIENT.
     */
    public final ApiService repository = ApiService.API_CLIENT.createApiService();

    @Override
    public void loadProduk() {
        // Each call adds a new subscription, so two calls without onCancel between them make two
        // requests and two view updates.
        this.disposables.add(
                repository.getProducts()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<ProdukResponse>() {
                                    @Override
                                    public void accept(ProdukResponse response) {
                                        // Non-null data, even an empty list, goes to showProduk;
                                        // otherwise the response's message is shown instead.
                                        if (!(response.getData() == null)) {
                                            getView(SemuaProdukPresenter.this).showProduk(response.getData());
                                        } else {
                                            getView(SemuaProdukPresenter.this).showMessage(response.getMessage());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable error) {
                                        // Logs under TAG with a loadProduk: prefix, then passes
                                        // the error text to showMessage and a fixed text to
                                        // onSelected.
                                        TextInputHelper.logError(error, TextInputHelper.builderOf("loadProduk: "), TAG);
                                        getView(SemuaProdukPresenter.this).showMessage(error.getLocalizedMessage());
                                        getView(SemuaProdukPresenter.this).onSelected("Terjadi error pada Jenis Produk");
                                    }
                                }
                        )
        );

    }

    @Override
    public void onCancel() {
        // clear rather than dispose: pending subscriptions stop delivering, and later loadProduk
        // calls can still add to the composite.
        this.disposables.clear();
    }

    @Override
    public void attachView(ProdukView view) {
        // Replaces any earlier view; loads still pending deliver to the new one, since getView
        // reads this field when each result arrives.
        this.view = view;
    }

    // Throws when no view has been attached yet.
    public static final ProdukView getView(SemuaProdukPresenter presenter) {
        ProdukView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return view;
    }

    /**
     * Evaluates to SemuaProdukPresenter and serves as the log tag.
     */
    public static final String TAG = SemuaProdukPresenter.class.getSimpleName();

}
