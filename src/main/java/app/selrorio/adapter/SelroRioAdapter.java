/*
 * Binds each SelroRio in items to an item_jenis row showing its type name and an icon fetched by
 * Glide. It also makes the row open SelroRioActivity for that type through SelroRioClickListener.
 * As with ProdukAdapter, the owner fills the public items list and notifies the adapter.
 * getItemCount reports items.size(), which bounds the positions that get bound.
 */
package app.selrorio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.user.yamaha.R;
import com.user.yamaha.model.selrorio.SelroRio;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.AppIds;
import app.utils.TextInputHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SelroRioAdapter extends RecyclerView.Adapter {

    public ArrayList<SelroRio> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come only from onCreateViewHolder, so the cast to SelroRioViewHolder holds.
        SelroRioViewHolder holder = (SelroRioViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        // Throws IndexOutOfBoundsException if position is not below items.size(), which
        // getItemCount() reports.
        SelroRio jenis = items.get(position);
        View itemView = holder.itemView;
        // Looked up on every bind; the holder caches nothing.
        TextView tvNamaJenis = (TextView) itemView.findViewById(AppIds.tv_namajenis);
        Intrinsics.checkExpressionValueIsNotNull(tvNamaJenis, "tv_namajenis");
        tvNamaJenis.setText(jenis.getJenis());
        // Made on each bind so a click opens the type now shown in this recycled row; itemView and
        // holder.itemView are the same view here.
        itemView.setOnClickListener(new SelroRioClickListener(itemView, holder, jenis));
        // The icon URL is the fixed icon path plus getIcon(); a sparepart drawable shows while
        // loading and a clear icon if loading fails.
        Glide.with(itemView.getContext())
                .load(TextInputHelper.builderOf("http://catalog.example/assets/icon/").append(jenis.getIcon()).toString())
                .apply(RequestOptions.placeholderOf(R.drawable.sparepart).error(R.drawable.ic_clear_all_white_24dp))
                .into((ImageView) itemView.findViewById(AppIds.iv_jenis));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.throwJavaNpe("parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_jenis, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new SelroRioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Plain holder with no cached views; onBindViewHolder looks them up each time.
     */
    public static final class SelroRioViewHolder extends RecyclerView.ViewHolder {

        public SelroRioViewHolder(View view) {
            super(view);
        }
    }

}
