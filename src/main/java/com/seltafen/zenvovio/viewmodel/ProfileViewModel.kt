/*
 * Gives the profile screen a LiveData for logging out of every device, creating the logout task on
 * the first call and reusing it afterward.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.response.LogoutFromAllResponse
import com.seltafen.zenvovio.task.LogoutFromAllDevicesTask

class ProfileViewModel : ViewModel() {

    var logoutTask: LogoutFromAllDevicesTask? = null

    fun logoutFromAllDevices(): MutableLiveData<LogoutFromAllResponse> {

        if (logoutTask == null) {
            logoutTask = LogoutFromAllDevicesTask()
        }

        return logoutTask!!.logoutAllDevices()

    }

}
