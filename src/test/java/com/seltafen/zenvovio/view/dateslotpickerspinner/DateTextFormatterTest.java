/*
 * Checks two DateTextFormatter helpers: the static ordinal-suffix lookup and the day count reached
 * through INSTANCE; each test builds its own inputs.
 */
package com.seltafen.zenvovio.view.dateslotpickerspinner;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

/** Date labels: ordinal suffixes for the teens, and day counts by calendar day rather than by 24 hours. */
@RunWith(RobolectricTestRunner.class)
public class DateTextFormatterTest {

    @Test
    public void teensTakeThWhileTwentyTwoTakesNd() {
        assertEquals("st", DateTextFormatter.getOrdinalSuffix(1));
        // 11, 12 and 13 break the last-digit rule that would give st, nd and rd.
        assertEquals("th", DateTextFormatter.getOrdinalSuffix(11));
        assertEquals("th", DateTextFormatter.getOrdinalSuffix(12));
        assertEquals("th", DateTextFormatter.getOrdinalSuffix(13));
        // From 22 on, the last digit rules again.
        assertEquals("nd", DateTextFormatter.getOrdinalSuffix(22));
    }

    @Test
    public void anHourAcrossMidnightIsOneDay() {
        Calendar lateEvening = Calendar.getInstance(TimeZone.getDefault());
        lateEvening.set(2026, Calendar.MARCH, 10, 23, 30, 0);
        // Cloning keeps the same time zone and moment, so adding one hour moves to 00:30 on March
        // 11.
        Calendar earlyMorning = (Calendar) lateEvening.clone();
        earlyMorning.add(Calendar.HOUR_OF_DAY, 1);

        // Only 60 minutes apart, yet the dates differ, so the expected count is 1 rather than 0.
        assertEquals(1, DateTextFormatter.INSTANCE.getDaysBetween(lateEvening.getTimeInMillis(), earlyMorning.getTimeInMillis()));
    }
}
