package com.seltafen.zenvovio.learningCoroutine

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.coupon.response.CouponResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Fetches coupons for a restaurant over Volley and turns the callback into a coroutine result.
 * requestCoupon builds the coupon URL, queues a GET FormEncodedRequest and suspends.
 * ResponseCallback or ErrorCallback then resumes the continuation with a CouponResponse built from
 * the JSON or from the VolleyError. The class also implements Volley's listeners itself, which
 * post the same kinds of CouponResponse into a lazily created LiveData. requestCoupon, however,
 * hands the request the nested callbacks rather than the task.
 */
class TestTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * JvmName keeps the generated getter from clashing with getResponseLiveData.
     */
    @get:JvmName("lazyLiveData")
    private val responseLiveData: MutableLiveData<CouponResponse> by lazy {
        createResponseLiveData()
    }

    private fun getResponseLiveData(): MutableLiveData<CouponResponse> = responseLiveData

    private fun createResponseLiveData(): MutableLiveData<CouponResponse> {
        return MutableLiveData()
    }

    // Suspends until the queued request delivers either a response or an error.
    suspend fun requestCoupon(restaurantId: String?, url: String?) =
        suspendCoroutine<CouponResponse> {
            // A null url is turned into an empty path before the URL is built.
            val requestUrl = EDUrl.getCouponUrl(restaurantId, url ?: "", "")
            AppLog.logInfo("CouponTask", requestUrl)
            val request = FormEncodedRequest(
                Request.Method.GET,
                requestUrl,
                ResponseCallback(it, this),
                ErrorCallback(it, this),
            )

            // Adding the request returns at once; the coroutine stays suspended until one of the
            // two callbacks resumes it.
            Network.getApiRequestQueue().add(request)
        }

    override fun onResponse(json: JSONObject?) {
        AppLog.logInfo(TestTask::class.java.simpleName, "Responsess : $json")
        // A null JSON body posts null, not a response object.
        getResponseLiveData().value = json?.let { CouponResponse(it) }

    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(TestTask::class.java.simpleName, "Errorss : " + error?.message)
        // A null error posts nothing.
        error?.let { getResponseLiveData().value = CouponResponse(it) }

    }

    private class ResponseCallback(
        val continuation: Continuation<CouponResponse>,
        val task: TestTask,
    ) : Response.Listener<JSONObject> {
        override fun onResponse(json: JSONObject) {
            continuation.resume(CouponResponse(json))
            AppLog.logInfo(task.javaClass.simpleName, "Responsess1 : $json")
        }

    }

    private class ErrorCallback(
        val continuation: Continuation<CouponResponse>,
        val task: TestTask,
    ) : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
            // Errors resume normally with a CouponResponse that wraps the VolleyError instead of
            // throwing, so requestCoupon hands back a value on either path.
            continuation.resume(CouponResponse(error))
            AppLog.logDebug(task.javaClass.simpleName, "Errorss : " + error.message)
        }

    }

}
