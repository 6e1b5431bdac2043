/*
 * Opens DetailProdukActivity for one product, passing its id as extra_detail; ProdukAdapter
 * creates one per bound row, and the row's context starts the activity.
 */
package app.produk.semua.adapter;

import android.content.Intent;
import android.view.View;

import com.user.yamaha.model.produk.Produk;
import com.user.yamaha.ui.activity.detailproduk.DetailProdukActivity;

public final class ProdukClickListener implements View.OnClickListener {
    public final View itemView;
    public final Produk produk;

    public ProdukClickListener(View itemView, Produk produk) {
        this.itemView = itemView;
        this.produk = produk;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(itemView.getContext(), DetailProdukActivity.class);
        // DetailProdukActivity has to read the id under this same key.
        intent.putExtra("extra_detail", produk.getIdproduk());
        itemView.getContext().startActivity(intent);
    }
}
