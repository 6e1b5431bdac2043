/*
 * What a presenter calls back with: a fetched product list or a message.
 */
package app.produk.semua;

import com.user.yamaha.model.produk.Produk;

import java.util.List;

import app.ui.base.SelectionListener;

public interface ProdukView extends SelectionListener {

    void showProduk(List<Produk> list);

    void showMessage(String message);
}
