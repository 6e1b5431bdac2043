/*
 * Sends a click on the menu screen to one of three screen launches or to a logout confirmation,
 * picked by the kind fixed at construction. Every action casts target to MenuFragment and uses its
 * host activity as the Intent or dialog context.
 */
package app.client.core.ui.fragment.menu;

import android.content.Intent;
import android.view.View;

import com.user.yamaha.ui.activity.kendaraan.KendaraanActivity;
import com.user.yamaha.ui.activity.updatepassword.UpdatePasswordActivity;
import com.user.yamaha.ui.activity.updateprofile.UpdateProfileActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Handles the menu fragment's buttons. Target must be a MenuFragment, and kind picks one of four
 * actions.
 */
public final class MenuClickListener implements View.OnClickListener {
	// Selects which of the actions in onClick this listener performs.
	public final int kind;
	/**
	 * Kept as Object and cast on each click, so a target of another type fails only when clicked,
	 * with a ClassCastException.
	 */
	public final Object target;

	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0:
			Intent i = new Intent(((MenuFragment)target).getActivity(), KendaraanActivity.class);
			((MenuFragment)target).startActivity(i);
			break;
		case 1:
			Intent pro = new Intent(((MenuFragment)target).getActivity(), UpdateProfileActivity.class);
			((MenuFragment)target).startActivity(pro);
			break;
		case 2:
			Intent intent3 = new Intent(((MenuFragment)target).getActivity(), UpdatePasswordActivity.class);
			((MenuFragment)target).startActivity(intent3);
			break;
		case 3:
			// Nothing is logged out here; the logout step runs only from the confirm button's
			// listener.
			SweetAlertDialog alertDialog = new SweetAlertDialog(((MenuFragment)target).getActivity(), SweetAlertDialog.WARNING_TYPE);
			alertDialog.setTitleText("Konfirmasi");
			alertDialog.setContentText("Apakah anda ingin logout ?");
			alertDialog.setConfirmText("Ya");
			alertDialog.setCancelText("Tidak");
			alertDialog.showCancelButton(true);
			// Cancel shares one singleton listener, while confirm gets a new listener bound to
			// this fragment.
			alertDialog.setCancelClickListener(LogoutDialogStyle.INSTANCE);
			alertDialog.setConfirmClickListener(new LogoutDialogListener((MenuFragment)target));
			alertDialog.show();
			break;
		default:
			// Any kind other than 0 to 3 throws a NullPointerException.
			throw null;
		}
	}

	/**
	 * Kind is not checked here, so a bad value shows up only on the first click.
	 */
	public MenuClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
