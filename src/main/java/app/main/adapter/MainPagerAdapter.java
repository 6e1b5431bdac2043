/*
 * Supplies the four pages of the main pager: home at 0, cart at 1, history at 2 and menu for any
 * other position, creating a new fragment each time the pager asks for one.
 */
package app.main.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cart.ui.CartFragment;
import app.history.HistoryFragment;
import app.home.HomeFragment;
import app.client.core.ui.fragment.menu.MenuFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(final FragmentManager fragmentManager) {

        super(fragmentManager);
    }

    // page count
    @Override
    public int getCount() {

        // Must stay in line with getItem, where positions 0 to 3 are used and 3 reaches the
        // default branch.
        return 4;
    }

    // page for the given position
    @Override
    public Fragment getItem(final int position) {

        switch(position) {
            case 0 :
                return new HomeFragment();
            case 1:
                return new CartFragment();
            case 2:
                return new HistoryFragment();
            default:
                return new MenuFragment();
        }
    }
}
