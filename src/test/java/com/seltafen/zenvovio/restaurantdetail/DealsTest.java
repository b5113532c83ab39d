/*
 * Opens a restaurant's page through GenericActivity and AppRun, with the backend answering from
 * one folder per test. Each test checks which slots and offers requests go out and what the page
 * then shows or opens. Folders that vary a single answer are passed ahead of DEALS, which supplies
 * the remaining answers. sent filters the recorded requests by path, so an assertion can look at
 * the slots, offers or deals calls alone.
 */
package com.seltafen.zenvovio.restaurantdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * The deals part of a restaurant's page, opened as the app opens it from a listing: the slots of
 * the chosen date are fetched, one slot is chosen, and the deals of that slot are fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    /**
     * The restaurant code goes both into the opening bundle and into every expected request path.
     */
    private static final String CODE = "olive-bistro-connaught-place";
    /** A bookable restaurant with slot timings (8:00 PM flagged) and one table deal. */
    private static final Path DEALS = Paths.get("src/test/resources/deals");
    /** The same slots with none flagged. */
    private static final Path UNFLAGGED = Paths.get("src/test/resources/deals-unflagged");
    /** The slots request refused: bookings closed for the date. */
    private static final Path CLOSED = Paths.get("src/test/resources/deals-closed");
    /** The slots of the date come back empty. */
    private static final Path NO_SLOTS = Paths.get("src/test/resources/deals-noslots");
    /** The slots with the walk-in offers, whose bill is paid through the app. */
    private static final Path WALK_IN = Paths.get("src/test/resources/deals-walkin");
    /** The same deal without a banner title. */
    private static final Path UNTITLED = Paths.get("src/test/resources/deals-untitled");

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private static Intent detail() {
        Bundle bundle = new Bundle();
        bundle.putString("id", CODE);
        bundle.putString("title", "Olive Bistro");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * Matches the whole path for any method and keeps request order; no match gives an empty list
     * rather than failing.
     */
    private List<BackendStandIn.Request> sent(String path) {
        List<BackendStandIn.Request> found = new ArrayList<>();
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (request.path.equals(path)) found.add(request);
        }
        return found;
    }

    @Test
    public void dealsOfTheFlaggedSlotAreFetched() throws Exception {
        run = AppRun.withBackend(DEALS).loggedIn().open(detail()).settle();

        assertTrue(run.backend.requests().toString(), !sent("/5.2/restaurants/" + CODE + "/slots").isEmpty());
        List<BackendStandIn.Request> offers = sent("/5.2/restaurants/" + CODE + "/offers");
        // Non-emptiness is asserted before the loop, because a loop over no requests would pass
        // without checking a single time.
        assertTrue(run.backend.requests().toString(), !offers.isEmpty());
        // Every offers request must carry 20:00:00, which is the flagged 8:00 PM slot in 24-hour
        // form, not just the last request.
        for (BackendStandIn.Request request : offers) assertTrue(request.query, request.query.contains("time=20:00:00"));
    }

    @Test
    public void withNoSlotFlaggedTheFirstSlotIsChosen() throws Exception {
        run = AppRun.withBackend(UNFLAGGED, DEALS).loggedIn().open(detail()).settle();

        List<BackendStandIn.Request> offers = sent("/5.2/restaurants/" + CODE + "/offers");
        assertTrue(run.backend.requests().toString(), !offers.isEmpty());
        // With no slot flagged, the choice falls to the first slot, 7:30 PM, sent as 19:30:00 in
        // every offers request.
        for (BackendStandIn.Request request : offers) assertTrue(request.query, request.query.contains("time=19:30:00"));
    }

    @Test
    public void refusedSlotsShowTheReasonAndFetchNoDeals() throws Exception {
        run = AppRun.withBackend(CLOSED, DEALS).loggedIn().open(detail()).settle();

        // The refusal's message reaches the page as text, and with no slot chosen there is no
        // offers request at all.
        assertTrue(run.texts().toString(), run.texts().contains("Bookings are closed for today"));
        assertTrue(run.backend.requests().toString(), sent("/5.2/restaurants/" + CODE + "/offers").isEmpty());
    }

    @Test
    public void aDealWithoutABannerTitleIsShown() throws Exception {
        run = AppRun.withBackend(UNTITLED, DEALS).loggedIn().open(detail()).settle();

        // The deal is still listed by its offer text when its banner title is missing.
        assertTrue(run.texts().toString(), run.texts().contains("20% off on total bill"));
    }

    @Test
    public void bookingTheShownDealGoesOnToCheckout() throws Exception {
        run = AppRun.withBackend(DEALS).loggedIn().open(detail()).settle();

        // Clicks the button view directly and then settles, so the checkout fragment has been
        // attached before the check.
        run.activity().findViewById(com.renlato.R.id.bookNowBtn).performClick();
        run.settle();

        assertTrue(run.fragments().toString(), run.fragments().contains("CheckoutFragment"));
    }

    @Test
    public void theDateAndGuestsRowOpensThePicker() throws Exception {
        run = AppRun.withBackend(DEALS).loggedIn().open(detail()).settle();

        run.activity().findViewById(com.renlato.R.id.datePaxBgView).performClick();
        run.settle();

        assertTrue(run.fragments().toString(), run.fragments().contains("SelectDataPaxSheet"));
    }

    @Test
    public void aDateWithNoSlotsStillOpensThePicker() throws Exception {
        run = AppRun.withBackend(NO_SLOTS, DEALS).loggedIn().open(detail()).settle();

        // The date row opens the picker sheet even when the chosen date returned no slots.
        run.activity().findViewById(com.renlato.R.id.datePaxBgView).performClick();
        run.settle();

        assertTrue(run.fragments().toString(), run.fragments().contains("SelectDataPaxSheet"));
    }

    @Test
    public void payingABillOfOnlyADecimalPointAsksForAnAmount() throws Exception {
        run = AppRun.withBackend(WALK_IN, DEALS).loggedIn().open(detail()).settle();

        ((TextView) run.activity().findViewById(com.renlato.R.id.enter_amount_text)).setText(".");
        run.activity().findViewById(com.renlato.R.id.pay_bill).performClick();
        run.settle();

        // ShadowToast reports the latest toast shown, so this must be the last one the click
        // produced.
        assertEquals("Enter an amount to proceed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allDealsListTheRestaurantsDeals() throws Exception {
        // The all-deals screen reads its own bundle keys: the code, a currency symbol, the
        // restaurant's name and a fixed date.
        Bundle bundle = new Bundle();
        bundle.putString("id", CODE);
        bundle.putString("Currency", "₹");
        bundle.putString("res_name", "Olive Bistro");
        bundle.putString("date", "2026-12-20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.INACTIVE_DEAL_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        run = AppRun.withBackend(DEALS).loggedIn().open(intent).settle();

        // This screen asks the 4.1 deals path, not the 5.2 offers path the detail page uses.
        assertTrue(run.backend.requests().toString(), !sent("/4.1/restaurants/" + CODE + "/deals").isEmpty());
        assertTrue(run.texts().toString(), run.texts().contains("20% off on total bill"));
    }
}
