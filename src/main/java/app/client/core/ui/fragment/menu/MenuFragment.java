/*
 * Builds the account page by inflating fragment_menu. In initViews it sets the page's toolbar as
 * the activity's action bar titled "Akun" and wires a click listener onto each menu entry.
 * initViews and releaseResources are BaseFragment hooks. initViews calls requireView and
 * requireActivity, so it must run after onCreateView has returned the view and while the fragment
 * is attached. Four entries share MenuClickListener, told apart by its int kind, while the about
 * entry starts its activity itself.
 */
package app.client.core.ui.fragment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.user.yamaha.R;
import com.user.yamaha.ui.activity.tentangkami.TentangKamiActivity;

import app.AppIds;
import app.ui.base.BaseFragment;
import app.client.core.ui.fragment.menu.MenuClickListener;

/**
 * The account page of the main screen: my vehicles, update profile, update password and logout,
 * one MenuClickListener kind each, and the about screen.
 */
public final class MenuFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void initViews() {
        View view = requireView();
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // The cast requires the host to be an AppCompatActivity; any other activity type throws
        // ClassCastException here.
        activity.setSupportActionBar((Toolbar) view.findViewById(AppIds.toolbar));
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Akun");
        }

        view.findViewById(AppIds.menu_kendaraan).setOnClickListener(new MenuClickListener(0, this));
        view.findViewById(AppIds.menu_profile).setOnClickListener(new MenuClickListener(1, this));
        view.findViewById(AppIds.menu_password).setOnClickListener(new MenuClickListener(2, this));
        view.findViewById(AppIds.menu_tentang).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), TentangKamiActivity.class)));
        view.findViewById(AppIds.menu_logout).setOnClickListener(new MenuClickListener(3, this));
    }

    @Override
    public void releaseResources() {
    }
}
