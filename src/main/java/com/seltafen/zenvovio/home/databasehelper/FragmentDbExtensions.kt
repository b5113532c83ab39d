/*
 * Lets a fragment read and write home bottom-sheet rows in the application's database, with the
 * DAO calls running on the IO dispatcher inside the fragment's lifecycle scope. A read hands back
 * a copy of every row on the main thread. A write calls updateCounter with the current time and
 * 40, then inserts one new row.
 */
package com.seltafen.zenvovio.home.databasehelper

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.database.entity.HomeBottomSheetsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Fragment.fetchAllDataFromDatabase(onResult: (List<HomeBottomSheetsEntity>) -> Unit) {
    // The application is read before leaving the main thread; if the fragment is detached or the
    // app is not ZenvoVio, nothing is read and onResult never runs.
    val app = activity?.application as? ZenvoVio
    lifecycleScope.launch(Dispatchers.IO) {
        val allItems = app?.database?.homeBottomSheetsDao?.bottomSheets
        withContext(Dispatchers.Main) {
            if (allItems != null) {
                // The rows are copied into a new ArrayList before they reach the caller.
                onResult.invoke(ArrayList(allItems))
            }
        }
    }
}

fun Fragment.insertDataInDatabase(type: String, diningDate: Long?) {
    // A detached fragment or a different application type leaves app null, so every DAO call is
    // skipped and nothing is written.
    val app = activity?.application as? ZenvoVio
    lifecycleScope.launch(Dispatchers.IO) {
        val dao = app?.database?.homeBottomSheetsDao
        val time = System.currentTimeMillis()
        dao?.updateCounter(time, 40)
        val bottomSheetData = HomeBottomSheetsEntity()
        bottomSheetData.title = type
        bottomSheetData.position = 1
        bottomSheetData.timestamp = time
        bottomSheetData.visibility = 1
        bottomSheetData.status = 1
        bottomSheetData.priority = 1
        bottomSheetData.expiry = diningDate
        val searchDao = app?.database?.homeBottomSheetsDao
        searchDao?.insert(bottomSheetData)
    }
}
