/*
 * Wraps a question list, which Gson reads from the JSON data key, with the status and message
 * properties that BaseResponse declares and this class overrides.
 */
package com.user.yamaha.model.question

import com.user.yamaha.model.baseresponse.BaseResponse
import com.google.gson.annotations.SerializedName

data class QuestionResponse(
	override val status: Boolean,
	override val message: String,
	@field:SerializedName("data")
	val question: List<Question>
): BaseResponse()
