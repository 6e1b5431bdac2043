/*
 * Pairs a status object with the province list, which Gson reads from the JSON results array.
 */
package com.user.yamaha.model.provinsi

import com.user.yamaha.model.baseresponse.StatusRajaongkir
import com.google.gson.annotations.SerializedName

data class ProvinsiResponse(
		val status: StatusRajaongkir,
		@field:SerializedName("results")
		val provinsi: List<Provinsi>
)
