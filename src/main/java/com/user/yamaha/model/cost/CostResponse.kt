/*
 * Mirrors a shipping-cost JSON reply for Gson: a status, the origin and destination places, and
 * the couriers.
 */
package com.user.yamaha.model.cost

import com.user.yamaha.model.baseresponse.StatusRajaongkir
import com.google.gson.annotations.SerializedName

data class CostResponse(
    val status: StatusRajaongkir,

    @SerializedName("origin_details")
    val origin: OriginDetail,

    @SerializedName("destination_details")
    val destination: DestinationDetail,

    @SerializedName("results")
    val kurir: List<Kurir>
)
