/*
 * Fetches the signed-in user's transaction history for a HistoryView, using the token stored under
 * "Pref.KeyToken". attachView must run before a response arrives, because every result goes
 * through requireView. The request runs on the io scheduler and the result comes back on the main
 * thread. Its disposable is kept in disposables; onCancel clears them, which drops pending
 * callbacks but, unlike dispose, still accepts later requests.
 */
package app.history

import app.api.ApiService
import com.user.yamaha.YamahaApp
import com.user.yamaha.model.transaksi.TransaksiResponse
import app.utils.TextInputHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HistoryPresenterImpl : HistoryPresenter {

    companion object {
        val TAG: String = HistoryPresenterImpl::class.java.simpleName
    }

    lateinit var view: HistoryView

    val disposables = CompositeDisposable()

    val repository = ApiService.API_CLIENT.createApiService()

    override fun attachView(view: HistoryView) {
        this.view = view
    }

    override fun loadTransactions() {
        // An absent key gives the "" default, so a signed-out user still sends a request, with an
        // empty token.
        val token = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        disposables.add(
            repository
                .getTransactions(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: TransaksiResponse? ->
                        if (response!!.status) {
                            // A successful response with no rows shows the server's message
                            // instead of an empty list.
                            if (response.data.isNotEmpty()) requireView().showTransactions(response.data)
                            else requireView().showMessage(response.message)
                        } else {
                            requireView().showError(response.message)

                        }
                    },
                    { error ->
                        TextInputHelper.logError(error, StringBuilder().append(' '), TAG)
                        // Request and parsing failures are logged under TAG and never reach
                        // showError.
                        requireView().onSelected("Terjadi error pada Jenis Produk")
                    }

                )
        )
    }

    override fun onCancel() {
        disposables.clear()
    }

    /**
     * Throws UninitializedPropertyAccessException if attachView has not been called.
     */
    private fun requireView(): HistoryView {
        return view
    }
}
