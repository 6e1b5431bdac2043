/*
 * Runs the registration screen's four network requests, each on the io scheduler with results
 * delivered on the main thread to the attached RegisterView. Questions and registration go to the
 * app's own API, and provinces and cities to the service built by createRajaOngkirService. Every
 * subscription joins one CompositeDisposable, so onCancel stops all requests still in flight.
 * attachView must be called first, because every callback reads view.
 */
package app.register.presenter;

import com.user.yamaha.model.baseresponse.DefaultResponse;
import com.user.yamaha.model.baseresponse.RajaOngkirKota;
import com.user.yamaha.model.baseresponse.RajaOngkirProvinsi;
import com.user.yamaha.model.question.QuestionResponse;

import app.api.ApiService;
import app.utils.TextInputHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RegisterPresenterImpl implements RegisterPresenter {

    public RegisterView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService yamahaService = ApiService.API_CLIENT.createApiService();
    public final ApiService rajaOngkirService = ApiService.API_CLIENT.createRajaOngkirService();

    public static final String TAG = RegisterPresenterImpl.class.getSimpleName();

    @Override
    public void loadQuestions() {

        // Failed question requests are logged through QuestionErrorHandler, and the view is told.
        disposables.add(yamahaService.getQuestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuestionResponse>() {
                    @Override
                    public void accept(QuestionResponse questionResponse) {
                        // An ok status with an empty list is still treated as an error, so
                        // showQuestions only ever gets a non-empty list; the server message is
                        // shown in both failure cases.
                        if (!questionResponse.getStatus() || questionResponse.getQuestion().isEmpty()) {
                            view.showQuestionError(questionResponse.getMessage());
                        } else {
                            view.showQuestions(questionResponse.getQuestion());
                        }
                    }
                }, error -> {
                    QuestionErrorHandler.INSTANCE.accept(error);
                    // This fixed text asks the user to check their connection, because this branch
                    // runs when the request itself fails rather than returning a reply.
                    view.showQuestionError("Gagal menampilkan data pertanyaan, silahkan cek kembali koneksi anda");
                })
        );
    }

    @Override
    public void loadProvinces() {

        disposables.add(rajaOngkirService.getProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RajaOngkirProvinsi>() {
                    @Override
                    public void accept(RajaOngkirProvinsi rajaOngkirProvinsi) {
                        // Only an empty province list counts as failure here; the status
                        // description and code from the reply are passed on for display.
                        if (rajaOngkirProvinsi.getRajaongkir().getProvinsi().isEmpty()) {
                            view.showProvinceError(
                                    rajaOngkirProvinsi.getRajaongkir().getStatus().getDescription(),
                                    rajaOngkirProvinsi.getRajaongkir().getStatus().getCode()
                            );
                        } else {
                            view.showProvinces(rajaOngkirProvinsi.getRajaongkir().getProvinsi());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Logs with a "loadProvinces: " prefix, then reports the throwable's
                        // localized message with code 0, since this path has no reply status to
                        // pass.
                        TextInputHelper.logError(error, TextInputHelper.builderOf("loadProvinces: "), TAG);

                        view.showProvinceError(error.getLocalizedMessage(), 0);
                        // A fixed text is also sent through onSelected, the SelectionListener
                        // callback that RegisterView inherits.
                        view.onSelected("Terjadi error pada Jenis Produk");
                    }
                })
        );
    }

    @Override
    public void loadCities(int provinceId) {

        // Same shape as loadProvinces, but it asks for the cities of provinceId and reports
        // through the city callbacks.
        disposables.add(rajaOngkirService.getCities(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RajaOngkirKota>() {
                    @Override
                    public void accept(RajaOngkirKota rajaOngkirKota) {
                        if (rajaOngkirKota.getRajaongkir().getKota().isEmpty()) {
                            view.showCityError(
                                    rajaOngkirKota.getRajaongkir().getStatus().getDescription(),
                                    rajaOngkirKota.getRajaongkir().getStatus().getCode()
                            );
                        } else {
                            view.showCities(rajaOngkirKota.getRajaongkir().getKota());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        TextInputHelper.logError(error, TextInputHelper.builderOf("loadCities: "), TAG);

                        // Code 0 again stands in the place of a reply status, since the request
                        // produced no reply.
                        view.showCityError(error.getLocalizedMessage(), 0);
                        view.onSelected("Terjadi error pada Jenis Produk");
                    }
                })
        );
    }

    @Override
    public void attachView(RegisterView view) {

        // Only stores the reference; it must run before any load or register call, because each
        // callback reads this field when its reply arrives.
        this.view = view;
    }

    @Override
    public void register(String email, String password, String address,
                         int provinceId, int cityId, String district, String postCode,
                         String phoneNumber, String name, int questionId, String answer) {

        // The arguments go to the API in the order received; callers must keep that order, because
        // several are Strings or ints the compiler cannot tell apart.
        disposables.add(yamahaService.register(email, password, address,
                provinceId, cityId, district, postCode, phoneNumber, name, questionId, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DefaultResponse>() {
                    @Override
                    public void accept(DefaultResponse response) {
                         // The server message is shown whether the status is true or false.
                         if (response.getStatus()) {
                             view.showRegisterSuccess(response.getMessage());
                         } else {
                             view.showRegisterError(response.getMessage());
                         }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Request failures only log and send a fixed text through onSelected;
                        // showRegisterError is not called on this path.
                        TextInputHelper.logError(error, new StringBuilder().append("register: "), TAG);
                        view.onSelected("Terjadi error pada register");
                    }
                }));
    }

    @Override
    public void onCancel() {

        // After dispose, anything added later is disposed at once, so this presenter can issue no
        // further requests after onCancel.
        disposables.dispose();
    }
}
