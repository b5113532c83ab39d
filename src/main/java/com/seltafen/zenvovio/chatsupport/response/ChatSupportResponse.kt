/*
 * Turns a token-link JSON reply into a support chat URL, or wraps a Volley error through the base
 * class. The URL is the data object's url and token strings joined together. A booking or payeazy
 * query parameter holding referenceId is then added, depending on the support type, and Profile
 * adds none.
 */
package com.seltafen.zenvovio.chatsupport.response

import android.net.Uri
import com.android.volley.VolleyError
import com.seltafen.zenvovio.chatsupport.task.ChatSupportLinkTask
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class ChatSupportResponse : BaseResponse {

    private var url: String? = null

    constructor(response: JSONObject?, type: ChatSupportLinkTask.ChatSupportType, referenceId: String?) : super(response) {
        AppLog.logInfo(ChatSupportResponse::class.java.simpleName, response.toString())
        if (response != null) {
            // With no data object the constructor returns early and url stays null.
            val data = response.optJSONObject("data") ?: return
            var uri = Uri.parse(data.optString("url") + data.optString("token"))
            when (type) {
                ChatSupportLinkTask.ChatSupportType.BookingDetails -> uri = uri.buildUpon().appendQueryParameter("booking", referenceId).build()
                ChatSupportLinkTask.ChatSupportType.PayeazyDetails -> uri = uri.buildUpon().appendQueryParameter("payeazy", referenceId).build()
                else -> {}
            }
            url = uri.toString()
        }
    }

    constructor(exception: VolleyError?) : super(exception)

    fun getUrl(): String? {

        return url

    }
}
