/*
 * Shared date formatters with fixed patterns, pinned to Locale.US so digits do not vary by device
 * locale, plus a slot cap, all held as static fields of a holder that cannot be instantiated.
 */
package com.seltafen.zenvovio.view.dateslotpickerspinner;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatHolder {

    public static final DateFormatHolder INSTANCE = new DateFormatHolder();
    public static final SimpleDateFormat monthDayFormat =
            new SimpleDateFormat("--MM-dd", Locale.US);
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * The quoted Z is written as a literal letter; the formatter still uses its own time zone,
     * which is the device default unless changed.
     */
    public static final SimpleDateFormat isoDateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    private static final SimpleDateFormat isoMonthDayTimeFormat =
            new SimpleDateFormat("--MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    public static final int MAX_SLOTS = 8;

    private DateFormatHolder() {}

}
