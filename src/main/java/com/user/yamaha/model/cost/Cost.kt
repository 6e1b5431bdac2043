/*
 * Holds one integer price from a courier service's cost list.
 */
package com.user.yamaha.model.cost

data class Cost (
    val value: Int
)
