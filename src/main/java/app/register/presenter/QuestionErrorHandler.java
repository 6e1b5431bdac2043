package app.register.presenter;

import app.utils.TextInputHelper;
import io.reactivex.functions.Consumer;

/**
 * Stateless shared handler for failed question loads. It logs with the "getQuestion: " prefix
 * under RegisterPresenterImpl's tag.
 */
public final class QuestionErrorHandler<T> implements Consumer<Object> {

    public static final QuestionErrorHandler INSTANCE = new QuestionErrorHandler<>();

    @Override
    public void accept(final Object t) {

        final Throwable error = (Throwable) t;
        TextInputHelper.logError(error, new StringBuilder().append("getQuestion: "), RegisterPresenterImpl.TAG);
    }
}
