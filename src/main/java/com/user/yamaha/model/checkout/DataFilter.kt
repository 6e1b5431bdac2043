/*
 * Pairs a kode with a text value, both as plain Strings.
 */
package com.user.yamaha.model.checkout

data class DataFilter(
    val kode: String,
    val text: String
)
