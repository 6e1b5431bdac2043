/*
 * Validates two password fields and sends them to presenter.updatePassword. The save button stays
 * disabled while a request is pending, and onUpdateSuccess or onUpdateError enables it again.
 * Success also shows the message and closes the screen with a slide-out animation. The save
 * button's click is handled by a SubmitClickListener built on this activity. Views are looked up
 * through a map cache that is built lazily.
 */
package com.user.yamaha.ui.activity.updatepassword;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.user.yamaha.R;

import java.util.HashMap;

import app.ui.base.BaseActivity;
import app.account.password.PasswordPresenter;
import app.account.password.PasswordView;
import app.account.password.SubmitClickListener;

public final class UpdatePasswordActivity extends BaseActivity implements PasswordView {

    public PasswordPresenter presenter;
    /**
     * Raw map from view id to View. It is created on the first findCachedViewById call.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = this.getActivityComponent().passwordPresenter();
        this.presenter.attachView(this);
        this.setContentView(R.layout.activity_update_password);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupViews() {

        this.setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));

        if (this.getSupportActionBar() != null) {
            ActionBar actionBar = this.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar = this.getSupportActionBar();

            actionBar.setDisplayShowHomeEnabled(true);
            actionBar = this.getSupportActionBar();

            actionBar.setTitle("Update Password");
        }
        ((Button) this.findCachedViewById(R.id.btn_simpan)).setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Checks run in order and the first failure wins. An empty passwordLama with a 3-character
     * passwordBaru shows only the first message. Only input that passes all checks reaches the
     * presenter.
     */
    public static final void submitPasswordChange(UpdatePasswordActivity activity) {

        String passwordLama = String.valueOf(((TextInputEditText) activity.findCachedViewById(R.id.et_passwordlama)).getText());
        String passwordBaru = String.valueOf(((TextInputEditText) activity.findCachedViewById(R.id.et_passwordbaru)).getText());
        String message;
        if (passwordLama.length() == 0) {
            message = "Password lama tidak boleh kosong";
        } else if (passwordBaru.length() == 0) {
            message = "Password baru tidak boleh kosong";
        } else if (passwordBaru.length() < 6) {
            message = "Password baru tidak boleh kurang dari 6 karakter";
        } else {
            Button btnSimpan = (Button) activity.findCachedViewById(R.id.btn_simpan);
            // Disabling blocks repeat submissions until the presenter calls onUpdateSuccess or
            // onUpdateError, which both enable the button again.
            btnSimpan.setEnabled(false);
            PasswordPresenter presenter = activity.presenter;

            presenter.updatePassword(passwordLama, passwordBaru);
            return;
        }

        // Only the failing branches get here, because the valid branch returns after calling the
        // presenter.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateSuccess(String message) {

        Button btnSimpan = (Button) this.findCachedViewById(R.id.btn_simpan);
        btnSimpan.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        this.finish();
        // Called right after finish so the closing transition uses these animations instead of the
        // default.
        this.overridePendingTransition(R.anim.anim_sticky, R.anim.anim_leave_right);
    }

    @Override
    public void onUpdateError(String message) {
        Button btnSimpan = (Button) this.findCachedViewById(R.id.btn_simpan);
        btnSimpan.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but get then returns null, so the next call
     * searches again.
     */
    public View findCachedViewById(int id) {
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
