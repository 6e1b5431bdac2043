/*
 * Wraps a KotaResponse in one property named rajaongkir, the outer key.
 */
package com.user.yamaha.model.baseresponse

import com.user.yamaha.model.kota.KotaResponse

data class RajaOngkirKota(
    val rajaongkir: KotaResponse

)
