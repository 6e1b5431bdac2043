/*
 * Wraps a CostResponse in one property named rajaongkir, the outer key.
 */
package com.user.yamaha.model.baseresponse

import com.user.yamaha.model.cost.CostResponse

data class RajaOngkirCost(
    val rajaongkir: CostResponse
)
