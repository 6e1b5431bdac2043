/*
 * Shows the home screen. onCreate gets the HomePresenter from the fragment component and attaches
 * this fragment, and onResume asks the presenter to load product types. The presenter answers
 * through showSelroRio or showConnectionError, which switch between the horizontal list and a
 * retry panel. Views are reached through findCachedViewById, which remembers lookups in viewCache,
 * and onDestroyView cancels pending loads and empties that cache.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.user.yamaha.R;
import com.user.yamaha.common.utils.WrapContentHeightViewPager;
import com.user.yamaha.model.selrorio.SelroRio;

import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.AppIds;
import app.selrorio.pager.SelroRioPagerAdapter;
import app.selrorio.adapter.SelroRioAdapter;
import app.ui.base.BaseFragment;

/**
 * initViews must run before showSelroRio, which uses the jenisAdapter built there.
 */
public final class HomeFragment extends BaseFragment implements HomeView {
    /**
     * Maps a view id to the view found for it, and is created on first lookup. A stored null reads
     * as a miss, so that id is searched again on the next call.
     */
    public HashMap viewCache;
    public HomePresenter presenter;
    public SelroRioAdapter jenisAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter provision as done by the fragment component
        HomePresenter homePresenter = this.getFragmentComponent().homePresenter();
        this.presenter = homePresenter;
        homePresenter.attachView(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still in flight would reach the views that are gone; onResume loads again.
        this.presenter.onCancel();
        // Clearing stops views of the destroyed hierarchy from being returned once a new view is
        // created.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void showSelroRio(List<SelroRio> jenis) {
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(AppIds.rv_jenis);
        recyclerView.setVisibility(View.VISIBLE);
        SelroRioAdapter adapter = this.jenisAdapter;
        // Replacing the items in place keeps the same adapter. An empty list leaves the row
        // visible but empty.
        adapter.items.clear();
        adapter.items.addAll(jenis);
        recyclerView = (RecyclerView) this.findCachedViewById(AppIds.rv_jenis);
        // Horizontal, not reversed
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) this.findCachedViewById(AppIds.rv_jenis)).setHasFixedSize(true);
        recyclerView = (RecyclerView) this.findCachedViewById(AppIds.rv_jenis);
        // Each successful load sets the layout manager and adapter again, replacing the previous
        // ones.
        recyclerView.setAdapter(this.jenisAdapter);
        RelativeLayout refreshLayout = (RelativeLayout) this.findCachedViewById(AppIds.rl_refresh);
        // Hides the retry panel that showConnectionError may have shown.
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is set in onCreate, which has to run before this.
        HomePresenter homePresenter = this.presenter;
        // The load runs on every resume, so returning from another screen fetches the types again.
        homePresenter.loadSelroRio();
    }

    @Override
    public void initViews() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            // Both the pager adapter and the tab setup need an attached activity.
            throw new NullPointerException();
        }
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // Uses the child fragment manager, so the pager's pages are owned by this fragment.
        SelroRioPagerAdapter pagerAdapter = new SelroRioPagerAdapter(activity, fragmentManager);
        WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) this.findCachedViewById(AppIds.viewPager);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) this.findCachedViewById(AppIds.tabLayout)).setupWithViewPager(viewPager);
        this.jenisAdapter = new SelroRioAdapter();
        ((RelativeLayout) this.findCachedViewById(AppIds.rr_bookingservie)).setOnClickListener(new OnlineBookingClickListener(this));
    }

    /**
     * For example, the first call for rv_jenis searches the root view and stores the result, and
     * later calls return it without searching. It returns null before the view exists or after it
     * is gone.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View root = this.getView();
            // With no view there is nothing to search, and nothing is cached.
            if (root == null) {
                return null;
            }

            cachedView = root.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    public void releaseResources() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void showConnectionError() {
        Toast.makeText(this.getActivity(), "Koneksi terhenti, periksa kembali koneksi anda", Toast.LENGTH_SHORT).show();
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(AppIds.rv_jenis);
        // Hides the list and shows the retry panel in its place.
        recyclerView.setVisibility(View.GONE);
        RelativeLayout refreshLayout = (RelativeLayout) this.findCachedViewById(AppIds.rl_refresh);
        refreshLayout.setVisibility(View.VISIBLE);
        ((LinearLayout) this.findCachedViewById(AppIds.ll_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A retry starts a new load, and on success showSelroRio hides the panel again.
                // Each error sets a new listener that replaces the old one.
                HomePresenter homePresenter = HomeFragment.this.presenter;
                homePresenter.loadSelroRio();
            }
        });
    }
}
