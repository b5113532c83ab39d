// Stand-in for Microsoft Clarity's telemetry type (com.microsoft.clarity.helpers.TelemetryTracker),
// which no Maven registry serves; com.microsoft.clarity.utils.TraceSectionTimer reports to it.
package com.microsoft.clarity.helpers;

public interface TelemetryTracker {

    void recordDuration(String section, long durationMillis);
}
