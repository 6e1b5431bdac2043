package app.lupapassword.listeners;

import app.ui.base.Callback;

/**
 * resetPassword takes the question id chosen in the form, its answer and the new password.
 */
public interface LupaPasswordPresenter extends Callback<LupaPasswordView> {

    void loadQuestions();

    void resetPassword(final String email, final int questionId, final String answer, final String newPassword);

}
