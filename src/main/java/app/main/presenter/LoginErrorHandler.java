package app.main.presenter;

import app.utils.TextInputHelper;

/**
 * Stateless, so the one shared INSTANCE serves every login request.
 */
public final class LoginErrorHandler<T> implements q.a.l.b {

    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler<>();

    @Override
    public void a(final Object t) {

        final Throwable error = (Throwable) t;
        // Log lines carry the "getLogin: " prefix under MainPresenterImpl's tag.
        TextInputHelper.logError(error, new StringBuilder().append("getLogin: "), MainPresenterImpl.TAG);
    }
}
