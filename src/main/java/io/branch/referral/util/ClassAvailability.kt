/*
 * Reports whether a class can be loaded by name, logging through PrefHelper.Debug when it cannot.
 */
package io.branch.referral.util

import io.branch.referral.PrefHelper

abstract class ClassAvailability {
    companion object {
        @JvmStatic
        fun isClassAvailable(className: String): Boolean {
            return try {
                // Only ClassNotFoundException counts as absent; other loading errors propagate.
                Class.forName(className)
                true
            } catch (e: ClassNotFoundException) {
                PrefHelper.Debug(
                    "Could not find $className. If expected, import the dependency into your app."
                )
                false
            }
        }
    }
}
