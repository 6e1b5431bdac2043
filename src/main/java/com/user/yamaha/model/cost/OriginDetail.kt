/*
 * Names the origin province and city, using the same JSON keys as the destination.
 */
package com.user.yamaha.model.cost

import com.google.gson.annotations.SerializedName

data class OriginDetail(
    @SerializedName("province")
    val provinsi: String,
    @SerializedName("city_name")
    val kota: String
)
