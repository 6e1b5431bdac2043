/*
 * Screen callbacks for password reset: the question list, an error, a success or a plain message,
 * plus SelectionListener's calls.
 */
package app.lupapassword.listeners;

import com.user.yamaha.model.question.Question;

import java.util.List;

import app.ui.base.SelectionListener;

public interface LupaPasswordView extends SelectionListener {

    void showQuestions(final List<Question> question);

    void showError(final String message);

    void showSuccess(final String message);

    void showMessage(final String message);

}
