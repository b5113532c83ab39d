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

/**
 * My bookings as the account menu opens it (GenericActivity with the reservation history), then
 * a tap on the listed booking opens its detail.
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

    @Test
    public void theListedBookingOpensItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESERVATION_HISTORY_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend().loggedIn().open(intent);

        assertTrue(run.backend.requests().toString(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/4.2/customers/17/booking-listing")));
        View row = findText(run.activity().getWindow().getDecorView(), "Booking ID: ED55501");
        assertNotNull(run.describe(), row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        run.settle();

        assertEquals(run.describe(), "BookingDetailActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.describe(), run.texts().contains("Booking ID: 55501"));
    }
}
