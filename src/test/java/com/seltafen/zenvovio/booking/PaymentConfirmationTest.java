package com.seltafen.zenvovio.booking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The payment gateway's return link (check-payment) opens the confirmation screen, which asks for
 * the booking lead's payment status and goes on to the booking's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmationTest {

    private static final String LINK = "https://www.table-app.example/check-payment?productinfo=Booking&id=88001";

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private static Intent link() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void aPaidLeadOpensItsBookingDetail() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/payment-confirmed")).loggedIn().open(link());

        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.equals("/4.2/leads/88001")));
        // The confirmation screen opens the booking detail, then goes back: the root of the link's task, it opens home
        assertTrue(run.describe(), run.started().containsAll(Arrays.asList("BookingDetailActivity", "MainActivity")));
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.equals("/4.0/bookings/55502")));
    }
}
