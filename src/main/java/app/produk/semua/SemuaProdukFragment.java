/*
 * Shows the product list as a two-column grid driven by a presenter. onCreate takes the presenter
 * from the fragment component and attaches this fragment as its view. onResume starts a load and
 * makes a new adapter, and the presenter later answers through showProduk or showMessage.
 * showProduk copies the list into the adapter and wires the RecyclerView, which it finds through
 * findCachedViewById. That method caches views by id until onDestroyView or releaseResources
 * clears the cache, and onDestroyView also cancels pending loads through the presenter.
 */
package app.produk.semua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.user.yamaha.model.produk.Produk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.produk.semua.adapter.ProdukAdapter;
import app.ui.base.BaseFragment;
import app.AppIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple [Fragment] subclass.
 */
public final class SemuaProdukFragment extends BaseFragment implements ProdukView {

    /**
     * Assigned in onCreate; onResume and onDestroyView use it, so they rely on onCreate having run
     * first.
     */
    public ProdukPresenter presenter;
    /**
     * Replaced by a new, empty adapter on every onResume; showProduk fills whichever one is
     * current and sets it on the RecyclerView.
     */
    public ProdukAdapter adapter;
    /**
     * Raw map from view id (a boxed Integer) to View, created lazily by findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProdukPresenter presenter = getFragmentComponent().produkPresenter();
        this.presenter = presenter;
        // Fails at once if the component gave no presenter; the Intrinsics helper throws, so the
        // throw null after it never runs and only tells Java that control ends here.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        View view = inflater.inflate(com.user.yamaha.R.layout.fragment_semua_produk, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026produk, container, false)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still in flight would reach the views that are gone; onResume loads again.
        this.presenter.onCancel();
        // Cached views belong to the destroyed hierarchy, and a later onCreateView makes new ones,
        // so stale entries must not be handed out.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ProdukPresenter prodPresenter = this.presenter;
        if (prodPresenter != null) {
            // With a presenter that delivers on the main thread, as SemuaProdukPresenter does, no
            // result can arrive before onResume returns, so the adapter made on the next line is
            // ready when showProduk runs.
            prodPresenter.loadProduk();
            this.adapter = new ProdukAdapter();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Nothing to set up here; the RecyclerView is configured in showProduk once data arrives.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void showProduk(List<Produk> list) {
        // A null list throws NullPointerException naming list; an empty list clears the grid.
        if (list == null) {
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
        ProdukAdapter produkAdapter = this.adapter;
        if (produkAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter's own list is refilled in place: for a response of 3 products, items ends
        // with those 3 and getItemCount() returns 3.
        ArrayList<Produk> items = produkAdapter.items;
        items.clear();
        items.addAll(list);
        RecyclerView.Adapter adapterForRecycler = this.adapter;
        if (adapterForRecycler != null) {
            // Tells the RecyclerView to rebind every row from the refilled list.
            adapterForRecycler.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Needs the fragment view: findCachedViewById returns null when getView() is null, and the
        // check below then throws.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(AppIds.rv_produk);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_produk");
        // Two vertical columns. The layout manager and adapter are set again on
        // every call.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((RecyclerView) findCachedViewById(AppIds.rv_produk)).setHasFixedSize(true);
        // Found again through the cache, so this costs only a map lookup.
        RecyclerView produkRecycler = (RecyclerView) findCachedViewById(AppIds.rv_produk);
        Intrinsics.checkExpressionValueIsNotNull(produkRecycler, "rv_produk");
        ProdukAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        produkRecycler.setAdapter(currentAdapter);
    }

    // Looks up a view of this fragment once and caches it by id.
    public View findCachedViewById(int id) {
        // The map is created on first use. A miss asks the current fragment view and stores the
        // result, including null, which reads as a miss next time and is looked up again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // Before onCreateView or after the view is destroyed there is no view, so null is
            // returned and nothing is cached.
            View fragmentView = getView();
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void releaseResources() {
        // Clears the cache the same way onDestroyView does, without cancelling the presenter's
        // load.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void showMessage(String message) {
        // Short toast with the presenter's text, which may be a server message or an exception's
        // localized message.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
