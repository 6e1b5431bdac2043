/*
 * Checkout reply: status and message come from BaseResponse, and the payload is a Checkout.
 */
package com.user.yamaha.model.checkout

import com.user.yamaha.model.baseresponse.BaseResponse
import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    override val status: Boolean,
    override val message: String,
    @SerializedName("Data")
    val data: Checkout
): BaseResponse()
