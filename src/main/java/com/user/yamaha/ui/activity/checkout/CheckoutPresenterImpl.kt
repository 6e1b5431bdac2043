package com.user.yamaha.ui.activity.checkout

import android.util.Log
import app.api.ApiService
import com.user.yamaha.model.checkout.CheckoutRequest

class CheckoutPresenterImpl : CheckoutPresenter {
    /**
     * attachView must run before any response arrives, or reading this lateinit field throws.
     */
    private lateinit var view: CheckoutView
    val disposables = q.a.j.a()
    /**
     * Checkout goes through the provinces client and shipping cost through the questions client.
     */
    private val apiService : ApiService =  ApiService.clientHolder.provinces
    private val rajaOngkirApi: ApiService = ApiService.clientHolder.questions


    override fun submitCheckout(
        origin: String,
        destination: String,
        weight: Int,
        courier: String
    ) {
        disposables.d(rajaOngkirApi.getShippingCost(origin, destination, weight, courier)
            .e(q.a.n.a.a_4)
            .a(q.a.i.a.a.a())
            .b({
                // Only code 200 counts as success. Any other code goes to the view with the
                // server's description.
                if (it.rajaongkir.status.code == 200){
                    view.showCost(it.rajaongkir)
                } else{
                    view.showItemCount(it.rajaongkir.status.description, it.rajaongkir.status.code)

                }

            }, {
                Log.e("CheckoutPresenter", "getCost: ${it.localizedMessage}")
                // A failed request has no server status, so code 0 is reported.
                view.showItemCount(it.localizedMessage,0)
                view.onSelected("Terjadi error pada cost")
            }))
    }


    override fun checkout(checkoutData: CheckoutRequest) {
        disposables.d(apiService.checkout(checkoutData)
            .e(q.a.n.a.a_4)
            .a(q.a.i.a.a.a())
            .b({
                if (it.status){
                    view.showCheckout(it.message, it.data)
                }else{
                    view.showError(it.message)
                }

            }, {
                Log.e("CheckoutPresenter", "postCheckout: ${it.localizedMessage}")
                view.showError(it.localizedMessage as String)
                view.onSelected("Terjadi error pada cost")
            }))
    }

    override fun onCancel() {
        disposables.e()
    }

    override fun attachView(_view: Any) {
        // Any object that is not a CheckoutView throws ClassCastException here.
        view = _view as CheckoutView
    }
}
