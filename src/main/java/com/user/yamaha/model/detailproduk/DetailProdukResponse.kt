/*
 * Gson maps a product-detail reply onto this class, with the JSON "data" object landing in produk.
 */
package com.user.yamaha.model.detailproduk

import com.user.yamaha.model.baseresponse.BaseResponse
import com.user.yamaha.model.produk.Produk

import com.google.gson.annotations.SerializedName

data class DetailProdukResponse(
    override val status: Boolean,
    override val message: String,
    @SerializedName("data") val produk: Produk? = null
): BaseResponse()
