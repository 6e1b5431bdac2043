/*
 * Gson-mapped account profile of the signed-in user, holding contact, address, security-question
 * and token data. Each property is filled from the JSON key named in its annotation, so JSON keys
 * and property names can differ.
 */
package com.user.yamaha.model.user

import com.google.gson.annotations.SerializedName

data class User(
    @field:SerializedName("id_user") val idUser: Int,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("alamat_lengkap") val alamatLengkap: String,
    @field:SerializedName("id_province") val idProvinsi: Int,
    @field:SerializedName("id_kota") val idKota: Int,
    @field:SerializedName("kecamatan") val kecamatan: String,
    @field:SerializedName("kode_pos") val kodePos: String,
    @field:SerializedName("nohp") val nohp: String,
    @field:SerializedName("nama") val nama: String,
    @field:SerializedName("id_question") val idQuestion: Int,
    @field:SerializedName("keamanan_akun") val keamananAkun: String,
    @field:SerializedName("token") val token: String
)
