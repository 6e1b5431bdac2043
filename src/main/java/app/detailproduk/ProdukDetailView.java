/*
 * Screen callbacks for product detail: the loaded product, or an error, warning or info message.
 */
package app.detailproduk;

import com.user.yamaha.model.produk.Produk;

import app.ui.base.SelectionListener;

public interface ProdukDetailView extends SelectionListener {
    void showProduk(Produk produk);
    void showError(String error);
    void showWarning(String warning);
    void showInfo(String info);
}
