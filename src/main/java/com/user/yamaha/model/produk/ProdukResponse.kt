/*
 * Product list response; Gson fills status, message and data from JSON keys of the same names.
 */
package com.user.yamaha.model.produk

import com.google.gson.annotations.SerializedName

data class ProdukResponse(
    @SerializedName("status")
    val status:Boolean,
    @SerializedName("message")
    val message:String,
    @SerializedName("data")
    val data: List<Produk>
)
