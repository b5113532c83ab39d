/*
 * Wraps a block in a named platform trace section and reports its wall-clock duration in
 * milliseconds to an optional telemetry tracker.
 */
package com.microsoft.clarity.utils

import android.os.Trace
import com.microsoft.clarity.helpers.TelemetryTracker

internal object TraceSectionTimer {
    internal fun <T> traceSection(
        section: String,
        telemetryTracker: TelemetryTracker?,
        code: () -> T
    ): T {
        try {
            Trace.beginSection(section)
            val startTime = System.currentTimeMillis()
            // If code throws, no duration is recorded, but the finally block still closes the
            // section, so begin and end calls stay paired.
            val result = code()
            val timeTaken = System.currentTimeMillis() - startTime
            telemetryTracker?.recordDuration(section, timeTaken)
            return result
        } finally {
            Trace.endSection()
        }
    }
}
