package app.selrorio;

import com.user.yamaha.model.produk.ProdukResponse;

import app.api.ApiService;
import app.utils.TextInputHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class SelroRioPresenterImpl implements SelroRioPresenter {
    public final CompositeDisposable disposables = new CompositeDisposable(); // Digunakan Untuk Menyimpan Semua Proses Request API Agar Bisa Nantinya Di Disposed
    public final ApiService repository = ApiService.API_CLIENT.createApiService(); // Jembatan Ke API

    public SelroRioView view; // Saluran Getter - Setter Data Antara View (UI) dengan Presenter (Backend / API)

    @Override
    public void loadSelroRio(String jenis) {
        // The request runs on the io scheduler and results arrive on the main thread, so view
        // methods may touch UI.
        disposables.add(
            repository.getProductsByType(jenis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    (ProdukResponse response) -> {
                        // A response with no data counts as a failure, and the server message is
                        // shown.
                        if (response.getData() != null) {
                            view.showSelroRio(response.getData());
                        } else {
                            view.showError(response.getMessage());
                        }
                    },
                    error -> {
                        // On a stream error the view gets both the raw message and a fixed text
                        // through onSelected.
                        TextInputHelper.logError(error, TextInputHelper.builderOf("getSelroRio: "), TAG);
                        view.showError(error.getLocalizedMessage());
                        view.onSelected("Terjadi error pada Jenis Produk");
                    }
                )
        );
    }

    /**
     * Saluran Data
     * @param view : View Yang Ditetapkan
     */
    @Override
    public void attachView(SelroRioView view) {
        // Must run before loadSelroRio, because the callbacks use view without a null check.
        this.view = view;
    }

    /**
     * Saluran Dispose State Dari Semua Request API
     */
    @Override
    public void onCancel() {
        // After dispose, CompositeDisposable disposes anything added later at once, so this
        // presenter cannot start new requests.
        disposables.dispose();
    }

    public static final String TAG = SelroRioPresenterImpl.class.getSimpleName();
}
