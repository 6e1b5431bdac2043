/*
 * Lets the history presenter deliver a transaction list to show, or message and error text.
 */
package app.history;

import com.user.yamaha.model.transaksi.Transaksi;

import java.util.List;

import app.ui.base.SelectionListener;

public interface HistoryView extends SelectionListener {
    void showMessage(String message);

    void showError(String message);
    void showTransactions(List<Transaksi> transactions);

}
