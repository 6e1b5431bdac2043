package app.ui.base;

/**
 * Two outcomes for an async request: onResult with the value, or onCancel with none.
 */
public interface Callback<T> {
    public void onResult(T result);
    public void onCancel();
}
