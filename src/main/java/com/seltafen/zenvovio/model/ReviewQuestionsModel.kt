/*
 * Holds a review form that Gson reads from JSON: the restaurant's name, location and code, a
 * submission id, an optional booking id and a list of questions. Each question carries its own
 * list of answers, and an answer can point to a further question, so the form can nest question
 * inside answer inside question to any depth. Every class here implements Serializable, and so do
 * its String, Int and ArrayList fields, so the whole tree can be serialized together.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class ReviewQuestionsModel(
    @SerializedName("restaurant_name")
    var restaurant_name: String,
    @SerializedName("restaurant_location")
    var restaurant_location: String,
    @SerializedName("restaurant_code")
    var restaurant_code: String,
    @SerializedName("submission_id")
    var submission_id: Int,
    @SerializedName("booking_id")
    var booking_id: String?,
    @SerializedName("questions")
    var questions: ArrayList<QuestionsModel>
) : Serializable {

    /**
     * Nullable and without a SerializedName annotation; it starts at -1 when the object is built
     * through this constructor.
     */
    var submittedUpto: Int? = -1

    /**
     * Classes nested in the companion object are named
     * ReviewQuestionsModel.Companion.QuestionsModel and ReviewQuestionsModel.Companion.AnswerModel
     * from outside this class.
     */
    companion object {
        class QuestionsModel(
            @SerializedName("id")
            var id: Int,
            @SerializedName("img_url")
            var img_url: String,
            @SerializedName("text")
            var text: String,
            @SerializedName("sub_text")
            var sub_text: String,
            @SerializedName("placeholder")
            var placeholder: String,
            @SerializedName("type")
            var type: String,
            @SerializedName("tag")
            var tag: String,
            @SerializedName("is_mandatory")
            var is_mandatory: Int,
            @SerializedName("skippable_text")
            var skippable_text: String,
            @SerializedName("is_skippable")
            var is_skippable: Int,
            @SerializedName("max_input")
            var max_input: Int,
            @SerializedName("answer")
            var answer: ArrayList<AnswerModel>
        ) : Serializable

        /**
         * Both follow-up fields are nullable, so an answer may carry no follow-up, only a
         * follow-up text, only a nested question, or both.
         */
        class AnswerModel(
            @SerializedName("id")
            var id: Int,
            @SerializedName("value")
            var value: String,
            @SerializedName("followup_question")
            var followup_question: String?,
            @SerializedName("question")
            var question: QuestionsModel?
        ) : Serializable
    }
}
