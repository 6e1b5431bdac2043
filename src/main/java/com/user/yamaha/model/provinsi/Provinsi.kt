/*
 * Gson maps each province entry's province_id and province JSON keys onto id and provinsi.
 */
package com.user.yamaha.model.provinsi

import com.google.gson.annotations.SerializedName

data class Provinsi(
	@field:SerializedName("province_id")
	val id: Int,
	@field:SerializedName("province")
	val provinsi: String
)
