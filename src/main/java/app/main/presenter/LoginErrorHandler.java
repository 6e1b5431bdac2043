package app.main.presenter;

import app.utils.TextInputHelper;
import io.reactivex.functions.Consumer;

/**
 * Stateless, so the one shared INSTANCE serves every login request.
 */
public final class LoginErrorHandler<T> implements Consumer<Object> {

    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler<>();

    @Override
    public void accept(final Object t) {

        final Throwable error = (Throwable) t;
        // Log lines carry the "getLogin: " prefix under MainPresenterImpl's tag.
        TextInputHelper.logError(error, new StringBuilder().append("getLogin: "), MainPresenterImpl.TAG);
    }
}
