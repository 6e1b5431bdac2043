/*
 * Maps bottom navigation taps in MainActivity to pages of the viewpager_home pager: cart to 1,
 * history to 2, account to 3 and any other item to 0. Every branch returns true, so the tapped
 * item is shown as selected.
 */
package app.main.presenter;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.user.yamaha.R;
import com.user.yamaha.ui.activity.main.MainActivity;

import app.AppIds;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavigationListener(final MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem item) {

        // A null item throws NullPointerException before any lookup; the throw null after it is
        // never reached.
        if (item == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }

        switch (item.getItemId()) {
            case R.id.bottom_nav_cart :
                ViewPager viewPager1 = activity.findViewById(AppIds.viewpager_home);
                // Throws at once if the layout has no viewpager_home, rather than failing later
                // inside setCurrentItem.
                Intrinsics.checkExpressionValueIsNotNull(viewPager1, "viewpager_home");
                viewPager1.setCurrentItem(1);
                return true;
            case R.id.bottom_nav_history:
                ViewPager viewPager2 = activity.findViewById(AppIds.viewpager_home);
                Intrinsics.checkExpressionValueIsNotNull(viewPager2, "viewpager_home");
                viewPager2.setCurrentItem(2);
                return true;
            case R.id.bottom_nav_account:
                ViewPager viewPager3 = activity.findViewById(AppIds.viewpager_home);
                Intrinsics.checkExpressionValueIsNotNull(viewPager3, "viewpager_home");
                viewPager3.setCurrentItem(3);
                return true;
            default:
                // The default branch also catches ids not listed above, so they land on page 0.
                ViewPager viewPager = activity.findViewById(AppIds.viewpager_home);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager_home");
                viewPager.setCurrentItem(0);
                return true;
        }
    }
}
