/*
 * Handles clicks on the home screen's booking tile by starting OnlineBookingActivity from the
 * fragment, with no extras.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.user.yamaha.ui.activity.onlinebooking.OnlineBookingActivity;

/**
 * Holds the fragment, so getActivity() is looked up again at each click.
 */
public final class OnlineBookingClickListener implements View.OnClickListener {
    /**
     * The activity is started through the fragment, not through an Activity reference stored when
     * the listener was built.
     */
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), OnlineBookingActivity.class);
        this.fragment.startActivity(intent);
    }

    public OnlineBookingClickListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
