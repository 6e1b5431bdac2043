/*
 * Acts as the dialog's other button beside LogoutDialogListener; it touches no preferences, so
 * choosing it keeps the user logged in.
 */
package app.client.core.ui.fragment.menu;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Tidak" of the logout dialog: only closes it. Stateless, so one shared INSTANCE serves.
 */
public final class LogoutDialogStyle implements SweetAlertDialog.OnSweetClickListener {

    public static final LogoutDialogStyle INSTANCE = new LogoutDialogStyle();

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
