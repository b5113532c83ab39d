/*
 * Runs tasks in one of two modes: swallowing any exception, or retrying until a result other than
 * a Retry signal is produced.
 */
package com.microsoft.clarity.utils

import com.microsoft.clarity.exceptions.RetrialLimitExceededException

internal object RetryRunner {

    /**
     * Any Exception becomes null, so callers cannot tell a failure from a task that returned null.
     */
    internal fun runSafely(task: () -> Any?): Any? {
        return try {
            task()
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Retry results and thrown exceptions both use up an attempt. With the default of 3, a third
     * thrown exception is rethrown, while three Retry results end in
     * RetrialLimitExceededException.
     */
    @Suppress("all")
    internal fun runWithRetries(maxRetrialCount: Int = 3, task: () -> TaskResult): TaskResult {
        var retries = 0
        while (retries < maxRetrialCount) {
            try {
                val result = task()
                if (result !is TaskResult.Retry) {
                    return result
                }
                if (result is TaskResult.Retry) {
                    retries++
                }
            } catch (ex: Exception) {
                retries++
                if (retries >= maxRetrialCount) {
                    throw ex
                }
            }
        }
        throw RetrialLimitExceededException(maxRetrialCount)
    }
}
