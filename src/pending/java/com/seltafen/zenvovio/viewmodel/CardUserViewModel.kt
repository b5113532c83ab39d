/*
 * Exposes card user details through cardUserData. Its getter calls fetchCardUserDetails on every
 * read, using a task created on first use.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.response.CardUserDetailsResponse
import com.seltafen.zenvovio.task.CardUserDetailsTask

class CardUserViewModel : ViewModel() {
    private val cardUserTask by lazy {
        CardUserDetailsTask()
    }

    val cardUserData: MutableLiveData<CardUserDetailsResponse>
        get() = cardUserTask.fetchCardUserDetails()
}
