/*
 * Drives a form that picks a vehicle type, then a vehicle of that type, and then sends the chosen
 * vehicle id and year. loadJenis fetches the types, and loadKendaraan(id) fetches the vehicles for
 * one type. updateKendaraan posts the selection with the token stored under Pref.KeyToken. Each
 * response is split on its status flag into a different view callback, while thrown errors go to
 * one of three consumers that only log. attachView must be called before any load or update, and
 * onCancel disposes every subscription at once.
 */
package app.ui.presenter.updatekendaraan

import android.util.Log
import app.api.ApiService
import app.presenter.updatekendaraan.KendaraanPresenter as UpdateKendaraanContract
import app.presenter.updatekendaraan.KendaraanView as UpdateKendaraanView
import com.user.yamaha.YamahaApp
import com.user.yamaha.model.baseresponse.DefaultResponse
import com.user.yamaha.model.jeniskendaraan.JenisKendaraanResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class UpdateKendaraanPresenter : UpdateKendaraanContract {

    private lateinit var view: UpdateKendaraanView
    private val disposables = CompositeDisposable()
    private val repository = ApiService.API_CLIENT.createApiService()


    companion object {
        private val TAG = UpdateKendaraanPresenter::class.java.simpleName
    }

    /**
     * This consumer and the two below log the same way, so a log line does not show which request
     * failed. The view is never told about these errors.
     */
    private object FetchAllErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.e(TAG, " ${error.message}")
        }
    }

    private object FetchJenisErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.e(TAG, " ${error.message}")
        }
    }

    private object UpdateErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.e(TAG, " ${error.message}")
        }
    }

    override fun attachView(view: UpdateKendaraanView) {
        this.view = view
    }
    /**
     * Sends the stored token, vehicle id and year through addVehicle; a null year is passed on
     * unchanged.
     */
    override fun updateKendaraan(idKendaraan: Int, tahunKendaraan: String?) {
        disposables.add(repository.addVehicle(YamahaApp.getPrefs().getString("Pref.KeyToken","") as String,idKendaraan,tahunKendaraan)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<DefaultResponse> { response ->
                response.apply {
                    if(status){
                        // Both branches pass the server message on, and only the callback differs.
                        view.showSuccess(message)
                    } else{
                        view.showError(message)
                    }
                }
            }, UpdateErrorConsumer))
    }

    override fun loadKendaraan(id: Int) {
        // Unlike updateKendaraan, this request and loadJenis send no token, and only the type id
        // is passed here.
        disposables.add(repository.getVehiclesByType(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<JenisKendaraanResponse> { response ->
                response.apply {
                    // An empty list counts as failure: the view gets showWarning with the
                    // server message even when status is true.
                    if(status && data.isNotEmpty()){
                        view.showKendaraan(data)
                    } else{
                        view.showWarning(message)
                    }
                }
            }, FetchJenisErrorConsumer))
    }

    override fun loadJenis() {
        disposables.add(repository.vehicleTypes
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<JenisKendaraanResponse> { response ->
                response.apply {
                    // Same rule as loadKendaraan: empty data goes to showMessage.
                    if(status && data.isNotEmpty()){
                        view.showJenisKendaraan(data)
                    } else{
                        view.showMessage(message)
                    }
                }
            }, FetchAllErrorConsumer))
    }

    override fun onCancel() {
        // After dispose, the composite disposes any subscription added later at once, so this
        // presenter cannot issue new requests after onCancel.
        disposables.dispose()
    }
}
