/*
 * Turns timestamp strings into display text for a date-and-slot picker and computes differences
 * between instants. The ISO-style formatters parse in UTC and render in the device's default zone.
 * getDayLabelAndDate and getRelativeTime parse in the default zone instead. Day differences go
 * through android.text.format.Time Julian days, and relative text walks a largest-first table of
 * unit lengths. The object's init block makes every entry in parsers lenient and UTC before any of
 * them is used.
 */
package com.seltafen.zenvovio.view.dateslotpickerspinner

import android.os.Build
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.format.Time
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object DateTextFormatter {
    @JvmStatic
    fun getOrdinalSuffix(day: Int): String {
        // Checks 11–13 first because their last digit would otherwise give 11st, 12nd and 13rd; so
        // 21 gives "st", 12 gives "th" and 23 gives "rd".
        return when {
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }

    fun formatShortDate(dateString: String, locale: Locale = Locale.US): String {
        var formatted = ""
        try {
         // On API 26+ java.time parses the string as an ISO date-time and keeps only its date,
         // dropping the time and offset. Older levels need the exact millisecond pattern with a
         // literal Z. On either path a parse failure is caught and logged, and the method returns
         // an empty string.
         val formattedDateString = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Using java.time for API level 26 and above
                val date = LocalDate.parse(dateString, DateTimeFormatter.ISO_DATE_TIME)
                date.format(DateTimeFormatter.ofPattern("MMM dd", locale))
            } else {
                // Using SimpleDateFormat for older API levels
                val inputDateFormat =
                    SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.US)
                val date = inputDateFormat.parse(dateString)
                val outputDateFormat = SimpleDateFormat("MMM dd", locale)
                date?.let { outputDateFormat.format(it) } ?: ""
            }

            return formattedDateString
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return formatted
    }

    fun formatDayWithOrdinal(dateStr: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            // The trailing Z is only a literal in the pattern, so the zone is set explicitly to
            // read the text as UTC.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date = sdf.parse(dateStr) ?: return ""

            // Calendar.getInstance uses the default zone, so day is the local day of month and
            // matches the default-zone formatter below; an evening UTC time can become the next
            // day in a zone ahead of UTC.
            val calendar = Calendar.getInstance().apply { time = date }
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Same rule as getOrdinalSuffix, e.g. day 22 gives "22nd"; the only digits in the
            // "EEE, d MMM" output are the day, so replaceFirst swaps that number for the day plus
            // its suffix.
            val suffix = when {
                day in 11..13 -> "th"
                day % 10 == 1 -> "st"
                day % 10 == 2 -> "nd"
                day % 10 == 3 -> "rd"
                else -> "th"
            }

            // Date with ordinal day (like "Fri, 23rd May")
            SimpleDateFormat("EEE, d MMM", Locale.US)
                .apply { timeZone = TimeZone.getDefault() }
                .format(calendar.time)
                .replaceFirst("\\d+".toRegex(), "$day$suffix")

        } catch (e: Exception) {
            ""
        }
    }

    fun formatTime12h(dateStr: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            // Parsed as UTC and formatted in the default zone, so the clock time shown is local; a
            // null parse result returns an empty string.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date = sdf.parse(dateStr) ?: return ""

            // Format as "3:00 PM"
            SimpleDateFormat("h:mm a", Locale.US)
                .apply { timeZone = TimeZone.getDefault() }
                .format(date)
        } catch (e: Exception) {
            ""
        }
    }
    fun getDayLabelAndDate(dateString: String?): Pair<String, String> {
        // Null or empty input yields two empty strings without reaching the parser.
        if (dateString.isNullOrEmpty()) return Pair("", "")
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // With no time part, the parsed instant is local midnight of that day.
        val date = sdf.parse(dateString) ?: return Pair("", "")
        val millis = date.time
        val today = Calendar.getInstance()
        val target = Calendar.getInstance().apply { timeInMillis = millis }
        // Adding one to DAY_OF_YEAR rolls into the next year, so tomorrow is still found on the
        // last day of a year.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val dateFormat = SimpleDateFormat("MMM dd", Locale.US)
        val dateStr = dateFormat.format(Date(millis))
        // Today and tomorrow take precedence over the weekday name; any other day, past or future,
        // gets a short weekday such as "Mon", and the second value is always the "MMM dd" text.
        return when {
            isSameDay(today, target) -> Pair("Today", dateStr)
            isSameDay(tomorrow, target) -> Pair("Tomorrow", dateStr)
            else -> {
                val shortDay = SimpleDateFormat("EEE", Locale.US).format(Date(millis))
                Pair(shortDay, dateStr)
            }
        }
    }

    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // Time of day is ignored; year must be compared too because DAY_OF_YEAR repeats each year.
        // Each calendar is read in its own zone.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    fun getDaysBetween(fromTime: Long, toTime: Long): Int {
        // Uses a fresh Time so no caller state is changed; the result is never negative.
        return absoluteDayDifference(Time(), fromTime, toTime)
    }

    fun getHoursBetween(fromTime: Long, toTime: Long): Int {
        // Integer division truncates toward zero: 90 minutes gives 1, and a toTime before fromTime
        // gives a negative count.
        return ((toTime - fromTime) / DateUtils.HOUR_IN_MILLIS).toInt()
    }

    @JvmStatic
    fun absoluteDayDifference(time: Time, fromTime: Long, toTime: Long): Int {
        // Each instant is set first so that its own gmtoff is used, which keeps a daylight-saving
        // change between the two from shifting a Julian day. The passed Time is left set to
        // toTime.
        time.set(fromTime)
        val r1Julian = Time.getJulianDay(fromTime, time.gmtoff)

        time.set(toTime)
        val r2Julian = Time.getJulianDay(toTime, time.gmtoff)

        return abs(r2Julian - r1Julian)
    }
    @JvmStatic
    fun dayDifference(time: Time, fromTime: Long, toTime: Long): Int {
        time.set(fromTime)
        val r1Julian = Time.getJulianDay(fromTime, time.gmtoff)

        time.set(toTime)
        val r2Julian = Time.getJulianDay(toTime, time.gmtoff)

        // Signed: positive when toTime falls on a later local day, negative when it falls on an
        // earlier one.
        return r2Julian - r1Julian
    }
    /**
     * Index-aligned with unitMillis; both lists must keep the same order and length.
     */
    private val unitNames = listOf("year", "month", "week", "day", "hour", "minute", "second")


    private const val MILLIS_MINUTE: Long = 60 * 1000

    fun getRelativeTime(strDate: String?): String? {
        val now = Calendar.getInstance()
        val given = Calendar.getInstance()
        if (TextUtils.isEmpty(strDate)) {
            return null
        }
        var date: Date
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        try {
            date = formatter.parse(strDate)
            given.time = date
        } catch (e: ParseException) {
            return null
        }

        // Elapsed milliseconds from the parsed time to now; a future time gives a negative value.
        val time = now.timeInMillis - given.timeInMillis
        val r = StringBuffer()
        var i = 0
        // Units run from largest to smallest and the first whole nonzero count wins. For example,
        // 90 minutes is 5,400,000 ms: year through day divide to 0 and hour gives 1, so the result
        // is "1 hour ago". Under one second, or a future time, leaves r empty and yields "few
        // moments ago".
        while (i < unitMillis.size) {
            val current = time / unitMillis[i]
            if (current > 0) {
                r.append(current).append(" ").append(unitNames[i]).append(if (current != 1L) "s" else "")
                    .append(" ago")
                break
            }
            i++
        }
        return if ("" == r.toString()) "few moments ago" else r.toString()
    }

    fun formatDateAndMillis(strDate: String): Pair<String, Long>{
        val formatter = SimpleDateFormat("dd/MM/yyyy h:mma", Locale.US)
        // A null parse result falls back to the current time.
        val date = formatter.parse(strDate) ?: Calendar.getInstance().time
        // Reuses the same formatter with a new pattern, so the pair holds the yyyy-MM-dd text and
        // the epoch millis of the same instant.
        formatter.applyPattern("yyyy-MM-dd")
        return Pair(formatter.format(date)?:"",date.time)
    }

    /**
     * Month is fixed at 30 days and year at 365, so the counts in getRelativeTime come from these
     * fixed lengths.
     */
    private val unitMillis = listOf(
        MILLIS_MINUTE * 60 * 24 * 365L, MILLIS_MINUTE * 60 * 24 * 30L, MILLIS_MINUTE * 60 * 24 * 7L,
        MILLIS_MINUTE * 60 * 24L,
        MILLIS_MINUTE * 60,
        MILLIS_MINUTE,
        1000
    )

    private val utcZone = TimeZone.getTimeZone("UTC")

    private val parsers = arrayOf(
        DateFormatHolder.dateFormat,
        DateFormatHolder.isoDateTimeFormat,
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US),
        SimpleDateFormat("yyyyMMdd", Locale.US),
        SimpleDateFormat("yyyyMMdd'T'HHmmssSSS'Z'", Locale.US),
        SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US),
        SimpleDateFormat("yyyyMMdd'T'HHmm'Z'", Locale.US)
    )

    init {
        // Lenient parsing lets out-of-range fields roll over instead of failing, and UTC makes the
        // literal-Z patterns read as UTC.
        parsers.forEach {
            it.isLenient = true
            it.timeZone = utcZone
        }
        DateFormatHolder.monthDayFormat.timeZone = utcZone
    }
}
