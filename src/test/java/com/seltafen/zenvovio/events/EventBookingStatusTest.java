package com.seltafen.zenvovio.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.events.bookingstatus.EventBookingStatusFragment;
import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData;
import com.seltafen.zenvovio.events.bookingstatus.viewmodel.BookingStatusViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import backend.BackendStandIn;

/** An event booking's link opens its status, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventBookingStatusTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private EventBookingStatusFragment status() {
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventBookingStatusFragment) return (EventBookingStatusFragment) fragment;
        }
        throw new AssertionError(run.describe());
    }

    @Test
    public void bookingLinkShowsTheBookingsStatus() throws Exception {
        run = AppRun.withBackend().loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/user/event-bookings/66001")));

        boolean asked = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            asked |= "GET".equals(request.method) && request.path.equals("/users/v2/event-bookings/66001");
        }
        assertTrue(run.describe(), asked);
        BookingStatusViewModel model = new ViewModelProvider(status()).get(BookingStatusViewModel.class);
        DetailEvent state = model.getBookingState().getValue();
        assertTrue(run.describe() + state, state instanceof DetailEvent.SuccessState);
        assertEquals("failed", ((EventBookingStatusData) ((DetailEvent.SuccessState) state).getData()).getTransactionStatus());
        assertEquals("66001", model.getBookingId());
    }

    /** A complete booking reached from the checkout leaves for the home's events page; any other status only closes. */
    @Test
    public void completeBookingFromTheCheckoutFinishesOnTheEventsPage() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_details", "EV66002");
        bundle.putBoolean("from_summary", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        run = AppRun.withBackend(Paths.get("src/test/resources/event-booking-complete")).loggedIn().open(intent);

        status().finishBookingFlow();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(run.describe(), "MainActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1, next.getIntExtra("PAGE_NUMBER", 0));
        assertTrue(run.activity().isFinishing());
    }

    /** Opened without a booking id, the status says so and asks for nothing. */
    @Test
    public void statusWithoutABookingIdSaysSoAndAsksForNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend().loggedIn().open(intent);

        assertEquals("Invalid Id", ShadowToast.getTextOfLatestToast());
        for (BackendStandIn.Request request : run.backend.requests()) {
            assertTrue(request.toString(), !request.path.startsWith("/users/v2/event-bookings"));
        }
    }
}
