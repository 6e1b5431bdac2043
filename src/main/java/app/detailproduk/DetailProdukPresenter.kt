/*
 * Runs the product-detail network calls and sends their results to an attached view. Each call
 * subscribes on the IO scheduler, delivers on the main thread and is added to one shared
 * CompositeDisposable, which onCancel disposes. attachView must be called before any result
 * arrives, because the view is lateinit and every callback uses it.
 */
package app.detailproduk

import android.util.Log
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DetailProdukPresenter : ProdukDetailPresenter {
    val disposables = CompositeDisposable()
    private val apiService: ApiService =  ApiService.API_CLIENT.createApiService()

    private lateinit var view: ProdukDetailView

    /**
     * This posts to the cart with the given quantity and product id.
     */
    override fun addToCart(token: String, quantity: Int, idProduk: Int) {
        // A response with status true goes to showWarning and status false goes to showError. A
        // failed request is logged and shows the error's message, or a fixed connection text when
        // that message is null.
        disposables.add(apiService.addToCart(token, quantity, idProduk)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.status) {
                    view.showWarning(it.message)
                } else{
                    view.showError(it.message)
                }
            }, {
                Log.e(TAG,"addCart: ${it.localizedMessage}")
                view.showError(it.message ?: "Koneksi terhenti, periksa kembali koneksi anda")
            }))

    }

    override fun loadProduk(id: Int) {
        disposables.add(apiService.getProductDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A reply without a produk is not treated as a failure; the server's message
                    // is shown through showInfo instead.
                    if (it.produk != null){
                        view.showProduk(it.produk)
                    }else{
                        view.showInfo(it.message)
                    }
                }, {
                    Log.e(TAG,"getDetailProduk: ${it.localizedMessage}")
                    view.showInfo(it.message ?: "Koneksi terhenti, periksa kembali koneksi anda")
                }))
    }
    override fun onCancel() {
        disposables.dispose()
    }

    override fun attachView(view: ProdukDetailView) {
        this.view = view
    }


    companion object {
        private val TAG = DetailProdukPresenter::class.java.simpleName
    }
}
