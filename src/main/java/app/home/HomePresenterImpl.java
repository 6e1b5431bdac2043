/*
 * Fetches product types through ApiService on the io scheduler and delivers the result to the
 * attached HomeView on the main thread. A successful response with data is shown, and anything
 * else shows the connection error. Every subscription goes into one CompositeDisposable that
 * onCancel clears. attachView must come before loadSelroRio, since both callbacks use view.
 */
package app.home;

import android.util.Log;

import app.api.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class HomePresenterImpl implements HomePresenter {
    public HomeView view;
    public static final String TAG = HomePresenterImpl.class.getSimpleName();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One API service is created for each presenter instance.
     */
    public final ApiService dataSource = ApiService.API_CLIENT.createApiService();

    @Override
    public void loadSelroRio() {
        this.disposables.add(
                this.dataSource.getProductTypes()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    // A false status and a missing data list both lead to the same
                                    // error view.
                                    if (response.getStatus() && response.getData() != null) {
                                        this.view.showSelroRio(response.getData());
                                    } else {
                                        this.view.showConnectionError();
                                    }
                                },
                                throwable -> {
                                    Log.e(HomePresenterImpl.TAG, "getSelroRio: " + throwable.getMessage());
                                    this.view.showConnectionError();
                                    // A failure also passes an error text to onSelected.
                                    this.view.onSelected("Terjadi error pada Jenis Produk");
                                }));
    }


    @Override
    public void attachView(HomeView value) {
        // onCancel does not clear this reference, so it stays set until the next attach.
        this.view = value;
    }

    @Override
    public void onCancel() {
        // clear() disposes pending requests but leaves the container usable, so a later
        // loadSelroRio still subscribes.
        this.disposables.clear();
    }
}
