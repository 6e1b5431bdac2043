/*
 * Fetches the user for a token on the io scheduler and reports the outcome to the attached
 * MainView on the main thread. attachView must run before a reply arrives, because both callbacks
 * read view. onCancel disposes the CompositeDisposable, and any login call made after that is
 * disposed as soon as it is added, so its result never reaches the view.
 */
package app.main.presenter;

import com.user.yamaha.model.user.UserResponse;

import app.api.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class MainPresenterImpl implements MainPresenter {

    public MainView view;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService dataManager = ApiService.API_CLIENT.createApiService();

    public static final String TAG = MainPresenterImpl.class.getSimpleName();

    @Override
    public void login(final String token) {

        disposables.add(dataManager.getUser(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse userResponse) {
                        // A true status with no user still counts as a failure, and the server
                        // message is shown instead.
                        if (userResponse.getStatus() && userResponse.getUser() != null) {
                            view.showUser(userResponse.getUser());
                        } else {
                            view.showLoginError(userResponse.getMessage());
                        }
                    }
                }, LoginErrorHandler.INSTANCE)
        );
    }

    @Override
    public void attachView(final MainView mView) {

        this.view = mView;
    }

    @Override
    public void onCancel() {

        disposables.dispose();
    }

}
