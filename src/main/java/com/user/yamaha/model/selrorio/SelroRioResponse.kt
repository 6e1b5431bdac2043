/*
 * Declares its own status and message instead of extending BaseResponse, plus a SelroRio list.
 */
package com.user.yamaha.model.selrorio

import com.google.gson.annotations.SerializedName

data class SelroRioResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<SelroRio>
)
