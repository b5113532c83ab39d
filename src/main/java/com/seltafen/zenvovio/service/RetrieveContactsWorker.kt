/*
 * Background WorkManager job that reads no contacts: it finishes successfully at once, with the
 * output key Selected Contacts set to the string true.
 */
package com.seltafen.zenvovio.service

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

class RetrieveContactsWorker(private var appContext: Context, private var workerParams: WorkerParameters):
    Worker(appContext, workerParams) {

    override fun doWork(): Result {

        val outputData = Data.Builder()
            .putString("Selected Contacts", "true")
            .build()

        return Result.success(outputData)

    }

}
