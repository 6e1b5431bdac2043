package app.ui.base;

/**
 * The presenters' base: attachView gives the presenter its view, onCancel lets it go.
 */
public interface Callback<T> {
    public void attachView(T view);
    public void onCancel();
}
