package app.lupapassword.listeners;

import app.ui.base.Callback;

/**
 * resetPassword takes the email, the question id chosen in the form, the new password and the answer.
 */
public interface LupaPasswordPresenter extends Callback<LupaPasswordView> {

    void loadQuestions();

    void resetPassword(final String email, final int questionId, final String newPassword, final String answer);

}
