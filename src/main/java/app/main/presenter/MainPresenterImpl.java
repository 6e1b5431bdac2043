package app.main.presenter;

import com.user.yamaha.model.user.UserResponse;

import app.api.ApiService;

/**
 * view stays null until attachView runs, and both result paths use it, so attachView must come
 * before login.
 */
public final class MainPresenterImpl implements MainPresenter {

    public MainView view;

    public final q.a.j.a disposables = new q.a.j.a();
    public final ApiService dataManager = ApiService.clientHolder.getDefault();

    public static final String TAG = MainPresenterImpl.class.getSimpleName();

    @Override
    public void login(final String email) {

        // Request failures go to LoginErrorHandler, which only logs, so the view gets no call in
        // that case.
        disposables.d(dataManager.getUser(email)
                .e(q.a.n.a.a_4)
                .a(q.a.i.a.a.a())
                .b(new q.a.l.b() {
                    @Override
                    public void a(Object obj) {

                        final UserResponse userResponse = (UserResponse) obj;
                        // A true status is not enough on its own. A missing user also goes to
                        // showLoginError with the server message.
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

        // Every login request is added to disposables, so this one call covers all of them.
        disposables.e();
    }

}
