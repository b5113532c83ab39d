/*
 * Keeps one DeleteAccountTask per view model, created on the first submit, and passes each
 * request's title to it, returning the LiveData the task gives back for the caller to observe.
 */
package com.seltafen.zenvovio.modules.deleteAccount.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.seltafen.zenvovio.modules.deleteAccount.model.AccountDeletedResponse
import com.seltafen.zenvovio.modules.deleteAccount.model.DeleteAccountTask

class DeleteAccountViewModel(application: Application) : AndroidViewModel(application){
    private val TAG = DeleteAccountViewModel::class.java.simpleName
    private var task : DeleteAccountTask? = null

    fun submitDeleteRequest(
        title: String
    ):MutableLiveData<AccountDeletedResponse> {
        if (task == null) {
            task = DeleteAccountTask()
        }
        return task!!.requestDelete(title)
    }
}
