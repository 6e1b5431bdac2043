/*
 * View callbacks: a list of Produk to display, or an error string.
 */
package app.selrorio;

import com.user.yamaha.model.produk.Produk;

import java.util.List;

import app.ui.base.SelectionListener;

public interface SelroRioView extends SelectionListener {
    void showSelroRio(List<Produk> produks);
    void showError(String error);
}
