/*
 * Binds each Produk in items to an item_produk row showing its name, its price with thousands
 * grouping and a photo fetched by Glide. It also makes the row open that product's detail screen
 * through ProdukClickListener. The owner fills the public items list and must call
 * notifyDataSetChanged afterwards. getItemCount reports items.size(), and RecyclerView binds only
 * positions below that count.
 */
package app.produk.semua.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.user.yamaha.R;
import com.user.yamaha.model.produk.Produk;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.AppIds;
import app.utils.TextInputHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ProdukAdapter extends RecyclerView.Adapter {

    /**
     * Refilled in place by SemuaProdukFragment.showProduk; the adapter itself never modifies it.
     */
    public ArrayList<Produk> items = new ArrayList<>();
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come only from onCreateViewHolder, so the cast to ProdukViewHolder holds.
        RecyclerView.ViewHolder holder = (ProdukViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        Produk produk = items.get(position);
        View itemView = holder.itemView;
        // Views are looked up on every bind, since ProdukViewHolder keeps no references.
        TextView tv_nama = (TextView) itemView.findViewById(AppIds.tv_nama);
        Intrinsics.checkExpressionValueIsNotNull(tv_nama, "tv_nama");
        tv_nama.setText(produk.getNamaproduk());
        TextView tv_harga = (TextView) itemView.findViewById(AppIds.tv_harga);
        Intrinsics.checkExpressionValueIsNotNull(tv_harga, "tv_harga");
        String harga = produk.getHarga();
        // A null price throws NullPointerException labelled nominal; a non-numeric one makes
        // parseDouble throw NumberFormatException.
        if (harga == null) {
            Intrinsics.throwJavaNpe("nominal");
            throw null;
        }
        // The pattern groups by thousands with no decimals and uses the default locale's
        // separator. For example, 15000000 becomes 15,000,000 in an English locale, and 1234.5
        // rounds half-even to 1,234.
        String formattedHarga = new DecimalFormat("###,###,##0").format(Double.parseDouble(harga));
        Intrinsics.checkExpressionValueIsNotNull(formattedHarga, "formatter.format(java.la\u2026ble.parseDouble(nominal))");
        tv_harga.setText(formattedHarga);
        // The photo URL is the fixed assets path plus getFoto(); the launcher background shows
        // while loading and if loading fails.
        Glide.with(itemView.getContext())
                .load(TextInputHelper.builderOf("http://catalog.example/assets/produk/").append(produk.getFoto()).toString())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_background))
                .into((ImageView) itemView.findViewById(AppIds.iv_image));

        // A fresh listener on each bind captures the product now at this position, so a recycled
        // row opens the right product.
        itemView.setOnClickListener(new ProdukClickListener(itemView, produk));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.throwJavaNpe("parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the holder's view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_produk, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ProdukViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * Plain holder with no cached views; onBindViewHolder finds them on every bind.
     */
    public static final class ProdukViewHolder extends RecyclerView.ViewHolder {

        public ProdukViewHolder(View itemView) {
            super(itemView);
        }
    }
}
