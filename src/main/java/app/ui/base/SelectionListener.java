/*
 * Single-method callback that receives one selected value as a String.
 */
package app.ui.base;

public interface SelectionListener {

    void onSelected(String string);
}
