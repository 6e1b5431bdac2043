/*
 * Shared stateless RxJava error consumer that logs a login failure through
 * TextInputHelper.logError with a "getLogin: " prefix under the login presenter's TAG.
 */
package app.login;

import app.utils.TextInputHelper;
import io.reactivex.functions.Consumer;

public final class LoginErrorAction implements Consumer<Throwable> {
    public static final LoginErrorAction instance = new LoginErrorAction();

    @Override
    public void accept(Throwable error) {
        TextInputHelper.logError(error, new StringBuilder().append("getLogin: "), LoginPresenterImpl.TAG);
    }
}
