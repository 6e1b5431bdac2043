/*
 * Response that carries only a status flag and a message, with no payload.
 */
package com.user.yamaha.model.baseresponse

data class DefaultResponse(
    override val status: Boolean,
    override val message: String
) : BaseResponse()
