/*
 * Request body for a checkout: Gson sends each property under its annotated JSON key, and the
 * amounts ongkir, subtotal, total and fee are whole Ints.
 */
package com.user.yamaha.model.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutRequest(

    @SerializedName("apikey")
    val apikey: String,

    @SerializedName("id_user")
    val iduser: Int,

    @SerializedName("city")
    val city: String,

    @SerializedName("kurir")
    val kurir: String,

    @SerializedName("ongkir")
    val ongkir: Int,

    @SerializedName("subtotal")
    val subtotal: Int,

    @SerializedName("total")
    val total: Int,

    @SerializedName("fee")
    val fee: Int,

    @SerializedName("tipe")
    val tipe: String
)
