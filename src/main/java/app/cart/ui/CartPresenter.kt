package app.cart.ui

import android.util.Log
import com.user.yamaha.YamahaApp
import app.api.ApiService

/**
 * Presenter for CartMvpView. loadCart and updateCartQuantity take the token from the caller, but
 * deleteCart reads it from preferences itself.
 */
class CartPresenter(
) : CartMvpPresenter {

    private lateinit var view: CartMvpView

    private val disposables = q.a.j.a()
    private val repository = ApiService.clientHolder.create()

    override fun loadCart(token: String) {
        disposables.d(
            repository.getCart(token)
                .e(q.a.n.a.a)
                .a(q.a.i.a.a.a())
                .b({
                    // There are three outcomes: items are shown, an empty list with status true
                    // goes to the empty state, and status false goes to showCartError.
                    if (it.status) {
                        if (it.cart.isNotEmpty()) view.showCart(it.cart)
                        else view.showEmptyState(it.message)
                    } else view.showCartError(it.message)
                }, {
                    Log.e(TAG, "getSelroRio: $it")
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun deleteCart(idProduk: Int) {
        val token = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        disposables.d(
            repository.deleteCart(token, idProduk)
                .e(q.a.n.a.a)
                .a(q.a.i.a.a.a())
                .b({
                    // On success only the subtotal text is refreshed, because the fragment has
                    // already removed the row locally before this reply.
                    if (it.status) view.refreshSubtotal(it.message)
                    else view.showToast(it.message)
                }, {
                    Log.e(TAG, "updateCart: $it")
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun attachView(ob: Any) {
        view = ob as CartMvpView
    }

    override fun updateCartQuantity(token: String, idProduk: Int, qty: Int) {
        disposables.d(
            repository.updateCart(token, idProduk, qty)
                .e(q.a.n.a.a)
                .a(q.a.i.a.a.a())
                .b({
                    // The fragment already changed the row's quantity, so a success only redraws
                    // the subtotal.
                    if (it.status) view.updateSubtotal(it.message)
                    else view.showMessage(it.message)
                }, {
                    Log.e(TAG, "updateCart: $it")
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun detachView() {
        disposables.e()
    }

    companion object {
        private val TAG: String = CartPresenter::class.java.simpleName
    }
}
