/*
 * Forgot-password screen that loads security questions into a spinner. Before asking
 * LupaPasswordPresenter to reset the password with the chosen question id, it validates the email,
 * the answer and the new password. Question lists arrive in showQuestions, which rebuilds the
 * spinner. showMessage hides the progress overlay and shows a dialog whose confirm goes to the
 * login screen through DismissToLoginListener, while showSuccess and showError only show a toast.
 * The first error also triggers a second question load, guarded by questionsRetried.
 */
package com.user.yamaha.ui.activity.lupapassword;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.user.yamaha.R;
import com.user.yamaha.model.question.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.utils.TextInputHelper;
import app.AppIds;
import app.ui.base.BaseActivity;
import app.lupapassword.listeners.LupaPasswordClickListener;
import app.lupapassword.listeners.LupaPasswordPresenter;
import app.lupapassword.listeners.LupaPasswordQuestionListener;
import app.lupapassword.listeners.LupaPasswordView;

import kotlin.jvm.internal.Intrinsics;

public final class LupaPasswordActivity extends BaseActivity implements LupaPasswordView {

    /**
     * Set in onCreate; setupViews and showError call it directly, and validateAndSubmit throws if
     * it is still null.
     */
    public LupaPasswordPresenter presenter;

    /**
     * Sent as the question id in resetPassword. It is 0 until something assigns it, and
     * validateAndSubmit uses whatever value it holds when submit is pressed.
     */
    public int selectedQuestionId;

    public HashMap viewCache;

    /**
     * Keeps the questions in spinner order, so position i in the spinner matches questions.get(i).
     */
    public ArrayList<Question> questions = new ArrayList<>();

