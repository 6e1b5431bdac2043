package app.selrorio.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.user.yamaha.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.produk.semua.SemuaProdukFragment;

/**
 * Returns a fragment corresponding to one of the tabs.
 */
public final class SelroRioPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds one title, so getPageTitle() accepts only position 0; any other position throws
     * ArrayIndexOutOfBoundsException. Keep this array, getItem() and the value of getCount() in step.
     */
    public static final int[] TAB_TITLES = { R.string.str_semuaproduk };
    public final Context context;

    public SelroRioPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Only position 0 has content; any other position gets an empty plain Fragment.
        if (position == 0) {
            fragment = new SemuaProdukFragment();
        } else {
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
