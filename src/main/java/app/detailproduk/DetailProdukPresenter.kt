package app.detailproduk

import android.util.Log
import app.api.ApiService

class DetailProdukPresenter : ProdukDetailPresenter {
    val disposables = q.a.j.a()
    private val apiService: ApiService =  ApiService.clientHolder.provinces

    /**
     * attachView must be called before any response arrives, or this lateinit view throws.
     */
    private lateinit var view: ProdukDetailView

    /**
     * This posts to the cart with the given quantity and product id. It fetches no product
     * details.
     */
    override fun getProdukDetail(token: String, quantity: Int, idProduk: Int) {
        disposables.d(apiService.addToCart(token, quantity, idProduk)
            .e(q.a.n.a.a_4)
            .a(q.a.i.a.a.a())
            .b({
                if (it.status) {
                    view.showError(it.message)
                } else{
                    view.showWarning(it.message)
                }
            }, {
                Log.e(TAG,"addCart: ${it.localizedMessage}")
                view.showWarning(it.message as String)
            }))

    }

    override fun loadProduk(id: Int) {
        disposables.d(apiService.getProductDetail(id)
                .e(q.a.n.a.a_4)
                .a(q.a.i.a.a.a())
                .b({
                    // A response without produk counts as not found, and its message is shown as
                    // info.
                    if (it.produk != null){
                        view.showProduk(it.produk)
                    }else{
                        view.showInfo(it.message)
                    }
                }, {
                    Log.e(TAG,"getDetailProduk: ${it.localizedMessage}")
                    view.showInfo(it.message as String)
                }))
    }
    override fun onCancel() {
        disposables.e()
    }

    override fun attachView(_view: Any) {
        // Any object that is not a ProdukDetailView throws ClassCastException here.
        view = _view as ProdukDetailView
    }


    companion object {
        private val TAG = DetailProdukPresenter::class.java.simpleName
    }
}
