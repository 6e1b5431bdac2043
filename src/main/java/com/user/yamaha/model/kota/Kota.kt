/*
 * One city record read by Gson; JSON city_id fills id and city_name fills kota.
 */
package com.user.yamaha.model.kota

import com.google.gson.annotations.SerializedName

data class Kota(
    @SerializedName("city_id")val id: Int,
    @SerializedName("type")val type: String,
    @SerializedName("city_name")val kota: String,
    @SerializedName("postal_code")val postal_code:Int
)
