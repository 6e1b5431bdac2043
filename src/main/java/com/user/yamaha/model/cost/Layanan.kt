/*
 * One courier service with its description; its cost list holds the prices Gson reads for it.
 */
package com.user.yamaha.model.cost

import com.google.gson.annotations.SerializedName

data class Layanan(
    @SerializedName("service")
    val service: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("cost")
    val cost: List<Cost>
)
