/*
 * Login screen that reads email and password from two text fields and checks that they are not
 * blank. It then shows a progress overlay and passes them to LoginPresenter. The presenter answers
 * through showUser, which stores the returned token in the app preferences and shows a success
 * dialog handled by LoginSuccessDialogListener, or through showMessage, which shows its text as a
 * toast. Both answers hide the overlay again. Links on the screen open the register or
 * forgot-password screen and close this one.
 */
package com.user.yamaha.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.user.yamaha.R;
import com.user.yamaha.YamahaApp;
import com.user.yamaha.model.user.User;
import com.user.yamaha.ui.activity.lupapassword.LupaPasswordActivity;
import com.user.yamaha.ui.activity.register.RegisterActivity;

import java.util.HashMap;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.utils.TextInputHelper;
import app.AppIds;
import app.ui.base.BaseActivity;
import app.login.LoginPresenter;
import app.login.LoginSuccessDialogListener;
import app.login.LoginView;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Obtained in onCreate and attached before setContentView; validateAndLogin throws if it reads
     * this while it is still null.
     */
    public LoginPresenter presenter;

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = getActivityComponent().loginPresenter();
        presenter.attachView(this);

        setContentView(R.layout.activity_login);
    }

    @Override
    public void setupViews() {
        ((LinearLayout) findCachedView(AppIds.ll_buatakun)).setOnClickListener(new View.OnClickListener() {
            // The login screen finishes after starting registration, so it no longer sits on the
            // back stack behind it.
            public final void onClick(View it) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ((TextView) findCachedView(AppIds.tv_lupass)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent intent = new Intent(LoginActivity.this, LupaPasswordActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ((Button) findCachedView(AppIds.btn_masuk)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Validation lives in a static method that takes the activity, and it reads the
                // fields when the button is clicked.
                LoginActivity.validateAndLogin(LoginActivity.this);
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first problem: with an empty email the password
     * is not checked, and only the email field gets focus and an error. A field counts as blank
     * when its text is empty or when TextInputHelper.replacedLength, given a space, the text and
     * an empty string, returns 0. The request is sent only when both fields pass.
     */
    public static final void validateAndLogin(LoginActivity activity) {
        String email = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_email), "et_email");
        String pass = TextInputHelper.textOf((TextInputEditText) activity.findCachedView(AppIds.et_password), "et_password");
        if (email.length() == 0 || TextInputHelper.replacedLength(" ", email, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_email)).requestFocus();
            TextInputEditText et_email = (TextInputEditText) activity.findCachedView(AppIds.et_email);
            Intrinsics.checkExpressionValueIsNotNull(et_email, "et_email");
            et_email.setError("Email tidak boleh kosong");
        } else if (pass.length() == 0 || TextInputHelper.replacedLength(" ", pass, "") == 0) {
            ((TextInputEditText) activity.findCachedView(AppIds.et_password)).requestFocus();
            TextInputEditText et_password = (TextInputEditText) activity.findCachedView(AppIds.et_password);
            Intrinsics.checkExpressionValueIsNotNull(et_password, "et_password");
            et_password.setError("Password tidak boleh kosong");
        } else {
            // The overlay and progress layouts stay visible until showUser or showMessage hides
            // them.
            LinearLayout ll_transparant = (LinearLayout) activity.findCachedView(AppIds.ll_transparant);
            Intrinsics.checkExpressionValueIsNotNull(ll_transparant, "ll_transparant");
            ll_transparant.setVisibility(View.VISIBLE);
            LinearLayout lyt_progress = (LinearLayout) activity.findCachedView(AppIds.lyt_progress);
            Intrinsics.checkExpressionValueIsNotNull(lyt_progress, "lyt_progress");
            lyt_progress.setVisibility(View.VISIBLE);
            // If the presenter is still null here, the method throws instead of sending the
            // request.
            LoginPresenter loginPresenter = activity.presenter;
            if (loginPresenter != null) {
                loginPresenter.login(email, pass);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    @Override
    public void showUser(User user) {
        if (user == null) {
            Intrinsics.throwJavaNpe("user");
            throw null;
        }
        LinearLayout ll_transparant = (LinearLayout) findCachedView(AppIds.ll_transparant);
        Intrinsics.checkExpressionValueIsNotNull(ll_transparant, "ll_transparant");
        ll_transparant.setVisibility(View.GONE);
        LinearLayout lyt_progress = (LinearLayout) findCachedView(AppIds.lyt_progress);
        Intrinsics.checkExpressionValueIsNotNull(lyt_progress, "lyt_progress");
        // The overlay is set to GONE but the progress layout only to INVISIBLE, so the progress
        // layout still keeps its space in the layout.
        lyt_progress.setVisibility(View.INVISIBLE);

        String token = user.getToken();
        // Stored under the key Pref.KeyToken with apply, which writes asynchronously; the dialog
        // below is shown without waiting for the write.
        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", token).apply();

        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText("Pemberitahuan");
        alertDialog.setContentText("Berhasil login");
        alertDialog.setConfirmText("Ok");
        // Neither the back button nor a touch outside closes the dialog, which leaves its confirm
        // button, handled by LoginSuccessDialogListener, as the way to close it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmClickListener(new LoginSuccessDialogListener(alertDialog, this));
        alertDialog.show();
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

        // On an error the user stays on this screen with the fields as typed, so they can try
        // again.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Caches views by id after the first findViewById; a null result is stored too, but it is
     * looked up again on each call.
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
