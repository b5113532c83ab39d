/*
 * Sends contact invitations of a given type for a list of contacts, through a task built lazily on
 * the first invite and reused for later ones.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.response.MessageResponse
import com.seltafen.zenvovio.task.ReferContactsTask

import java.util.ArrayList

class ShareContactsViewModel : ViewModel() {

    private val referContactsTask by lazy { ReferContactsTask() }

    fun inviteContacts(
        type: String,
        contacts: ArrayList<Contact>
    ): MutableLiveData<MessageResponse> {
        return referContactsTask.inviteContacts(type, contacts)
    }


}
