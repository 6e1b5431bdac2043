/*
 * Response envelope that pairs the inherited status and message with the user record under "data".
 */
package com.user.yamaha.model.user

import com.user.yamaha.model.baseresponse.BaseResponse

import com.google.gson.annotations.SerializedName

data class UserResponse(
    override val status: Boolean,
    override val message: String,
    @field:SerializedName("data") val user: User
): BaseResponse()
