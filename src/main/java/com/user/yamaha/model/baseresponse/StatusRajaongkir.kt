/*
 * Pairs a numeric status code with its text description.
 */
package com.user.yamaha.model.baseresponse

data class StatusRajaongkir(
    val code: Int,
    val description: String
)
