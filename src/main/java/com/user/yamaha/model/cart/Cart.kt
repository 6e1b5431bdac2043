/*
 * One cart line parsed by Gson, where each SerializedName maps a snake_case JSON key onto a
 * camelCase property.
 */
package com.user.yamaha.model.cart

import com.google.gson.annotations.SerializedName

/**
 * Only qty is var, so the quantity can change in place after parsing while other fields stay
 * fixed.
 */
data class Cart(
	@field : SerializedName("id_cart")
	val idCart: Int,

	@field : SerializedName("id_user")
	val idUser: Int,

	@field : SerializedName("id_produk")
	val idProduk: Int,

	@field : SerializedName("produk")
	val produk: String,

	@field : SerializedName("stok_barang")
	val stokbarang: Int,

	@field : SerializedName("harga")
	val harga: Int,

	@field : SerializedName("foto")
	val foto: String,

	@field : SerializedName("qty")
	var qty: Int
)
