/*
 * Holds a checkout result as four String fields; CheckoutResponse carries it.
 */
package com.user.yamaha.model.checkout

data class Checkout(
    val total: String,
    val qrcode: String,
    val nova: String,
    val expiredat: String
)
