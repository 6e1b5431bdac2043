/*
 * Fetches the vehicle list for the token stored in preferences and passes the outcome to the
 * attached KendaraanView. attachView must run before loadKendaraan, because view is lateinit and
 * the success callback would otherwise throw. The request runs on the io scheduler and its result
 * is delivered on the main thread. Every subscription goes into one CompositeDisposable, which
 * onCancel disposes.
 */
package app.ui.presenter.kendaraan

import android.util.Log
import app.api.ApiService
import app.kendaraan.KendaraanPresenter as KendaraanContract
import app.kendaraan.KendaraanView
import com.user.yamaha.YamahaApp
import com.user.yamaha.model.kendaraan.KendaraanResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class KendaraanPresenter : KendaraanContract {

    private lateinit var view: KendaraanView
    private val repository: ApiService
    private val disposables = CompositeDisposable()

    companion object {
        private val TAG = KendaraanPresenter::class.java.simpleName
    }

    init {
        repository = ApiService.API_CLIENT.createApiService()
    }

    override fun attachView(view: KendaraanView) {
        this.view = view
    }

    override fun loadKendaraan() {
        // Each call adds a new subscription, and earlier ones keep running until onCancel.
        disposables.add(repository.getVehicles(YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<KendaraanResponse> { response ->
                response.apply {
                    if (status) {
                        view.showKendaraan(data)
                    } else {
                        view.showError(message)
                    }
                }
            }, ErrorConsumer))
    }

    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // Thrown errors are only logged, so the view gets no callback for them.
            Log.e(TAG, " ${error.message}")
        }
    }

    override fun onCancel(){
        disposables.dispose()
    }
}
