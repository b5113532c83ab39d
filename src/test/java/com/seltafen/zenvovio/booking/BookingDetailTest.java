package com.seltafen.zenvovio.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.BookingDetailActivity;
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment;
import com.seltafen.zenvovio.util.FontUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * Booking detail as the booking list opens it (BookingDetailActivity with the booking's action
 * url), against the backend stand-in's booking 55501.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private static Intent detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailActivity.class);
        intent.putExtra("actionUrl", "bookings/55501");
        intent.putExtra("id", "55501");
        intent.putExtra("MAIN_ACTIVITY_CALL", true);
        intent.putExtra("fragment", NewBookingDetailFragment.class.getSimpleName());
        return intent;
    }

    /** The detail asks for the booking by its action url and shows its id and restaurant. */
    @Test
    public void detailLoadsTheBookingAndShowsItsRestaurant() throws Exception {
        run = AppRun.withBackend().loggedIn().open(detail());

        boolean asked = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            asked |= "GET".equals(request.method) && request.path.equals("/4.0/bookings/55501");
        }
        assertTrue(run.backend.requests().toString(), asked);
        assertTrue(run.texts().toString(), run.texts().contains("Booking ID: 55501"));
        assertTrue(run.texts().toString(), run.texts().contains("Olive Bistro"));
    }

    /** Of the restaurant and voucher discounts only the restaurant's is shown, beside the payment one. */
    @Test
    public void savingsShowTheRestaurantDiscountOverTheVoucherOne() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/savings")).loggedIn().open(detail());

        List<String> texts = run.texts();
        assertTrue(texts.toString(), texts.contains("Restaurant offer") && texts.contains("₹250") && texts.contains("Card offer"));
        assertFalse(texts.toString(), texts.contains("Voucher offer"));
    }

    /** A deal whose payment offers list is empty keeps the detail open once the offers' auto-scroll is due. */
    @Test
    public void emptyPaymentOffersKeepTheDetailOpen() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/booking-no-offers")).loggedIn().open(detail());
        Thread.sleep(3500);
        run.settle();

        assertTrue(run.texts().toString(), run.texts().contains("Olive Bistro"));
    }

    /** The card banner the server pairs with a booking (its button unnamed, so "Apply now") applies and opens the card landing. */
    @Test
    public void cardBannerAppliesForTheCardAndOpensItsLanding() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/card-banner")).loggedIn().open(detail());
        assertTrue(run.texts().toString(), run.texts().contains("Get 5% back with the IndusInd card"));
        run.tap("Apply now");

        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.method.equals("POST") && request.path.equals("/4.2/apply-for-indusind-card")));
        assertTrue(run.describe(), run.fragments().contains("CardLandingFragment"));
    }

    /** A savings row that showed a bold line, reused for a plain one, shows it in the regular weight. */
    @Test
    public void aReusedSavingsRowDropsTheBoldWeight() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/savings-rows")).loggedIn().open(detail());

        ArrayList<View> shown = new ArrayList<>();
        run.activity().getWindow().getDecorView().findViewsWithText(shown, "Restaurant discount", View.FIND_VIEWS_WITH_TEXT);
        TextView name = (TextView) shown.get(0);
        RecyclerView rows = (RecyclerView) name.getParent().getParent();
        RecyclerView.Adapter adapter = rows.getAdapter();
        adapter.onBindViewHolder(rows.findContainingViewHolder(name), 1);

        assertEquals("Taxes", name.getText().toString());
        assertSame(FontUtils.getTypeface(FontUtils.Style.REGULAR), name.getTypeface());
    }
}
