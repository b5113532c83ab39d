/*
 * Keeps one data-fetch task and one success-request task, each created on first use and reused for
 * the ViewModel's lifetime. It also checks an id's format locally, without a request.
 */
package com.seltafen.zenvovio.indigobluchips.viewmodel

import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.indigobluchips.apiTasks.IndigoBluChipsSuccessTask
import com.seltafen.zenvovio.indigobluchips.apiTasks.IndigoBluChipsTask

class IndigoBluChipsViewModel : ViewModel() {

    private val successTask by lazy {
        createSuccessTask()
    }
    private val task by lazy {
        createTask()
    }

    private fun createSuccessTask(): IndigoBluChipsSuccessTask {
        return IndigoBluChipsSuccessTask()
    }

    private fun createTask(): IndigoBluChipsTask {
        return IndigoBluChipsTask()
    }

    // Nine digits; the last digit must equal the first eight digits modulo 7
    fun isValidId(id: String): Boolean {
        if (id.length != 9)
            return false
        val idNumber = id.toLongOrNull()
        // Example: "123456782" gives 12345678 % 7 = 2, which matches the last digit 2. "123456784"
        // fails the same check. Any string that toLongOrNull cannot parse returns false.
        return idNumber != null && idNumber % 10 == idNumber / 10 % 7
    }

    fun getTaskResult() = task.fetchIndigoBluChips()

    fun requestSuccess(id: String, type: String?) = successTask.fetchSuccess(id, type)
}
