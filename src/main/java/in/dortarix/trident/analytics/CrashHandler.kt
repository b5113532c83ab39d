package `in`.dortarix.trident.analytics

import `in`.dortarix.trident.core.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Any exception that is thrown in the process is caught using this class,
 * that is if and only if the SDK installed this class as the current UncaughtExceptionHandler manually.
 * */
class CrashHandler(private val logger: Logger, private val tracker: AnalyticsTracker) : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The report is persisted on a background coroutine that is awaited. The previous
        // handler below runs only after it completes.
        runBlocking { CoroutineScope(Dispatchers.Default).launch {
            logger.addLogToPersistedQueue(
                tracker.buildCrashReport(
                    "Trident SDK Crashed, Uncaught exception handler",
                    throwable
                )
            )
        }.join() }
        previousHandler?.uncaughtException(thread, throwable)
    }

    fun restorePreviousHandler() {
        if (previousHandler !is CrashHandler) // restore unless the previous handler is another CrashHandler
            Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        // Clearing the saved handler means later uncaught exceptions are no longer passed on
        // through this instance.
        previousHandler = null
    }

    fun installHandler() {
        // The current default is kept so that crashes are still passed on to it and it can be
        // restored later.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }
}
