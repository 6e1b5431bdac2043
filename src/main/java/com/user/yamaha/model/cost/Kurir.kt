/*
 * Describes one courier in a cost reply: its code, its name and the services it offers.
 */
package com.user.yamaha.model.cost

import com.google.gson.annotations.SerializedName

data class Kurir(
    @SerializedName("code")
    val kodeKurir: String,

    @SerializedName("name")
    val namaKurir: String,

    @SerializedName("costs")
    val layanan: List<Layanan>
)
