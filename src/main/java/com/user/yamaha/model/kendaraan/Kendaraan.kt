/*
 * Without SerializedName, Gson reads JSON keys that match these snake_case names exactly.
 */
package com.user.yamaha.model.kendaraan

data class Kendaraan(
    val id_kendaraan_user: Int,
    val id_kendaraan: Int,
    val jenis_kendaraan: String,
    val kendaraan: String,
    val tahun_kendaraan: String
)
