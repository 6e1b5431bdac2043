/*
 * Gson fills each field from the snake_case JSON key in its annotation, letting Kotlin property
 * names differ from the JSON.
 */
package com.user.yamaha.model.jeniskendaraan

import com.google.gson.annotations.SerializedName

data class JenisKendaraan(
    @SerializedName("id_jenis_kendaraan")
    val idJenisKendaraan: Int,
    @SerializedName("jenis_kendaraan")
    val jenisKendaraan: String,
    @SerializedName("id_kendaraan")
    val idKendaraan: Int,
    @SerializedName("kendaraan")
    val kendaraan: String
)
