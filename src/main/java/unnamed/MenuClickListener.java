package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.user.yamaha.ui.activity.kendaraan.KendaraanActivity;
import com.user.yamaha.ui.activity.updatepassword.UpdatePasswordActivity;
import com.user.yamaha.ui.activity.updateprofile.UpdateProfileActivity;

import app.client.core.ui.fragment.menu.LogoutDialogListener;
import app.client.core.ui.fragment.menu.LogoutDialogStyle;
import app.client.core.ui.fragment.menu.MenuFragment;
import m.a.a.k_2;

/**
 * Handles the menu fragment's buttons. Target must be a MenuFragment, and kind picks one of four
 * actions.
 */
public final class MenuClickListener implements View.OnClickListener {
	// Selects which of the actions in onClick this listener performs.
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0:
			Intent i = new Intent(((MenuFragment)target).a0(), KendaraanActivity.class);
			((MenuFragment)target).Z0(i);
			break;
		case 1:
			Intent pro = new Intent(((MenuFragment)target).a0(), UpdateProfileActivity.class);
			((MenuFragment)target).Z0(pro);
			break;
		case 2:
			Intent intent3 = new Intent(((MenuFragment)target).a0(), UpdatePasswordActivity.class);
			((MenuFragment)target).Z0(intent3);
			break;
		case 3:
			k_2 alertDialogBuilder = new k_2(((MenuFragment)target).a0(), 3);
			// The title and the positive label are stored in fields and also written to their
			// views if those already exist, so the text is the same either way.
			alertDialogBuilder.l_3 = "Konfirmasi";
			TextView titleView = alertDialogBuilder.j;
			if (titleView != null) {
				titleView.setText("Konfirmasi");
			}
			alertDialogBuilder.f("Apakah anda ingin logout ?");
			alertDialogBuilder.q = "Ya";
			Button positiveButton = alertDialogBuilder.B;
			if (positiveButton != null) {
				positiveButton.setText("Ya");
			}
			alertDialogBuilder.d("Tidak");
			alertDialogBuilder.n = true;
			Button negativeButton = alertDialogBuilder.C;
			if (negativeButton != null) {
				negativeButton.setVisibility(View.VISIBLE);
			}
			alertDialogBuilder.F = LogoutDialogStyle.INSTANCE;
			alertDialogBuilder.G = new LogoutDialogListener((MenuFragment)target);
			alertDialogBuilder.show();
			break;
		default:
			// Any kind other than 0 to 3 throws a NullPointerException.
			throw null;
		}
	}

	public MenuClickListener(int n, Object target) {
		this.kind = n;
		this.target = target;
	}
}
