package app.login;

import com.user.yamaha.model.user.UserResponse;

import app.api.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class LoginPresenterImpl implements LoginPresenter {
    public final CompositeDisposable disposables = new CompositeDisposable(); // Digunakan Untuk Menyimpan Semua Proses Request API Agar Bisa Nantinya Di Disposed
    public final ApiService repository = ApiService.API_CLIENT.createApiService(); // Jembatan Ke API

    public LoginView view; // Saluran Getter - Setter Data Antara View (UI) dengan Presenter (Backend / API)

    @Override
    public void login(String email, String password) {
        // The request runs on io and results come back on the main thread; stream errors are logged
        // by the shared LoginErrorAction and shown to the view.
        disposables.add(
            repository.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    (UserResponse response) -> {
                        // Success needs a true status and a non-null user; failing either check
                        // shows the server message.
                        if (response.getStatus() && response.getUser() != null) {
                            view.showUser(response.getUser());
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    },
                    error -> {
                        LoginErrorAction.instance.accept(error);
                        view.showMessage("Koneksi terhenti, periksa kembali koneksi anda");
                    }
                )
        );
    }

    /**
     * Saluran Data
     * @param view : View Yang Ditetapkan
     */
    @Override
    public void attachView(LoginView view) {
        // Must run before login, because the success callback uses view unchecked.
        this.view = view;
    }

    /**
     * Saluran Dispose State Dari Semua Request API
     */
    @Override
    public void onCancel() {
        // After dispose, any later request added here is disposed at once.
        disposables.dispose();
    }

    public static final String TAG = LoginPresenterImpl.class.getSimpleName();

}
