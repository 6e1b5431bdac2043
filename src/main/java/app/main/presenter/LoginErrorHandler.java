/*
 * Error consumer for MainPresenterImpl.login's user request; it only logs the throwable, prefixed
 * "getLogin: ", under that presenter's tag.
 */
package app.main.presenter;

import app.utils.TextInputHelper;
import io.reactivex.functions.Consumer;

public final class LoginErrorHandler implements Consumer<Throwable> {

    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler();

    @Override
    public void accept(final Throwable error) {
        TextInputHelper.logError(error, new StringBuilder().append("getLogin: "), MainPresenterImpl.TAG);
    }
}