    /**
     * Set by the first showError and never cleared here, so errors cause at most one extra
     * question load.
     */
    public boolean questionsRetried;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getActivityComponent().lupaPasswordPresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_lupa_password);
    }

    @Override
    public void setupViews() {
        // The load is requested before the spinner listener is attached; the spinner only gets
        // entries when showQuestions runs.
        presenter.loadQuestions();

        Spinner sr_pertanyaan = (Spinner) findCachedView(AppIds.sr_pertanyaan);
        Intrinsics.checkExpressionValueIsNotNull(sr_pertanyaan, "sr_pertanyaan");
        sr_pertanyaan.setOnItemSelectedListener(new LupaPasswordQuestionListener(this));

        ((Button) findCachedView(AppIds.btn_kirim)).setOnClickListener(new LupaPasswordClickListener(this));
    }

    /**
     * Checks the email, the answer and the new password in that order and stops at the first
     * failure, focusing that field and setting its error. A field is blank when it is empty or
     * when TextInputHelper.replacedLength, given a space, the text and an empty string, returns 0.
     */
    public static final void validateAndSubmit(LupaPasswordActivity activity) {
        String email = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_email), "et_email");
        String jawaban = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_jawaban), "et_jawaban");
        String password = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_password), "et_password");

        if (email.length() == 0 || TextInputHelper.replacedLength(" ", email, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_email)).requestFocus();
            TextInputEditText et_email = (TextInputEditText) activity.findCachedView(AppIds.et_email);
            Intrinsics.checkExpressionValueIsNotNull(et_email, "et_email");
            et_email.setError("Email tidak boleh kosong");
        } else if (jawaban.length() == 0 || TextInputHelper.replacedLength(" ", jawaban, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_jawaban)).requestFocus();
            TextInputEditText et_jawaban = (TextInputEditText) activity.findCachedView(AppIds.et_jawaban);
            Intrinsics.checkExpressionValueIsNotNull(et_jawaban, "et_jawaban");
            et_jawaban.setError("Jawaban tidak boleh kosong");
        } else if (password.length() == 0 || TextInputHelper.replacedLength(" ", password, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_password)).requestFocus();
            TextInputEditText et_password = (TextInputEditText) activity.findCachedView(AppIds.et_password);
            Intrinsics.checkExpressionValueIsNotNull(et_password, "et_password");
            et_password.setError("Password baru tidak boleh kosong");
        } else {
            // Length counts every character: abcde (5) gets the too-short error, while abcdef (6)
            // is sent.
            if (password.length() >= 6) {
                LinearLayout ll_transparant = (LinearLayout) activity.findCachedView(AppIds.ll_transparant);
                Intrinsics.checkExpressionValueIsNotNull(ll_transparant, "ll_transparant");
                ll_transparant.setVisibility(View.VISIBLE);
                LinearLayout lyt_progress = (LinearLayout) activity.findCachedView(AppIds.lyt_progress);
                Intrinsics.checkExpressionValueIsNotNull(lyt_progress, "lyt_progress");
                lyt_progress.setVisibility(View.VISIBLE);
                LupaPasswordPresenter lupaPasswordPresenter = activity.presenter;
                if (lupaPasswordPresenter != null) {
                    lupaPasswordPresenter.resetPassword(email, activity.selectedQuestionId, password, jawaban);
                    // Returning here skips the too-short error below, which is reached only when
                    // the length test fails.
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            }
            ((TextInputEditText) activity.findCachedView(AppIds.et_password)).requestFocus();
            TextInputEditText et_password = (TextInputEditText) activity.findCachedView(AppIds.et_password);
            Intrinsics.checkExpressionValueIsNotNull(et_password, "et_password");
            et_password.setError("Password baru harus lebih dari 5 karakter");
        }
    }

    @Override
    public void showQuestions(List<Question> list) {
        if (list == null) {
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
        // Replaces the questions of an earlier load; the spinner is then rebuilt from the list.
        questions.clear();
        questions.addAll(list);
        // Spinner labels come from getNama of each question, in list order; an empty list leaves
        // the spinner with no entries.
        ArrayList pertanyaan = new ArrayList<>();
        int questionSize = questions.size();
        for (int i = 0; i < questionSize; i++) {
            Question quest = questions.get(i);
            pertanyaan.add(quest.getNama());
        }

        // Rows use layout_spinner for the closed view and the platform dropdown item layout for
        // the open list.
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, pertanyaan);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner sr_pertanyaan = (Spinner) findCachedView(AppIds.sr_pertanyaan);
        Intrinsics.checkExpressionValueIsNotNull(sr_pertanyaan, "sr_pertanyaan");
        sr_pertanyaan.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        LinearLayout ll_transparant = (LinearLayout) findCachedView(AppIds.ll_transparant);
        Intrinsics.checkExpressionValueIsNotNull(ll_transparant, "ll_transparant");
        ll_transparant.setVisibility(View.GONE);
        LinearLayout lyt_progress = (LinearLayout) findCachedView(AppIds.lyt_progress);
        Intrinsics.checkExpressionValueIsNotNull(lyt_progress, "lyt_progress");
        lyt_progress.setVisibility(View.INVISIBLE);

        // Non-cancellable success dialog: back presses and outside touches are ignored, so
        // confirming is the way to close it, and that also moves on to the login screen.
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText("Pemberitahuan");
        alertDialog.setContentText(message);
        alertDialog.setConfirmText("Ok");
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmClickListener(new DismissToLoginListener(alertDialog, this, message));
        alertDialog.show();
    }

    @Override
    public void showSuccess(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        // Hides the overlay and progress the same way showMessage does, with the overlay GONE and
        // the progress INVISIBLE.
        LinearLayout ll_transparant = (LinearLayout) findCachedView(AppIds.ll_transparant);
        Intrinsics.checkExpressionValueIsNotNull(ll_transparant, "ll_transparant");
        ll_transparant.setVisibility(View.GONE);
        LinearLayout lyt_progress = (LinearLayout) findCachedView(AppIds.lyt_progress);
        Intrinsics.checkExpressionValueIsNotNull(lyt_progress, "lyt_progress");
        lyt_progress.setVisibility(View.INVISIBLE);

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // After the first error the questions are requested once more, and the result goes
        // through showQuestions or back here.
        if (!questionsRetried) {
            questionsRetried = true;
            presenter.loadQuestions();
        }
    }

    /**
     * Caches each found view by id; a null lookup is stored, but it is repeated on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
