package app.mobile.core.ui.activity.tentangkami;

/**
 * The about screen; it takes no results from its presenter.
 */
public interface TentangKamiView {
}
