/*
 * loadTransactions returns nothing, and its results reach the attached HistoryView.
 */
package app.history;

import app.ui.base.Callback;

public interface HistoryPresenter extends Callback<HistoryView> {
    void loadTransactions();
}
