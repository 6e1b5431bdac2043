/*
 * Runs the cart's network calls for a CartMvpView: loading the cart, removing a product and
 * changing a quantity. Each request runs on the IO scheduler, answers on the main thread and is
 * held in one CompositeDisposable. attachView must come before any call, because the view is
 * lateinit.
 */
package app.cart.ui

import android.util.Log
import com.user.yamaha.YamahaApp
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CartPresenter(
) : CartMvpPresenter {

    private lateinit var view: CartMvpView

    private val disposables = CompositeDisposable()
    private val repository = ApiService.API_CLIENT.createApiService()

    override fun loadCart(token: String) {
        disposables.add(
            repository.getCart(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A successful reply splits again: a non-empty cart is shown, and an empty one
                    // gets the reply message as its empty state. A reply with status false goes to
                    // showCartError.
                    if (it.status) {
                        if (it.cart.isNotEmpty()) view.showCart(it.cart)
                        else view.showEmptyState(it.message)
                    } else view.showCartError(it.message)
                }, {
                    Log.e(TAG, "loadCart: $it")
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun deleteCart(idProduk: Int) {
        // deleteCart reads the token itself, while updateCartQuantity takes the token from the
        // caller.
        val token = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        disposables.add(
            repository.removeFromCart(token, idProduk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Nothing here changes the cart list; removing the row is left to the view.
                    if (it.status) view.refreshSubtotal(it.message)
                    else view.showToast(it.message)
                }, {
                    Log.e(TAG, "deleteCart: $it")
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun attachView(view: CartMvpView) {
        this.view = view
    }

    override fun updateCartQuantity(token: String, idProduk: Int, qty: Int) {
        disposables.add(
            repository.updateCart(token, idProduk, qty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status) view.updateSubtotal(it.message)
                    else view.showMessage(it.message)
                }, {
                    Log.e(TAG, "updateCart: $it")
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun onCancel() {
        // Unlike dispose, clear keeps the composite usable, so the next loadCart after
        // onDestroyView and onResume still subscribes.
        disposables.clear()
    }

    companion object {
        private val TAG: String = CartPresenter::class.java.simpleName
    }
}
