/*
 * One online booking record; Gson maps kode_service to kodeService, and waktubooking stays a plain
 * string.
 */
package com.user.yamaha.model.onlinebooking

import com.google.gson.annotations.SerializedName

data class OnlineBooking(
    @SerializedName("kode_service")val kodeService:String,
   @SerializedName("kendaraan")val kendaraan:String,
   @SerializedName("catatan")val catatan:String,
   @SerializedName("waktubooking")val waktubooking:String
)
