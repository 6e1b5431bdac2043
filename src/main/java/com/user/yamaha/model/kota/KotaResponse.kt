/*
 * Gson fills kota from the JSON results array, next to the status object.
 */
package com.user.yamaha.model.kota

import com.google.gson.annotations.SerializedName
import com.user.yamaha.model.baseresponse.StatusRajaongkir

data class KotaResponse(
    val status: StatusRajaongkir,
    @SerializedName("results")val kota:List<Kota>
)
