/*
 * Overrides BaseResponse's status and message and adds the returned booking as data.
 */
package com.user.yamaha.model.onlinebooking

import com.user.yamaha.model.baseresponse.BaseResponse

data class OnlineBookingResponse(override val status: Boolean, override val message: String, val data: OnlineBooking):BaseResponse()
