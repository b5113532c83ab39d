package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.adapter.EazyPointHistoryAdapter2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Arrays;

/** EazyPoints as its links open it (DeeplinkActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EazyPointsTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    private static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/" + path));
    }

    private boolean asked(String method, String path) {
        return run.backend.requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
    }

    /** An unlocked offer's sheet claims it, and the voucher dialog shows the code the server gives. */
    @Test
    public void claimingAnUnlockedOfferShowsItsVoucher() throws Exception {
        run = AppRun.withBackend().loggedIn().open(link("redemption"));
        run.tap("Coffee for two").tapInDialog("Claim");

        assertTrue(run.describe(), asked("POST", "/4.1/redeem/item/31"));
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("EAZY-VOUCHER-1"));
    }

    /** The pager's other tabs load how to earn points and the offers already claimed. */
    @Test
    public void tabsLoadHowToEarnAndClaimedOffers() throws Exception {
        run = AppRun.withBackend().loggedIn().open(link("redemption"));
        run.tap("How to earn").tap("Claimed");

        assertTrue(run.describe(), asked("GET", "/4.1/how-to-earn/eazypoints"));
        assertTrue(run.describe(), asked("GET", "/4.1/redemption/history"));
    }

    /** A used offer in the claimed tab shows its name beside its code. */
    @Test
    public void claimedInactiveOfferShowsItsName() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-claimed-inactive")).loggedIn().open(link("redemption"));
        run.tap("Claimed");

        assertTrue(run.describe(), run.texts().containsAll(Arrays.asList("Sunday brunch for four", "EAZY-USED-7")));
    }

    /** The points-summary link shows the customer's points and where they came from. */
    @Test
    public void pointsSummaryLinkShowsTheHistory() throws Exception {
        run = AppRun.withBackend().loggedIn().open(link("user/points-summary"));

        assertTrue(run.describe(), run.fragments().contains("EazyPointHistoryFragment"));
        assertTrue(run.describe(), asked("GET", "/4.1/customers/eazy/points"));
        assertTrue(run.describe(), run.texts().contains("Saffron Court"));
    }

    /** An expanded entry's "earn" button row, reused for another booking, shows that booking as plain text. */
    @Test
    public void earnButtonRowReusedForAnotherBookingIsPlainText() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-earn-button")).loggedIn().open(link("user/points-summary"));
        run.tap("Olive Bistro");
        RecyclerView bookings = bookings(run.activity().getWindow().getDecorView());
        EazyPointHistoryAdapter2.EazyPointBookingViewHolder holder =
                (EazyPointHistoryAdapter2.EazyPointBookingViewHolder) bookings.findViewHolderForAdapterPosition(0);
        ((EazyPointHistoryAdapter2) bookings.getAdapter()).onBindViewHolder(holder, 1);

        assertEquals("Earned 20", holder.getBinding().titleText.getText().toString());
        assertNull(holder.getBinding().titleText.getBackground());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.getBinding().titleText.getLayoutParams().width);
    }

    private static RecyclerView bookings(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof EazyPointHistoryAdapter2) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = bookings(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A card-points redemption that comes without bookings is listed with the rest of the history. */
    @Test
    public void redemptionWithoutBookingsIsListed() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-redemption")).loggedIn().open(link("user/points-summary"));

        assertTrue(run.describe(), run.texts().contains("Olive Bistro"));
        assertTrue(run.describe(), run.texts().contains("Saffron Court"));
    }

    /** Offers whose meta gives no terms are still listed. */
    @Test
    public void offersWithoutTermsAreListed() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-no-terms")).loggedIn().open(link("redemption"));

        assertTrue(run.describe(), run.texts().contains("Coffee for two"));
    }

    /** A points header that comes without its info list still opens with the offers. */
    @Test
    public void headerWithoutInfoStillShowsTheOffers() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-no-info")).loggedIn().open(link("redemption"));

        assertTrue(run.describe(), run.texts().contains("Coffee for two"));
    }

    /** A one-page offers reply, which has no links object, still lists its offers. */
    @Test
    public void offersWithoutLinksAreListed() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-unpaged")).loggedIn().open(link("redemption"));

        assertTrue(run.describe(), run.texts().contains("Dinner for two"));
    }

    /** A locked offer's sheet only names what unlocks it: nothing to claim, no redeem request. */
    @Test
    public void lockedOfferCannotBeClaimed() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-locked")).loggedIn().open(link("redemption"));
        run.tap("Dinner for two");

        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Unlocks after 2 bookings"));
        assertFalse(run.dialogTexts().toString(), run.dialogTexts().contains("Claim"));
        assertFalse(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.contains("redeem/item")));
    }

    /** The voucher dialog lists each of the voucher's details once, blank ones left out. */
    @Test
    public void voucherDialogListsEachDetailOnce() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-details")).loggedIn().open(link("redemption"));
        run.tap("Coffee for two").tapInDialog("Claim");

        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Valid on weekdays\nOne per table"));
    }

    /** A claim the server refuses shows its heading and message in the voucher dialog, no code. */
    @Test
    public void refusedClaimShowsTheServersReason() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/eazypoints-refused")).loggedIn().open(link("redemption"));
        run.tap("Coffee for two").tapInDialog("Claim");

        assertTrue(run.dialogTexts().toString(), run.dialogTexts().containsAll(Arrays.asList("Offer closed", "This offer has run out")));
        assertFalse(run.dialogTexts().toString(), run.dialogTexts().contains("EAZY-VOUCHER-1"));
    }
}
