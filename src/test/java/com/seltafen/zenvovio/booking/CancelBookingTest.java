/*
 * Opens booking 55501's detail, taps cancelBookingTV and finds CancelBookingBottomSheet one level
 * down among child fragments. It checks that a similar restaurant is listed there, then confirms
 * through the sheet's titleText. The test passes when any recorded PUT to the booking carries
 * status=cancelled and no reason field.
 */
package com.seltafen.zenvovio.booking;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlato.R;
import com.renlato.databinding.CancelBookingSheetBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.BookingDetailActivity;
import com.seltafen.zenvovio.bottomdialogs.CancelBookingBottomSheet;
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/**
 * Cancelling a booking from its detail: "Cancel booking" loads similar restaurants into the cancel
 * sheet, and confirming there sends the cancel request for the booking (no reason is picked there, so none is sent).
 */
@RunWith(RobolectricTestRunner.class)
public class CancelBookingTest {

    private AppRun run;

    @After
    public void stop() {
        // Guarded because a failed open leaves run null.
        if (run != null) run.stop();
    }

    @Test
    public void confirmingTheSheetCancelsTheBooking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailActivity.class);
        intent.putExtra("actionUrl", "bookings/55501");
        intent.putExtra("id", "55501");
        intent.putExtra("MAIN_ACTIVITY_CALL", true);
        intent.putExtra("fragment", NewBookingDetailFragment.class.getSimpleName());
        run = AppRun.withBackend().loggedIn().open(intent);

        run.activity().findViewById(R.id.cancelBookingTV).performClick();
        run.settle();
        // Only children of top-level fragments are searched, and a later match replaces an earlier
        // one; a sheet nested deeper leaves this null.
        CancelBookingBottomSheet sheet = null;
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof CancelBookingBottomSheet) sheet = (CancelBookingBottomSheet) child;
            }
        }
        assertNotNull(run.describe(), sheet);
        // A similar restaurant's name from the backend data must appear inside the sheet.
        assertNotNull(run.dialogTexts().toString(), MyBookingsTest.findText(sheet.requireView(), "Pasta Street"));
        CancelBookingSheetBinding binding = DataBindingUtil.getBinding(sheet.requireView());
        // The sheet's titleText serves as the confirm control.
        binding.titleText.performClick();
        run.settle();

        // Any single request may satisfy every condition; the |= keeps true once one does.
        boolean cancelled = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            cancelled |= "PUT".equals(request.method) && request.path.equals("/4.3/bookings/55501")
                    && request.body.contains("status=cancelled") && !request.body.contains("reason=");
        }
        assertTrue(run.describe(), cancelled);
    }
}
