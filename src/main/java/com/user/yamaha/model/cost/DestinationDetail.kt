/*
 * Names the destination province and city as Gson reads them from JSON.
 */
package com.user.yamaha.model.cost

import com.google.gson.annotations.SerializedName

data class DestinationDetail(
    @SerializedName("province")
    val provinsi: String,
    @SerializedName("city_name")
    val kota: String
)
