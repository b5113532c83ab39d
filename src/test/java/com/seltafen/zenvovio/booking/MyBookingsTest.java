package com.seltafen.zenvovio.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * My bookings as the account menu opens it (GenericActivity with the reservation history): a tap on
 * the listed booking opens its detail; the coupons tab and the events list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /** The first shown text view with this text, or null. */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static AppRun openMyBookings(Path... data) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESERVATION_HISTORY_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        return AppRun.withBackend(data).loggedIn().open(intent);
    }

    private boolean asked(String path) {
        return run.backend.requests().stream().anyMatch(request -> request.path.equals(path));
    }

    /** Taps the row showing the text, as a finger would (the nearest view with a click listener takes it). */
    private void tapRow(String text) {
        View row = findText(run.activity().getWindow().getDecorView(), text);
        assertNotNull(run.describe(), row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        run.settle();
    }

    @Test
    public void theListedBookingOpensItsDetail() throws Exception {
        run = openMyBookings();

        assertTrue(run.backend.requests().toString(), asked("/4.2/customers/17/booking-listing"));
        tapRow("Booking ID: ED55501");

        assertEquals(run.describe(), "BookingDetailActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.describe(), run.texts().contains("Booking ID: 55501"));
    }

    /** The coupons tab lists the user's coupons, each with its first code and how many more it holds. */
    @Test
    public void theCouponsTabListsTheUsersCoupons() throws Exception {
        run = openMyBookings(Paths.get("src/test/resources/my-bookings")).tap("Coupons");

        assertTrue(run.backend.requests().toString(), asked("/4.0/customers/17/coupon-listing"));
        assertTrue(run.describe(), run.texts().contains("Coupon code: OLIVE500 +1 more"));
    }

    /** The events tab lists the user's event bookings, and a listed one opens its booking status. */
    @Test
    public void aListedEventBookingOpensItsStatus() throws Exception {
        run = openMyBookings(Paths.get("src/test/resources/my-bookings")).tap("Events");
        assertTrue(run.backend.requests().toString(), asked("/4.0/customers/17/event-booking-listing"));
        tapRow("Booking ID: 66001");

        assertTrue(run.describe(), run.fragments().contains("EventBookingStatusFragment"));
        assertTrue(run.backend.requests().toString(), asked("/users/v2/event-bookings/66001"));
    }
}
