/*
 * Error consumer for question loading in RegisterPresenterImpl; it logs the throwable, prefixed
 * "getQuestion: ", under that presenter's tag and touches no view.
 */
package app.register.presenter;

import app.utils.TextInputHelper;
import io.reactivex.functions.Consumer;

public final class QuestionErrorHandler implements Consumer<Throwable> {

    public static final QuestionErrorHandler INSTANCE = new QuestionErrorHandler();

    @Override
    public void accept(final Throwable error) {
        TextInputHelper.logError(error, new StringBuilder().append("getQuestion: "), RegisterPresenterImpl.TAG);
    }
}
