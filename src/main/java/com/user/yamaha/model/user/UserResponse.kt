package com.user.yamaha.model.user

import com.user.yamaha.model.baseresponse.BaseResponse

import n.c.b.b0.b

data class UserResponse(
    override val status: Boolean,
    override val message: String,
    @field:b("data") val user: User
): BaseResponse()
