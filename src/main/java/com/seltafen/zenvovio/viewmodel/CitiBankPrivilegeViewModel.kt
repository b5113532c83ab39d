/*
 * Fetches privilege data through a request object created at construction.
 */
package com.seltafen.zenvovio.viewmodel

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import com.seltafen.zenvovio.response.CitiBankPrivilegeResponse
import com.seltafen.zenvovio.task.CitiBankPrivilegeRequest

class CitiBankPrivilegeViewModel(bundle: Bundle?) : BaseViewModel(bundle) {

    private var citiPrivilegeRequest: CitiBankPrivilegeRequest? = null

    init {
        citiPrivilegeRequest = CitiBankPrivilegeRequest()
    }

    fun getCitiPrivilegeData(): MediatorLiveData<CitiBankPrivilegeResponse> {
        // Recreates the request if it is null. Exceptions from fetchPrivileges are not caught here
        // and reach the caller.
        if (citiPrivilegeRequest == null) citiPrivilegeRequest = CitiBankPrivilegeRequest()
        return citiPrivilegeRequest!!.fetchPrivileges()
    }
}
