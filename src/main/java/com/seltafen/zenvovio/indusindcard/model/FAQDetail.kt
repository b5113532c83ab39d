/*
 * Holds one question-and-answer pair; Gson matches keys case-sensitively, so only uppercase
 * QUESTION and ANSWER fill it.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FAQDetail(
    @SerializedName("QUESTION")
    val question:String?,
    @SerializedName("ANSWER")
    val answer:String?
): Serializable
