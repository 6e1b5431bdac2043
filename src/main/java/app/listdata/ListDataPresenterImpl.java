package app.listdata;

import app.api.ApiService;
import io.reactivex.disposables.CompositeDisposable;

public final class ListDataPresenterImpl implements ListDataPresenter {
    public final CompositeDisposable disposables = new CompositeDisposable(); // Digunakan Untuk Menyimpan Semua Proses Request API Agar Bisa Nantinya Di Disposed

    public ListDataPresenterImpl() {
        // Builds the backend service, but the returned instance is not stored.
        ApiService.API_CLIENT.createApiService();
    }

    /**
     * Saluran Data
     * @param view : View Yang Ditetapkan
     */
    @Override
    public void attachView(ListDataView view) {
    }

    /**
     * Saluran Dispose State Dari Semua Request API
     */
    @Override
    public void onCancel() {
        // Disposes the held requests; anything added afterwards is disposed at once.
        disposables.dispose();
    }

    private static final String TAG = ListDataPresenterImpl.class.getSimpleName();

}
