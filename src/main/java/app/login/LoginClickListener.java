/*
 * Routes login-screen clicks by kind: 0 opens RegisterActivity, 1 opens LupaPasswordActivity, and
 * 2 calls LoginActivity.validateAndLogin with the target activity.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.user.yamaha.ui.activity.login.LoginActivity;
import com.user.yamaha.ui.activity.lupapassword.LupaPasswordActivity;
import com.user.yamaha.ui.activity.register.RegisterActivity;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which of the actions in onClick this listener performs.
    public final int kind;
    /**
     * Must be a LoginActivity; it both starts the new activity and serves as the Intent's context.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LoginActivity)this.target).startActivity(new Intent(((LoginActivity)this.target), RegisterActivity.class));
                return;
            case 1:
                ((LoginActivity)this.target).startActivity(new Intent(((LoginActivity)this.target), LupaPasswordActivity.class));
                return;
            case 2:
                LoginActivity.validateAndLogin((LoginActivity)this.target);
                return;
        }
        // Reached only for kinds outside 0 to 2, and throws a NullPointerException.
        throw null;
    }

    public LoginClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
