/*
 * Runs the checkout and shipping-cost requests for the checkout screen. Each runs on the IO
 * scheduler with results delivered on the main thread, and all are collected in one
 * CompositeDisposable that onCancel disposes. attachView must be called first, because every
 * callback uses the lateinit view.
 */
package com.user.yamaha.ui.activity.checkout

import android.util.Log
import app.api.ApiService
import app.checkout.CheckoutPresenter
import app.checkout.CheckoutView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.user.yamaha.model.checkout.CheckoutRequest

class CheckoutPresenterImpl : CheckoutPresenter {
    private lateinit var view: CheckoutView
    val disposables = CompositeDisposable()
    /**
     * Checkout goes through the backend client and shipping cost through the RajaOngkir client.
     */
    private val apiService : ApiService =  ApiService.API_CLIENT.createApiService()
    private val rajaOngkirApi: ApiService = ApiService.API_CLIENT.createRajaOngkirService()


    override fun loadShippingCost(
        origin: String,
        destination: String,
        weight: Int,
        courier: String
    ) {
        disposables.add(rajaOngkirApi.getShippingCost(origin, destination, weight, courier)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The reply carries its own status code in the body. Only code 200 shows the cost;
                // any other code goes to showCostError with the body's description and code.
                if (it.rajaongkir.status.code == 200){
                    view.showCost(it.rajaongkir)
                } else{
                    view.showCostError(it.rajaongkir.status.description, it.rajaongkir.status.code)

                }

            }, {
                Log.e("CheckoutPresenter", "loadShippingCost: ${it.localizedMessage}")
                // A failed request reports code 0 with the exception text and also notifies the
                // view through onSelected.
                view.showCostError(it.localizedMessage,0)
                view.onSelected("Terjadi error pada cost")
            }))
    }


    override fun checkout(checkoutData: CheckoutRequest) {
        disposables.add(apiService.checkout(checkoutData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When status is true, the message and data go to showCheckout; when false, only
                // the message is shown as an error.
                if (it.status){
                    view.showCheckout(it.message, it.data)
                }else{
                    view.showError(it.message)
                }

            }, {
                Log.e("CheckoutPresenter", "postCheckout: ${it.localizedMessage}")
                view.showError(it.localizedMessage ?: "Koneksi terhenti, periksa kembali koneksi anda")
                view.onSelected("Terjadi error pada cost")
            }))
    }

    override fun onCancel() {
        disposables.dispose()
    }

    override fun attachView(view: CheckoutView) {
        this.view = view
    }
}
