/*
 * Wraps status, message and a transaction list. Without SerializedName, Gson reads the list from
 * the JSON key data.
 */
package com.user.yamaha.model.transaksi

import com.user.yamaha.model.baseresponse.BaseResponse

data class TransaksiResponse(
    override val status: Boolean,
    override val message: String,
    val data: List<Transaksi>
): BaseResponse()
