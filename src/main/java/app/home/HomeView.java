/*
 * Gives HomePresenterImpl two outcomes: a product-type list to show, or a connection error.
 */
package app.home;

import com.user.yamaha.model.selrorio.SelroRio;

import java.util.List;

import app.ui.base.SelectionListener;

public interface HomeView extends SelectionListener {
    void showSelroRio(List<SelroRio> list);
    void showConnectionError();
}
