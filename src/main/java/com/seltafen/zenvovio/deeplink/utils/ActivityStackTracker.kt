/*
 * Keeps a record of live activities in creation order. Once it is registered as lifecycle
 * callbacks, creating an activity appends a weak reference and destroying it removes that
 * reference, while getActivities copies the entries that are still reachable. All three lock the
 * same list, so callbacks and readers on different threads don't interleave.
 */
package com.seltafen.zenvovio.deeplink.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.util.AppLog
import java.lang.ref.WeakReference

object ActivityStackTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak references keep the record from holding a finished activity in memory. Cleared entries
     * are pruned both on read and on destroy.
     */
    private val activities = ArrayList<WeakReference<Activity>>()

    private fun <T> isCleared(reference: WeakReference<T>): Boolean {
        return reference.get() == null
    }

    fun getActivities(): List<Activity> {
        // The result is a snapshot holding strong references, so later changes to the stack don't
        // affect it.
        val list = ArrayList<Activity>()
        synchronized(activities) {
            activities
                .removeAll(::isCleared)
            activities.forEach {
                it.get()?.let { activity ->
                    list.add(activity)
                }
            }
        }
        return list
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) {
            // A new MainActivity starts a fresh stack
            if (activity is MainActivity)
                activities.clear()
            activities.add(WeakReference(activity))
            AppLog.logInfo(
                ActivityStackTracker::class.java.simpleName,
                "Activity Stack: ${activities.map { "${it.get()!!::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(it.get()))}" }}"
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) {
            val iterator = activities.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Also drops any reference that is already cleared. For example, stack
                // [MainActivity, A, B] becomes [MainActivity, A] when B is destroyed.
                if (item.get() == activity || item.get() == null) {
                    iterator.remove()
                }
            }
            AppLog.logInfo(
                ActivityStackTracker::class.java.simpleName,
                "Activity Stack after removal: ${activities.map { "${it.get()!!::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(it.get()))}" }}"
            )
        }
    }


}
