/*
 * Checks a bin value, with an optional prime_id, by posting form parameters to the verify-bin
 * endpoint and publishes a VerifyBinResponse through one lazily created MutableLiveData. A loading
 * flag is set in verifyBin and cleared in both callbacks, so one request is in flight at a time.
 * Calls made meanwhile send nothing and return the same LiveData.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.VerifyBinResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.TextUtils
import org.json.JSONObject

class VerifyBinTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private val mObservableData by lazy { MutableLiveData<VerifyBinResponse>() }

    private fun getObservableData(): MutableLiveData<VerifyBinResponse> {
        return mObservableData
    }


    /**
     * Each field is sent only when TextUtils.hasValue accepts it. If neither is accepted, the form
     * body is empty rather than carrying keys with no value.
     */
    private fun buildParams(bin: String?, primeId: String?): Map<String, String> {
        val params = HashMap<String, String>()

        if (TextUtils.hasValue(bin))
            params["bin"] = bin!!

        if (TextUtils.hasValue(primeId))
            params["prime_id"] = primeId!!

        return params
    }

    private var loading: Boolean = false

    fun verifyBin(
        bin: String?, primeId: String?
    ): MutableLiveData<VerifyBinResponse> {
        // The guard comes before the request is built, so the bin and primeId of an ignored call
        // are never sent.
        if (loading)
            return getObservableData()

        loading = true

        val url = EDUrl.forVerifyBin(4.0)

        val request = FormPostRequest(
            url, buildParams(bin, primeId), this, this
        )

        AppLog.logDebug(VerifyBinTask::class.java.simpleName, url)

        Network.getRequestQueue().add(request)

        return getObservableData()
    }

    override fun onResponse(response: JSONObject?) {
        loading = false
        AppLog.logDebug(VerifyBinTask::class.java.simpleName, "Response : $response")

        getObservableData().postValue(VerifyBinResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        loading = false
        AppLog.logError(
            VerifyBinTask::class.java.simpleName, "Error : ${error?.message}"
        , null)
        // A null error resets the flag but posts nothing, so observers see no value for that
        // failure.
        if (error != null)
            getObservableData().postValue(VerifyBinResponse(error))
    }

}
