/*
 * Turns a JSON reply or a Volley error into a GiftCardListResponse and posts it to a
 * MediatorLiveData created along with the object. Success and failure share that one live data.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.response.GiftCardListResponse
import org.json.JSONObject

class PayEazyOfferInfoTask : Response.ErrorListener, Response.Listener<JSONObject> {
    private var offerInfoLiveData: MediatorLiveData<GiftCardListResponse>? = MediatorLiveData()
    override fun onResponse(response: JSONObject?) {
        offerInfoLiveData!!.postValue(GiftCardListResponse(response))
    }

    override fun onErrorResponse(volleyError: VolleyError?) {
        offerInfoLiveData!!.postValue(GiftCardListResponse(volleyError))
    }
}
