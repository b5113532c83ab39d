/*
 * Sends a list of phone contacts to the server as an invitation request of a given type, and posts
 * a MessageResponse built from the reply or error to one lazily created MutableLiveData.
 * inviteContacts builds the form with buildInviteParams, queues a form POST with this object as
 * both callbacks and returns that LiveData.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.MessageResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class ReferContactsTask : Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Created on first access, which is normally the return of inviteContacts, and reused
     * afterwards, so repeated invites share one LiveData.
     */
    private val lazyLiveData: MutableLiveData<MessageResponse> by lazy { createLiveData() }

    //inviting contacts details to server
    private fun buildInviteParams(
        type: String,
        contacts: ArrayList<Contact>
    ): Map<String, String> {
        // The form always has two fields, type and contacts, the latter a JSON array made by Gson;
        // an empty list still sends contacts as an empty JSON array.
        val params: MutableMap<String, String> = HashMap()
        val contactsToShare: MutableList<ShareBookingTask.ContactPass> =
            ArrayList()

        params["type"] = type

        // Each Contact becomes one ContactPass from its mobile and name, in list order.
        for (i in contacts) {
            val contact =
                ShareBookingTask.ContactPass(
                    i.mobile,
                    i.name
                )
            contactsToShare.add(contact)
        }

        params["contacts"] = Gson().toJson(contactsToShare)
        return params
    }

    //creates and returns instance of livedata
    private fun createLiveData(): MutableLiveData<MessageResponse> {
        return MutableLiveData()
    }


    /**
     * Params are built and the request queued before returning, so a reply can only land on the
     * LiveData that is returned here.
     */
    fun inviteContacts(type: String, contactList: ArrayList<Contact>): MutableLiveData<MessageResponse> {

        val legacyUrl = EDUrl.forInviteContacts(4.0)
        AppLog.logInfo(ReferContactsTask::class.java.simpleName, legacyUrl)
        val request = FormPostRequest(
            legacyUrl,
            buildInviteParams(
                type,
                contactList
            ), this, this, 40000
        )

        Network.getApiRequestQueue().add(request)
        return lazyLiveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(ReferContactsTask::class.java.simpleName, "Response : $response")
        lazyLiveData.value = (MessageResponse(response))
    }

    override fun onErrorResponse(e: VolleyError?) {
        AppLog.logDebug(ReferContactsTask::class.java.simpleName, "Error : ${e?.message}")
        // A null error is only logged and posts nothing.
        if (e != null) {
            lazyLiveData.value = MessageResponse(e)
        }
    }
}
