/*
 * Logs each lifecycle callback through AppLog, tagged with the runtime class name, so any activity
 * that extends this one gets the trace without code of its own. Each override calls super first
 * and logs afterwards, so the entry marks a callback that has already run through the base class.
 */
package com.seltafen.zenvovio.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seltafen.zenvovio.util.AppLog

open class LogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass resolves to the concrete subclass, so the tag names that activity rather than
        // LogActivity.
        AppLog.logInfo(javaClass.simpleName, "On Create")
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.logInfo(javaClass.simpleName, "On Destroy")
    }

    override fun onPause() {
        super.onPause()
        AppLog.logInfo(javaClass.simpleName, "On Pause")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        AppLog.logInfo(javaClass.simpleName, "On Post Create")
    }

    override fun onPostResume() {
        super.onPostResume()
        AppLog.logInfo(javaClass.simpleName, "On Post Resume")
    }

    /**
     * The system calls this only when an activity is recreated from saved state, so this entry
     * shows up only after such a recreation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppLog.logInfo(javaClass.simpleName, "On Restore Instance State")
    }

    override fun onResume() {
        super.onResume()
        AppLog.logInfo(javaClass.simpleName, "On Resume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLog.logInfo(javaClass.simpleName, "On Save Instance State")
    }

    override fun onStart() {
        super.onStart()
        AppLog.logInfo(javaClass.simpleName, "On Start")
    }

    override fun onStop() {
        super.onStop()
        AppLog.logInfo(javaClass.simpleName, "On Stop")
    }
}
