package app.home;

import android.util.Log;

import app.api.ApiService;

public final class HomePresenterImpl implements HomePresenter {
    public HomeView view;
    public static final String TAG = HomePresenterImpl.class.getSimpleName();
    /**
     * Holds every load subscription, so onCancel ends all of them at once.
     */
    public final q.a.j.a disposables = new q.a.j.a();
    public final ApiService dataSource = ApiService.clientHolder.getInstance();

    @Override
    public void loadSelroRio() {
        // Each call adds one more subscription; none are removed until onCancel.
        this.disposables.d(
                this.dataSource.getProductTypes()
                        .e(q.a.n.a.a_4)
                        .a(q.a.i.a.a.a())
                        .b(
                                response -> {
                                    // A false status or null data is handled exactly like a
                                    // network failure.
                                    if (response.getStatus() && response.getData() != null) {
                                        this.view.showSelroRio(response.getData());
                                    } else {
                                        this.view.showConnectionError();
                                    }
                                },
                                throwable -> {
                                    Log.e(HomePresenterImpl.TAG, "getSelroRio: " + throwable.getMessage());
                                    this.view.showConnectionError();
                                    // Only the failure path also reports a message through
                                    // onSelected.
                                    this.view.onSelected("Terjadi error pada Jenis Produk");
                                }));
    }


    @Override
    public void onResult(Object value) {
        this.view = (HomeView) value;
    }

    @Override
    public void onCancel() {
        this.disposables.e();
    }
}
