/*
 * Holds one transaction as Gson reads it, mapping snake_case JSON keys to camelCase fields. Every
 * field stays a String, including total, product count and order date, so callers parse numbers
 * and dates themselves.
 */
package com.user.yamaha.model.transaksi

import com.google.gson.annotations.SerializedName

data class Transaksi(
    @field:SerializedName("kode_transaksi")
    val kodeTransaksi: String,

    @field:SerializedName("total")
    val total: String,

    @field:SerializedName("total_produk")
    val totalProduk: String,

    @field:SerializedName("status_pesanan")
    val statusPesanan: String,

    @field:SerializedName("tanggal_pemesanan")
    val tanggalPemesanan: String
)
