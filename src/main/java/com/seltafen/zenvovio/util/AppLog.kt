/*
 * Gives Java and Kotlin callers one static entry point per log level, plus one for long text; the
 * empty bodies discard every tag, message and throwable.
 */
package com.seltafen.zenvovio.util

// All logging calls are no-ops.
object AppLog
{
    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String?) {
    }

    @JvmStatic
    fun logError(tag: String?, message: String?, e: Throwable?) {
    }

    @JvmStatic
    fun logVerbose(tag: String?, message: String?) {
    }

    @JvmStatic
    fun logLong(tag: String?, longMessage: String) {
    }
}
