/*
 * Wraps a ProvinsiResponse in one property named rajaongkir, the outer key.
 */
package com.user.yamaha.model.baseresponse

import com.user.yamaha.model.provinsi.ProvinsiResponse

data class RajaOngkirProvinsi(
    val rajaongkir: ProvinsiResponse
)
