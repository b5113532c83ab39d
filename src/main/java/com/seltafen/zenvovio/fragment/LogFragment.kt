/*
 * Logs each lifecycle callback through AppLog after calling the superclass, tagged with the
 * runtime class's simple name, so fragments extending it get a lifecycle trace without their own
 * code.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.seltafen.zenvovio.util.AppLog

/**
 * javaClass resolves to the concrete subclass, so each log tag names the actual fragment.
 */
open class LogFragment : Fragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppLog.logInfo(javaClass.simpleName, "On Activity Created")
    }

    /**
     * The Activity overload is called from onAttach(Context) only when the host has an activity,
     * so other hosts produce no attach log.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        AppLog.logInfo(javaClass.simpleName, "On Attach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.logInfo(javaClass.simpleName, "On Create")
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.logInfo(javaClass.simpleName, "On Destroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLog.logInfo(javaClass.simpleName, "On Destroy View")
    }

    override fun onDetach() {
        super.onDetach()
        AppLog.logInfo(javaClass.simpleName, "On Detach")
    }

    override fun onPause() {
        super.onPause()
        AppLog.logInfo(javaClass.simpleName, "On Pause")
    }

    override fun onResume() {
        super.onResume()
        AppLog.logInfo(javaClass.simpleName, "On Resume")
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
