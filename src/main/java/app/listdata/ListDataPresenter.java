/*
 * Presenter contract for the list screen that adds no calls beyond Callback.
 */
package app.listdata;

import app.ui.base.Callback;

public interface ListDataPresenter extends Callback<ListDataView> {
}
