package com.user.yamaha.model.user

import n.c.b.b0.b

data class User(
    @field:b("id_user") val idUser: Int,
    @field:b("email") val email: String,
    @field:b("alamat_lengkap") val alamatLengkap: String,
    @field:b("id_province") val idProvinsi: Int,
    @field:b("id_kota") val idKota: Int,
    @field:b("kecamatan") val kecamatan: String,
    @field:b("kode_pos") val kodePos: String,
    @field:b("nohp") val nohp: String,
    @field:b("nama") val nama: String,
    @field:b("id_question") val idQuestion: Int,
    @field:b("keamanan_akun") val keamananAkun: String,
    @field:b("token") val token: String
)
