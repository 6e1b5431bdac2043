/*
 * Gson maps the id_question and nama JSON keys onto one question's two fields.
 */
package com.user.yamaha.model.question

import com.google.gson.annotations.SerializedName

data class Question(
	@field:SerializedName("id_question")
	val idQuestion: Int,
	@field:SerializedName("nama")
	val nama: String
)
