package app.login;

import app.utils.TextInputHelper;
import io.reactivex.functions.Consumer;

/**
 * It holds no state, so one shared instance serves every subscription.
 */
public final class LoginErrorAction<T> implements Consumer<T> {
    public static final LoginErrorAction instance = new LoginErrorAction<>();

    @Override
    public void accept(T value) {
        // Assumes it is only used as an error consumer; any other value throws ClassCastException.
        Throwable error = (Throwable) value;
        String tag = LoginPresenterImpl.TAG;
        StringBuilder builder = new StringBuilder().append("getLogin: ");
        TextInputHelper.logError(error, builder, tag);
    }
}
