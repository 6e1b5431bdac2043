/*
 * A BaseResponse whose "data" key carries the list of Kendaraan items.
 */
package com.user.yamaha.model.kendaraan

import com.user.yamaha.model.baseresponse.BaseResponse

data class KendaraanResponse(
    override val status: Boolean,
    override val message: String,
    val data: List<Kendaraan>
): BaseResponse()
