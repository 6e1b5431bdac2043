package app.selrorio.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.user.yamaha.R;

import l.k.a.i;
import l.k.a.p_2;

import app.produk.semua.SemuaProdukFragment;

/**
 * Returns a fragment corresponding to one of the tabs.
 */
public final class SelroRioPagerAdapter extends p_2 {

    /**
     * Holds one title, so d() accepts only position 0; any other position throws
     * ArrayIndexOutOfBoundsException. Keep this array, f() and the value of c() in step.
     */
    public static final int[] TAB_TITLES = { R.string.str_semuaproduk };
    public final Context context;

    public SelroRioPagerAdapter(Context context, i fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment f(int position) {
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
    public CharSequence d(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int c() {
        return 1;
    }
}
