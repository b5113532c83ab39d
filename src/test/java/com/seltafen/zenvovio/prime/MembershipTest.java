/*
 * Tests the membership screens by launching GenericActivity with a chosen fragment name, or a
 * browsable VIEW link, against a backend that AppRun serves from resource directories. Assertions
 * then check what the backend recorded, the visible or dialog texts, the next started intent and
 * the open fragments. Each test builds its own AppRun, and the shared teardown stops that run's
 * backend. Tests of the plans sheet, the sale sheet or the benefit sheets pass a second resource
 * directory alongside DATA. Tests that build a sheet themselves reach into the activity's
 * FragmentManager to find it.
 */
package com.seltafen.zenvovio.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.renlato.databinding.PrimeSaleBottomSheetBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.model.PrimeSelectedData;
import com.seltafen.zenvovio.prime.bottomsheet.PrimePlansBottomSheet;
import com.seltafen.zenvovio.prime.bottomsheet.PrimeSaleBottomSheet;
import com.seltafen.zenvovio.prime.fragment.PrimeSubscriptionsFragment;
import com.seltafen.zenvovio.prime.viewmodel.PrimeSubscriptionViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendStandIn;

/**
 * Membership and the partner card as the app opens them: GenericActivity with the screen's
 * AttachFragment value, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * Relative path, so it resolves against the working directory; tests must run from the module
     * root for the backend to find its data.
     */
    private static final Path DATA = Paths.get("src/test/resources/membership");
    private AppRun run;

    /**
     * JUnit makes a fresh instance per test, so run is null only when opening the app threw before
     * assignment; the guard then skips the stop.
     */
    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    /**
     * GenericActivity reads the fragment name from "fragment" and its arguments from "bundle";
     * every screen here gets an empty argument bundle.
     */
    private static Intent screen(GenericActivity.AttachFragment fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", fragment.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        return intent;
    }

    /**
     * Scans every request the backend recorded and stops at the first one whose method and path
     * both match exactly, so a longer path with the same prefix does not count.
     */
    private boolean got(String method, String path) {
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (method.equals(request.method) && request.path.equals(path)) return true;
        }
        return false;
    }

    /** Taps the shown text view with exactly this text (the nearest clickable view holding it). */
    private static boolean click(View view, String text) {
        // Text must match whole, so "Buy Prime" does not match a longer label; the walk climbs to
        // the nearest clickable ancestor because labels are often children of the clickable row.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // performClick returns true only when a click listener ran, which is why callers can
            // assert on the result.
            return view.performClick();
        }
        // Depth-first; the first matching view ends the search, so later views with the same text
        // are never clicked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A non-member's landing loads the city's plans and shows the plan the server selects. */
    @Test
    public void landingShowsTheSelectedPlanAndBuyingOpensCheckout() throws Exception {
        // The landing is opened for a logged-in user, so the request is expected to carry that
        // user's city in its path.
        run = AppRun.withBackend(DATA).loggedIn().open(screen(GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT));

        assertTrue(got("GET", "/4.5/prime/landing/delhi-ncr"));
        assertTrue(run.texts().toString(), run.texts().contains("Buy Prime"));
        // Accepts the price with or without the grouping comma, so the check holds either way it
        // is formatted.
        assertTrue(run.texts().toString(), run.texts().stream().anyMatch(t -> t.contains("1,999") || t.contains("1999")));

        // The click result is not asserted here; the started checkout intent checked below proves
        // the tap landed.
        click(run.activity().getWindow().getDecorView(), "Buy Prime");
        // Pops the next intent the shadow application recorded; it is null if nothing was started,
        // and the next line would then throw.
        Intent checkout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GenericActivity.AttachFragment.CHECKOUT_FRAGMENT.getFragmentName(), checkout.getStringExtra("fragment"));
        // The chosen plan travels to checkout as a Serializable under "selected_prime_data" inside
        // the "bundle" extra.
        PrimeSelectedData selected = (PrimeSelectedData) checkout.getBundleExtra("bundle").getSerializable("selected_prime_data");
        assertEquals("Prime for 12 months", selected.primePlanModel.getTitle());
    }

    /** A card holder's landing shows the card header, the reward points and the terms row. */
    @Test
    public void cardUserLandingShowsCardAndPoints() throws Exception {
        run = AppRun.withBackend(DATA).loggedIn().open(screen(GenericActivity.AttachFragment.CARD_USER_LANDING_FRAGMENT));

        assertTrue(got("GET", "/4.2/customers/" + AppRun.USER_ID + "/card-user-details"));
        assertTrue(run.texts().toString(), run.texts().contains("Your Signature card"));
        assertTrue(run.texts().toString(), run.texts().contains("1250"));
        assertTrue(run.texts().toString(), run.texts().contains("Terms and conditions"));
    }

    /** A plan picked in the plans sheet goes to checkout at its own payable amount. */
    @Test
    public void aPlanPickedInThePlansSheetIsPaidAtItsPrice() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/membership-plans"), DATA).loggedIn()
                .open(screen(GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT)).tap("\u20b91,999");
        // findFirst().get() throws if the tap on the price did not open the plans sheet, which
        // makes a missing sheet fail here.
        View sheet = ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PrimePlansBottomSheet).findFirst().get().requireView();

        assertTrue(click(sheet, "Prime for 3 months"));
        assertTrue(click(sheet, "Buy Prime"));
        // Settling lets the navigation started by the tap finish before the fragments and texts
        // are read.
        run.settle();
        assertTrue(run.describe(), run.fragments().contains("CheckoutFragment"));
        // The 3-month plan's payable amount must appear on checkout, rather than the 12-month
        // price the landing selected.
        assertTrue(run.describe(), run.texts().containsAll(Arrays.asList("Prime for 3 months", "Pay \u20b9707")));
    }

    /** A plan confirmed in the plans sheet while the sale sheet is open shows its title and prices there. */
    @Test
    public void aPlanConfirmedInThePlansSheetUpdatesTheSaleSheet() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/membership-plans"), DATA).loggedIn()
                .open(screen(GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT));
        FragmentManager manager = ((FragmentActivity) run.activity()).getSupportFragmentManager();
        // The sale sheet is shown before the plans sheet opens, so confirming a plan has an open
        // sale sheet to update.
        PrimeSaleBottomSheet sale = PrimeSaleBottomSheet.Companion.newInstance(new Bundle());
        sale.show(manager, null);
        run.tap("\u20b91,999");
        View sheet = manager.getFragments().stream()
                .filter(fragment -> fragment instanceof PrimePlansBottomSheet).findFirst().get().requireView();

        assertTrue(click(sheet, "Prime for 3 months"));
        assertTrue(click(sheet, "Buy Prime"));
        // Reads the sale sheet's bound views straight from its data binding, with no further
        // settle, so the update must happen as the tap is handled.
        PrimeSaleBottomSheetBinding texts = DataBindingUtil.findBinding(sale.requireView());
        assertEquals("Prime for 3 months", texts.totalText.getText().toString());
        assertEquals("799", texts.titleText.getText().toString());
        assertEquals("599", texts.actionText.getText().toString());
    }

    /** A price on the sale sheet opens the plans the sheet was given: they are listed and one can be bought. */
    @Test
    public void aPriceOnTheSaleSheetListsItsPlans() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/membership-plans"), DATA).loggedIn()
                .open(screen(GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT));
        FragmentManager manager = ((FragmentActivity) run.activity()).getSupportFragmentManager();
        Fragment landing = manager.getFragments().stream().filter(fragment -> fragment instanceof PrimeSubscriptionsFragment).findFirst().get();
        Bundle plans = new Bundle();
        // The view model is taken with the landing fragment as owner, so it is the instance that
        // fragment filled; the copy into an ArrayList gives the bundle a Serializable list.
        plans.putSerializable("planItems", new ArrayList<>(new ViewModelProvider(landing).get(PrimeSubscriptionViewModel.class).getSubscriptionData().getPlanItems()));
        PrimeSaleBottomSheet sale = PrimeSaleBottomSheet.Companion.newInstance(plans);
        sale.show(manager, null);
        // The sale sheet's views exist only once the show transaction has run, which settle allows
        // before the click.
        run.settle();
        assertTrue(click(sale.requireView(), "\u20b9600"));
        run.settle();
        View sheet = manager.getFragments().stream()
                .filter(fragment -> fragment instanceof PrimePlansBottomSheet).findFirst().get().requireView();

        assertTrue(click(sheet, "Prime for 3 months"));
        assertTrue(click(sheet, "Buy Prime"));
        run.settle();
        assertTrue(run.describe(), run.fragments().contains("CheckoutFragment"));
    }

    /**
     * Buying the plan posts its lead and hands its SDK payload to the payment; the stand-in answers
     * unpaid, the app reads the lead's status (failed) and says the payment failed.
     */
    @Test
    public void buyingThePlanPostsItsLeadAndEndsUnpaid() throws Exception {
        run = AppRun.withBackend(DATA).loggedIn().open(screen(GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT));
        run.tap("Buy Prime");
        assertTrue(run.describe(), run.fragments().contains("CheckoutFragment"));

        // Checkout for the default 12-month plan shows this label; the lead it posts must carry
        // subscription_plan=12.
        run.tap("Pay \u20b92,359");
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request -> request.method.equals("POST")
                && request.path.equals("/4.3/prime-subscription") && request.body.contains("subscription_plan=12")));
        // The lead id in this path comes from the backend's answer to the lead post in DATA.
        assertTrue(run.describe(), got("GET", "/4.2/prime-subscription/leads/77001"));
        // The toast, and the absence of the confirmation screen, show the unpaid result reached
        // the user.
        assertEquals("Default payment error", ShadowToast.getTextOfLatestToast());
        assertFalse(run.describe(), run.fragments().contains("PaymentConfirmationFragment"));
    }

    /** The membership link with prime_user_detail opens the member screen. */
    @Test
    public void memberLinkOpensTheMemberScreen() throws Exception {
        // The link is sent with CATEGORY_BROWSABLE, as a browser would send it;
        // prime_user_detail=1 selects the member screen.
        run = AppRun.withBackend(DATA).loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/premium-prime-dining?prime_user_detail=1")).addCategory(Intent.CATEGORY_BROWSABLE));

        assertTrue(run.describe(), got("GET", "/4.4/prime-destination"));
        assertTrue(run.describe(), run.fragments().contains("PrimeUserFragment"));
    }

    /**
     * Responses for the benefit, offer and FAQ sheets, served together with DATA.
     */
    private static final Path SHEETS = Paths.get("src/test/resources/membership-sheets");

    /** A non-member's elite benefit sheet offers Prime; its button buys the selected plan. */
    @Test
    public void eliteBenefitSheetLeadsANonMemberToCheckout() throws Exception {
        // Tapping the benefit row opens its sheet as a dialog, which is why the following checks
        // read dialogTexts.
        run = AppRun.withBackend(SHEETS, DATA).loggedIn().open(screen(GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT))
                .tap("Free dessert at partner cafes");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("A dessert on us"));

        // The sheet's button must lead to the same checkout as the landing's buy button, shown by
        // the same 12-month amount.
        run.tapInDialog("Be zenvovio prime");
        assertTrue(run.describe(), run.fragments().contains("CheckoutFragment"));
        assertTrue(run.describe(), run.texts().contains("Pay \u20b92,359"));
    }

    /** A member's hotel offer sheet generates the coupon for their subscription and shows its code. */
    @Test
    public void hotelOfferSheetGeneratesAMembersCoupon() throws Exception {
        run = AppRun.withBackend(SHEETS, DATA).loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/premium-prime-dining?prime_user_detail=1")).addCategory(Intent.CATEGORY_BROWSABLE));
        // tap returns the run, so the offer row and the dialog button are tapped in one chain.
        run.tap("A night at a partner hotel").tapInDialog("Generate coupon");

        // The coupon request names the offer item in its path and the member's subscription id in
        // its body.
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request -> request.method.equals("POST")
                && request.path.equals("/4.2/redeem/item/41") && request.body.contains("customer_subscription_id=5501")));
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("PRIME-VOUCHER-1"));
    }

    /** A question of the member screen's FAQ opens the terms sheet with its answer. */
    @Test
    public void faqQuestionOpensItsAnswer() throws Exception {
        run = AppRun.withBackend(SHEETS, DATA).loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/premium-prime-dining?prime_user_detail=1")).addCategory(Intent.CATEGORY_BROWSABLE));
        // The question is a row on the member screen; its answer appears in the terms sheet opened
        // as a dialog.
        run.tap("Can I cancel?");

        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Yes, any time before renewal."));
    }

    /** The plans sheet shows each plan's price, its struck-through old price and, past a month, its monthly share. */
    @Test
    public void plansSheetShowsThePricesOfEachPlan() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/membership-plans"), DATA).loggedIn()
                .open(screen(GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT)).tap("\u20b91,999");

        // Covers all three kinds of price text: current prices, struck-through old prices and
        // per-month shares, which have a space after the currency sign.
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().containsAll(Arrays.asList(
                "\u20b9599", "\u20b9799", "Per month price \u20b9 199", "\u20b92,999", "Per month price \u20b9 166")));
    }
}
