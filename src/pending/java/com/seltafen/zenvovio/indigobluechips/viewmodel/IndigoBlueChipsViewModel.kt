/*
 * Gives callers two API task objects through one ViewModel. Each task is created lazily on first
 * use and reused for the ViewModel's lifetime.
 */
package com.seltafen.zenvovio.indigobluechips.viewmodel

import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.indigobluechips.apiTasks.IndigoBlueChipsSuccessTask
import com.seltafen.zenvovio.indigobluechips.apiTasks.IndigoBlueChipsTask

class IndigoBlueChipsViewModel : ViewModel() {

    /**
     * The default lazy mode is synchronized, so concurrent first calls still share one instance.
     */
    private val successTask by lazy { createSuccessTask() }
    private fun createSuccessTask() = IndigoBlueChipsSuccessTask()

    private val task by lazy { createTask() }
    private fun createTask() = IndigoBlueChipsTask()

    /**
     * Forwards to the same task instance on every call.
     */
    fun observeResult() = task.fetch()
    fun fetchSuccess(
        id: String,
        type: String
    ) = successTask.fetchSuccess(
        id,
        type
    )
}
