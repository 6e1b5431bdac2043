/*
 * Cart list response that holds status and message plus the cart items read from the JSON "data"
 * key.
 */
package com.user.yamaha.model.cart

import com.user.yamaha.model.baseresponse.BaseResponse
import com.google.gson.annotations.SerializedName

data class CartResponse(
	override val status: Boolean,
	override val message: String,

	@field : SerializedName("data")
	val cart: List<Cart>,

	) : BaseResponse()
