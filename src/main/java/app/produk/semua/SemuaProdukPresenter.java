package app.produk.semua;

import com.user.yamaha.model.produk.ProdukResponse;

import app.api.ApiService;

import s.m.c.g;

/**
 * Fetches products and forwards the outcome to the attached view. attachView must run before any
 * result is delivered.
 */
public final class SemuaProdukPresenter implements ProdukPresenter {

    public ProdukView view;
    public final q.a.j.a disposables = new q.a.j.a();
    public final ApiService repository = ApiService.clientHolder.getInstance();

    @Override
    public void loadProduk() {
        // The subscription is kept in disposables so onCancel can end it.
        this.disposables.d(
                repository.getProducts()
                        .e(q.a.n.a.a_4)
                        .a(q.a.i.a.a.a())
                        .b(
                                new q.a.l.b() {
                                    @Override
                                    public void a(Object o) {
                                        ProdukResponse res = (ProdukResponse) o;
                                        // A response without data is shown as its message instead
                                        // of a list.
                                        if (!(res.getData() == null)) {
                                            getView(SemuaProdukPresenter.this).showProduk(res.getData());
                                        } else {
                                            getView(SemuaProdukPresenter.this).showMessage(res.getMessage());
                                        }
                                    }
                                }, new q.a.l.b() {
                                    @Override
                                    public void a(Object o) {
                                        Throwable error = (Throwable) o;
                                        // The log prefix names getSelroRio even though this
                                        // loads products.
                                        n.a.a.a.a.h(error, n.a.a.a.a.e("getSelroRio: "), TAG);
                                        // getLocalizedMessage may be null, so showMessage can
                                        // receive null.
                                        getView(SemuaProdukPresenter.this).showMessage(error.getLocalizedMessage());
                                        // After the toast the view also gets this fixed text
                                        // through onSelected.
                                        getView(SemuaProdukPresenter.this).onSelected("Terjadi error pada Jenis Produk");
                                    }
                                }
                        )
        );

    }

    @Override
    public void onCancel() {
        this.disposables.e();
    }

    @Override
    public void attachView(Object view) {
        this.view = (ProdukView) view;
    }

    // Throws when no view has been attached yet.
    public static final ProdukView getView(SemuaProdukPresenter presenter) {
        ProdukView view = presenter.view;
        // throw null raises a NullPointerException when no view is attached.
        if (view == null) {
            g.g("view");
            throw null;
        }
        return view;
    }

    /**
     * Equals "SemuaProdukPresenter", used as the log tag.
     */
    public static final String TAG = SemuaProdukPresenter.class.getSimpleName();

}
