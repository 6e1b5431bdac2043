/*
 * Wraps a JenisKendaraan list together with the status and message overridden from BaseResponse.
 */
package com.user.yamaha.model.jeniskendaraan

import com.user.yamaha.model.baseresponse.BaseResponse

data class JenisKendaraanResponse(
    override val status: Boolean,
    override val message: String,
    val data: List<JenisKendaraan>
): BaseResponse()
