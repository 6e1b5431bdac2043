/*
 * Loads the user's vehicles and books a service visit for the online booking screen, sending the
 * token stored under "Pref.KeyToken" with each request. Each response is split on its status flag,
 * and the names read inside apply belong to that response. attachView must run before any response
 * arrives, since view is lateinit.
 */
package app.onlinebooking.presenter

import android.util.Log
import app.api.ApiService
import com.user.yamaha.YamahaApp
import com.user.yamaha.model.kendaraan.KendaraanResponse
import com.user.yamaha.model.onlinebooking.OnlineBookingResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OnlineBookingPresenterImpl : OnlineBookingPresenter {

    /**
     * Reading view before attachView throws UninitializedPropertyAccessException, and that read
     * would happen inside the main-thread callback.
     */
    private lateinit var view: OnlineBookingView
    /**
     * Shared client from ApiService.API_CLIENT, assigned once in init.
     */
    private val repository: ApiService
    private val disposables = CompositeDisposable()

    companion object {
        private val TAG = OnlineBookingPresenterImpl::class.java.simpleName
    }

    init {
        repository = ApiService.API_CLIENT.createApiService()
    }

    override fun attachView(v: OnlineBookingView) {
        this.view = v
    }

    override fun fetchVehicles() {
        // The request runs on the io scheduler; results return on the main thread so view methods
        // can touch the UI.
        disposables.add(repository.getVehicles(YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<KendaraanResponse> { response ->
                response.apply {
                    if(status){
                        view.showVehicles(data)
                    } else{
                        view.showError(message)
                    }
                }
            }, ErrorConsumer))
    }

    /**
     * Arguments follow the stored token in this order: vehicle, kilometre reading, booking time.
     */
    override fun bookOnline(kendaraan: String, kilometer: Int, waktuBooking: String) {
        // An absent token gives "", which is still sent. kilometer is an Int, so the caller must
        // convert the kilometre field before calling.
        disposables.add(repository.bookService(YamahaApp.getPrefs().getString("Pref.KeyToken","") as String,kendaraan,kilometer,waktuBooking)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<OnlineBookingResponse> { response ->
                response.apply {
                    if(status){
                        // Booking data reaches the view only on success; a failure sends just the
                        // message.
                        view.showBooking(message,data)
                    } else{
                        view.showMessage(message)
                    }
                }
            }, BookingErrorConsumer))
    }

    /**
     * Disposal is final: later fetch or booking calls are disposed as soon as they are added.
     */
    override fun onCancel() {
       disposables.dispose()
    }

    /**
     * Both error consumers only log; the view is never told that a request failed.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.e(TAG, " ${error.message}")
        }
    }
    private object BookingErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.e(TAG, " ${error.message}")
        }
    }
}
