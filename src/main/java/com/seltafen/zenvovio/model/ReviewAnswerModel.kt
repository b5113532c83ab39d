package com.seltafen.zenvovio.model

/**
 * One answer on a review page. request is what goes to the server (Gson turns the page's requests
 * into the "answers" array); the other fields feed the page's tracking event.
 */
class ReviewAnswerModel(var request: ReviewAnswerRequestModel) {
    var textAnswer: String? = null
    var comment: String? = null
    var selectedIds: ArrayList<String> = ArrayList()
    /** The 1-based rating picked, or -1 when the question is no rating. */
    var selectedIndex: Int = -1
    var errorText: String? = null

    class ReviewAnswerRequestModel(
        var question_id: Int,
        var is_mandatory: Boolean,
        var answer_ids: ArrayList<Int>?,
        var answer_text: ArrayList<String>?
    )
}
