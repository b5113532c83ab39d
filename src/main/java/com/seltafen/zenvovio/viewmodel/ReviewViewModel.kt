/*
 * Backs the review flow: it requests review questions, builds and submits answer requests, fetches
 * autocomplete suggestions and sends a quick star rating. Each request goes through a task object
 * created on first use and reused afterward, and any exception while starting one yields null
 * instead of LiveData. createSubmitReviewRequest must run before submitReviewAnswer, which returns
 * null until a request exists. Both it and getExitDialogEventData read quesResponse, which the
 * caller sets from the questions response.
 */
package com.seltafen.zenvovio.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.fragment.ForgotPasswordFragment
import com.seltafen.zenvovio.model.ReviewQuestionsModel
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.response.ReviewQuestionsResponse
import com.seltafen.zenvovio.response.StringListResponse
import com.seltafen.zenvovio.task.HomeRatingSubmitTask
import com.seltafen.zenvovio.task.ReviewAnswerSubmitTask
import com.seltafen.zenvovio.task.ReviewAutoCompleteTask
import com.seltafen.zenvovio.task.ReviewQuestionsTask
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

class ReviewViewModel : ViewModel() {
    private lateinit var mReviewAnswerTask: ReviewAnswerSubmitTask

    private lateinit var mReviewAutoCompleteTask: ReviewAutoCompleteTask

    private lateinit var mReviewQuesTask: ReviewQuestionsTask

    private lateinit var mNewRatingSubmitTask: HomeRatingSubmitTask

    /**
     * Filled by createSubmitReviewRequest with the caller's map minus its server_request entry,
     * for event reporting.
     */
    var reviewEventMap: HashMap<String, Any?>? = null

    var quesResponse: ReviewQuestionsModel? = null

    var genericError: EDErrorResponse? = null

    private var submitReviewRequestObj: JSONObject? = null

    var serverName = ""
    var serverNameSize = 0

    var checkUserModel: ReviewQuestionsResponse.CheckUserInfo? = null

    /**
     * Rebuilds the request and event map from scratch on each call. quesResponse must be non-null
     * here, or reading submission_id throws. Example: a map {server_request: [a], Rating: 4} puts
     * answers [a] in the request and leaves {Rating: 4} in reviewEventMap.
     */
    fun createSubmitReviewRequest(linkedHashMap: HashMap<String, Any?>?, isLastQuestion: Boolean) {
        submitReviewRequestObj = JSONObject()
        reviewEventMap = HashMap()
        if (linkedHashMap != null) {
            // answers is added only when server_request is a JSONArray. Any other value is dropped
            // from the request but still removed below.
            if (linkedHashMap["server_request"] is JSONArray)
                submitReviewRequestObj?.put("answers", linkedHashMap["server_request"] as JSONArray)
        }
        submitReviewRequestObj?.put("last_question", isLastQuestion)
        submitReviewRequestObj?.put("submission_id", quesResponse!!.submission_id)
        if (linkedHashMap != null) {
            // Removing the key changes the caller's own map, so the caller no longer sees
            // server_request after this call.
            linkedHashMap.remove("server_request")
            reviewEventMap?.putAll(linkedHashMap)
        }
    }

    fun submitReviewAnswer(): MutableLiveData<Any?>? {
        // Nothing has been built yet, so nothing is sent.
        if (submitReviewRequestObj == null)
            return null

        if (!this::mReviewAnswerTask.isInitialized) {
            mReviewAnswerTask = ReviewAnswerSubmitTask()
        }

        return try {
            mReviewAnswerTask.submitAnswer(submitReviewRequestObj!!)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getReviewQuestions(requestObject: JSONObject): MutableLiveData<Any?>? {
        if (!this::mReviewQuesTask.isInitialized) {
            mReviewQuesTask = ReviewQuestionsTask()
        }
        return try {
            mReviewQuesTask.fetchQuestions(requestObject)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getReviewAutoComplete(queryParams : String): MutableLiveData<StringListResponse>? {
        if (!this::mReviewAutoCompleteTask.isInitialized) {
            mReviewAutoCompleteTask = ReviewAutoCompleteTask()
        }
        return try {
            mReviewAutoCompleteTask.fetchSuggestions(queryParams)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun homeRatingSnackbarSubmitApi(rating : Int, restaurantId : String?): MutableLiveData<Any?>? {

        // platform and set are fixed values. Only the rating and restaurant id vary, and org.json
        // leaves out the restaurant_id key when the id is null.
        val requestObj = JSONObject()
        requestObj.put("platform","app")
        requestObj.put("restaurant_id",restaurantId)
        requestObj.put("set","thankyou_openreview")
        requestObj.put("star_rating",rating)

        if (!this::mNewRatingSubmitTask.isInitialized) {
            mNewRatingSubmitTask = HomeRatingSubmitTask()
        }
        return try {
            mNewRatingSubmitTask.submitRating(requestObj) as MutableLiveData<Any?>
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Builds attributes for the exit-dialog event. Each key is added only when its value is
     * present, and Customer ID only for a logged-in user.
     */
    fun getExitDialogEventData() : HashMap<String, Any?> {
        val data = HashMap<String, Any?>()
        quesResponse?.let {
            data["Restaurant ID"] = it.restaurant_code
            data["Restaurant Name"] = it.restaurant_name
            data["Review ID"] = "${it.submission_id}"
            if (StringUtils.isNullOrEmpty(it.booking_id).not())
                data["Booking ID"] = it.booking_id!!
        }
        if (StringUtils.isNullOrEmpty(SharedPref.getCityCode()).not())
            data["City ID"] = SharedPref.getCityCode()
        if (StringUtils.isNullOrEmpty(SharedPref.getLocationName()).not())
            data["Location Name"] = SharedPref.getLocationName()
        if (SharedPref.isLoggedIn())
            data["Customer ID"] = SharedPref.getUserId()

        return data
    }

    /**
     * OVERRIDE_BACK is always set. The user and fragment fields are added only when checkUserModel
     * is set and phoneNumber is non-empty; otherwise the bundle carries just that flag.
     */
    fun getLoginBundleForSubmit(phoneNumber: String?): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("OVERRIDE_BACK", true)
        checkUserModel?.let {
            if (!StringUtils.isNullOrEmpty(phoneNumber)) {
                bundle.putString("user_phone", phoneNumber)
                bundle.putString("user_name", it.name)
                bundle.putBoolean("show_whatsapp", it.isShowWhatsapp)
                bundle.putString("whatsapp_text", it.whatsappButtonText)
                bundle.putBoolean("is_new_user", it.isNewUser)
                bundle.putString("fragment", ForgotPasswordFragment::class.java.name)
            }
        }

        return bundle
    }
}
