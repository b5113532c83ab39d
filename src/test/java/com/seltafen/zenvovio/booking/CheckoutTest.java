/*
 * Exercises checkout by opening the restaurant page in GenericActivity against chosen backend data
 * and pressing bookNowBtn to reach the summary, a CheckoutFragment. Coupon tests open the offers
 * screen from the summary's coupon row and act on it. returnedTo then hands the offers screen's
 * result back to the summary by hand and reads the new pay label. Booking and payment tests tap
 * labels, then check which request was sent with which body and which screen or toast follows.
 */
package com.seltafen.zenvovio.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlato.databinding.CheckOfferBottomSheetBinding;
import com.renlato.databinding.ContentSearchBinding;
import com.renlato.databinding.CouponCodeBottomSheetBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.bottomdialogs.CheckoutFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendStandIn;

/**
 * Checkout of a restaurant's deal, reached as the user reaches it: the restaurant's page, its deal
 * booked with the page's book button, then the booking summary's own button and coupon row.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * The restaurant id put into the page's bundle.
     */
    private static final String CODE = "olive-bistro-connaught-place";
    /** A table deal paid at the restaurant: the booking needs no payment. */
    private static final Path DEALS = Paths.get("src/test/resources/deals");
    /** A prepaid deal of ₹720 a guest whose booking needs payment. */
    private static final Path PAID = Paths.get("src/test/resources/checkout-paid");
    /** A QSR voucher of ₹299, one to four a booking. */
    private static final Path VOUCHER = Paths.get("src/test/resources/checkout-voucher");
    /** A restaurant in festive mode whose vouchers are sold by date. */
    private static final Path FESTIVE = Paths.get("src/test/resources/cny");
    /** One bank card offer, for cards whose number starts with its bins. */
    private static final Path CARD_OFFER = Paths.get("src/test/resources/checkout-card-offer");
    /** No coupons: the server's list is null. */
    private static final Path NO_COUPONS = Paths.get("src/test/resources/checkout-no-coupons");

    private AppRun run;

    @After
    public void stop() {
        // Each test assigns run; teardown stops only its backend.
        if (run != null) run.backend.stop();
    }

    /**
     * The data paths reach AppRun.withBackend in the order given; tests list the specific case
     * first and DEALS last.
     */
    private AppRun detail(Path... data) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("id", CODE);
        bundle.putString("title", "Olive Bistro");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        return AppRun.withBackend(data).loggedIn().open(intent);
    }

    private AppRun checkout(Path... data) throws Exception {
        AppRun run = detail(data);
        // bookNowBtn on the restaurant page leads to the booking summary.
        run.activity().findViewById(com.renlato.R.id.bookNowBtn).performClick();
        return run.settle();
    }

    private BackendStandIn.Request sent(String method, String path) {
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (request.method.equals(method) && request.path.equals(path)) return request;
        }
        // Fails with the run's description when missing, so calling it without using its result
        // still asserts that the request was sent.
        throw new AssertionError(method + " " + path + " not sent\n" + run.describe());
    }

    /** Opens the apply-coupon screen from the summary's coupon row. */
    private Fragment offers() {
        // The coupon row is the root of couponView in the summary's binding.
        summary(run.activity()).mBinding.couponView.getRoot().performClick();
        run.settle();
        // Started for a result from the summary, the offers screen is not its task's root
        shadowOf(run.activity()).setIsTaskRoot(false);
        // The offers screen is then the first fragment of the top activity.
        return ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments().get(0);
    }

    /** Opens the apply-coupon screen and its enter-code sheet. */
    private CouponCodeBottomSheetBinding enterCode() {
        Fragment offers = offers();
        ContentSearchBinding screen = DataBindingUtil.getBinding(offers.requireView());
        // subtitleText opens the enter-code sheet, found under the tag coupon_code in the offers
        // fragment's child manager.
        screen.subtitleText.performClick();
        run.settle();
        Fragment sheet = offers.getChildFragmentManager().findFragmentByTag("coupon_code");
        return DataBindingUtil.getBinding(sheet.requireView());
    }

    @Test
    public void aFreeBookingIsConfirmedAndItsDetailOpens() throws Exception {
        // Deal 7001 from DEALS needs no payment, so "Book Now" must post the booking and move to
        // BookingDetailActivity.
        run = checkout(DEALS).tap("Book Now");

        assertTrue(sent("POST", "/4.2/bookings").body, sent("POST", "/4.2/bookings").body.contains("deal_id=7001"));
        assertEquals(run.describe(), "BookingDetailActivity", run.activity().getClass().getSimpleName());
    }

    @Test
    public void aPaidBookingHandsOverToPayment() throws Exception {
        // With PAID before DEALS the booked deal is 7002, whose button shows ₹720; the booking is
        // posted and PaymentOptionFragment follows.
        run = checkout(PAID, DEALS).tap("Pay ₹720");

        assertTrue(sent("POST", "/4.2/bookings").body, sent("POST", "/4.2/bookings").body.contains("deal_id=7002"));
        assertTrue(run.describe(), run.fragments().contains("PaymentOptionFragment"));
    }

    @Test
    public void aBookingPaidOnMobikwiksPageReturnsToTheLeadsStatus() throws Exception {
        run = checkout(Paths.get("src/test/resources/checkout-mobikwik"), Paths.get("src/test/resources/payment-options"), PAID, DEALS)
                .tap("Pay ₹720");
        // The payment options activity is kept so the wallet's result can be handed back to it.
        Activity options = run.activity();
        run.tap("MobiKwik");
        // Choosing the wallet must first fetch its checksum.
        sent("GET", "/4.0/payments/mobikwik/checksum");
        Activity wallet = run.activity();
        android.webkit.WebView web = ((com.renlato.databinding.WebPageBinding) DataBindingUtil.getBinding(
                ((android.view.ViewGroup) wallet.findViewById(android.R.id.content)).getChildAt(0))).webView;
        // The wallet page is loaded as data with a base URL, and that data must contain the
        // wallet's pay URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("https://wallet.example/pay"));

        // The wallet's page sends the browser back to the app's callback with the booking's lead.
        android.net.Uri callback = android.net.Uri.parse("https://www.bookingsite.example/telr/callback/webview/thankyou/88001");
        // redirect must report the callback as handled. The callback's last path segment, 88001,
        // is the lead id.
        assertTrue(AppRun.redirect(web, callback));
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).getResultCode());
        // Robolectric does not deliver a finished activity's result to its caller, so the wallet's
        // code and intent are passed to the options activity here.
        shadowOf(options).receiveResult(wallet.getIntent(), Activity.RESULT_OK, shadowOf(wallet).getResultIntent());
        run.settle();
        // The lead named in the callback, 88001, is then fetched.
        sent("GET", "/4.2/leads/88001");
        // The stand-in's lead holds no failure sheet: the handler's payment-error message
        assertEquals(options.getString(com.renlato.R.string.default_payment_error_msg),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewCardForABookingIsCheckedAgainstTheBookingsLead() throws Exception {
        // Chained taps go from the pay button to the add-card screen.
        run = checkout(Paths.get("src/test/resources/checkout-card"), PAID, DEALS).tap("Pay ₹720").tap("Add new card");
        Activity screen = run.activity();
        ((android.widget.TextView) screen.findViewById(com.renlato.R.id.cardNumberET)).setText("4111111111111111");
        ((android.widget.TextView) screen.findViewById(com.renlato.R.id.cvvET)).setText("123");
        // The expiry field opens a dialog whose "OK" accepts a value before paying.
        screen.findViewById(com.renlato.R.id.expiryET).performClick();
        run.settle().tapInDialog("OK");
        screen.findViewById(com.renlato.R.id.payButton).performClick();
        run.settle();

        // Card validation carries lead 88001, the lead of the paid booking.
        assertTrue(run.describe(), sent("POST", "/4.2/validate-card-offer").body.contains("lead_id=88001"));
        assertEquals(screen.getString(com.renlato.R.string.default_payment_error_msg),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlankCodeIsRefusedWithoutAsking() throws Exception {
        run = checkout(PAID, DEALS);
        CouponCodeBottomSheetBinding code = enterCode();
        // A whitespace-only code.
        code.couponInput.setText("   ");
        code.titleText.performClick();
        run.settle();

        // The error must show on inputLayout, and no applydiscountcoupons request may be recorded.
        assertEquals("Invalid coupon", String.valueOf(code.inputLayout.getError()));
        assertTrue(run.describe(), run.backend.requests().stream().noneMatch(r -> r.path.contains("applydiscountcoupons")));
    }

    @Test
    public void aCodeEnteredOnTheOffersScreenLowersThePayableAmount() throws Exception {
        run = checkout(PAID, DEALS);
        Activity summary = run.activity();
        CouponCodeBottomSheetBinding code = enterCode();
        code.couponInput.setText("UPI10");
        code.titleText.performClick();
        run.settle();

        // The code is sent to customer 17's applydiscountcoupons endpoint.
        assertTrue(sent("POST", "/4.1/customers/17/applydiscountcoupons").body.contains("UPI10"));
        // 10% of ₹720 off
        assertEquals("Pay ₹648", returnedTo(summary));
    }

    /** The offers screen closes with the coupon, which Android hands back to the summary beneath: its pay button. */
    private String returnedTo(Activity summary) {
        // The offers activity must be finishing. Its result code and intent go to the summary,
        // whose actionText then holds the recomputed pay label.
        Activity offers = run.activity();
        assertTrue(run.describe(), offers.isFinishing());
        shadowOf(summary).receiveResult(offers.getIntent(), shadowOf(offers).getResultCode(), shadowOf(offers).getResultIntent());
        return summary(summary).mBinding.actionText.getText().toString();
    }

    @Test
    public void aListedCouponIsAppliedFromItsDetailSheet() throws Exception {
        run = checkout(PAID, DEALS);
        Activity summary = run.activity();
        offers();
        // "View details" opens the coupon's detail sheet, confirmed by its "Valid once per user"
        // text before "Apply coupon" is tapped.
        run.tap("View details");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Valid once per user"));
        run.tapInDialog("Apply coupon");

        // The saving the listing gives, ₹150, off ₹720
        assertEquals("Pay ₹570", returnedTo(summary));
    }

    @Test
    public void aCardOfferAppliesOnlyOnceACardOfItsBinIsEntered() throws Exception {
        run = checkout(CARD_OFFER, PAID, DEALS);
        Activity summary = run.activity();
        Fragment offers = offers();
        // "Apply" on the card offer opens a sheet tagged check_offer in the offers fragment's
        // child manager.
        run.tap("Apply");
        CheckOfferBottomSheetBinding card = DataBindingUtil.getBinding(
                offers.getChildFragmentManager().findFragmentByTag("check_offer").requireView());
        card.searchInput.setText("1111 2222");
        // A number whose first digits miss the offer's bins keeps the sheet's title disabled.
        // Matching digits let "Apply coupon" go ahead, and 720 − 72 leaves 648.
        assertFalse(card.title.isEnabled());
        card.searchInput.setText("4567 8901");
        run.settle().tapInDialog("Apply coupon");

        assertEquals("Pay ₹648", returnedTo(summary));
    }

    @Test
    public void aCardNumberPastedWholeIsCheckedAgainstTheOffersBins() throws Exception {
        run = checkout(CARD_OFFER, PAID, DEALS);
        Fragment offers = offers();
        run.tap("Apply");
        CheckOfferBottomSheetBinding card = DataBindingUtil.getBinding(
                offers.getChildFragmentManager().findFragmentByTag("check_offer").requireView());
        // Eight digits typed without the space must still be checked against the bins.
        card.searchInput.setText("45678901");

        assertTrue(card.title.isEnabled());
    }

    @Test
    public void theOffersScreenOpensAndSearchesWhenNoCouponsAreListed() throws Exception {
        run = checkout(NO_COUPONS, PAID, DEALS);
        ContentSearchBinding screen = DataBindingUtil.getBinding(offers().requireView());
        // Even with a null coupon list, typing into couponInput must leave searchInput visible.
        screen.couponInput.setText("UPI");
        run.settle();

        assertEquals(android.view.View.VISIBLE, screen.searchInput.getVisibility());
    }

    private static CheckoutFragment summary(Activity activity) {
        // The summary is taken as the activity's first fragment; any other first fragment makes
        // the cast throw.
        return (CheckoutFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void redeemedPointsComeOffThePayableAmountAndAreBooked() throws Exception {
        run = checkout(PAID, DEALS);
        // The points checkbox in the summary's header opens a dialog whose "Apply" redeems them.
        summary(run.activity()).mBinding.headerLayout.checkBox.performClick();
        run.settle().tapInDialog("Apply");

        // 120 points at ₹0.1 each off ₹720
        run.tap("Pay ₹708");
        // The booking must carry points=120.
        assertTrue(sent("POST", "/4.2/bookings").body, sent("POST", "/4.2/bookings").body.contains("points=120"));
    }

    @Test
    public void aVoucherIsBookedThroughTheCouponsRequestAndPaid() throws Exception {
        // "Add" puts the ₹299 voucher in the cart before bookNowBtn opens the summary.
        run = detail(VOUCHER, DEALS).tap("Add");
        run.activity().findViewById(com.renlato.R.id.bookNowBtn).performClick();
        run.settle().tap("Pay ₹299");

        String body = sent("POST", "/4.4/coupons").body;
        // The body is form-encoded, so the brackets of multi_cart_deals[0][id] appear as %5B and
        // %5D. The voucher must go through /4.4/coupons with neither deal_id nor a date.
        assertTrue(body, body.contains("multi_cart_deals%5B0%5D%5Bid%5D=7003") && !body.contains("deal_id") && !body.contains("date="));
        assertTrue(run.describe(), run.fragments().contains("PaymentOptionFragment"));
    }

    @Test
    public void aFestiveVoucherIsBookedForItsDate() throws Exception {
        run = detail(FESTIVE).tap("Add").tap("Book Now");
        // The summary's actionText is clicked directly rather than tapped by its label.
        summary(run.activity()).mBinding.actionText.performClick();
        run.settle();

        String body = sent("POST", "/4.4/coupons").body;
        // The body must carry the festive voucher's date and, for the first cart entry, id 8101
        // with quantity 2.
        assertTrue(body, body.contains("date=2027-02-10") && body.contains("multi_cart_deals%5B0%5D%5Bid%5D=8101"));
        assertTrue(body, body.contains("multi_cart_deals%5B0%5D%5Bqty%5D=2"));
    }
}
