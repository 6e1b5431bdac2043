/*
 * View contract for the list screen with no calls beyond SelectionListener.
 */
package app.listdata;

import app.ui.base.SelectionListener;

public interface ListDataView extends SelectionListener {

}
