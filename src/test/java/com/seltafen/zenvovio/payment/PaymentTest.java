/*
 * Drives the PayEazy bill flow through real activities and fragments against a backend that
 * answers from folders of files. payEazy opens the PayEazy screen for one restaurant, with the
 * test's folders listed ahead of the shared payeazy folder; summary types a 1200 bill, pays it and
 * returns the summary fragment. The tests then tap the summary's pay button and check which
 * requests reached the backend, which fragments and texts show, and which toast appears last.
 * Other tests open the passbook, the add-card screen or the profile's saved cards the same way,
 * through GenericActivity's fragment extra. Tests that need answers of their own write them into a
 * temporary folder placed first.
 */
package com.seltafen.zenvovio.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;
import com.renlato.databinding.NewPayeazyFragmentBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.fragment.PayEazyFragment;
import com.seltafen.zenvovio.summary.fragment.PayEazySummaryFragment;
import com.seltafen.zenvovio.util.StringUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Paying a bill from the summary: the lead's answer either hands its SDK payload to the payment
 * SDK or opens the payment options; the payment stand-ins answer failed, and the app polls the
 * bill's status and shows the failure the server holds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * The app run for the current test; each test replaces it and stop() ends it.
     */
    private AppRun run;

    /**
     * Holds answer files that a test writes while it runs; JUnit deletes the folder after each
     * test.
     */
    @org.junit.Rule
    public org.junit.rules.TemporaryFolder temp = new org.junit.rules.TemporaryFolder();

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /** The PayEazy screen for the user's booking at Olive Bistro, as the booking list opens it. */
    private NewPayeazyFragmentBinding payEazy(String... folder) throws Exception {
        // The restaurant id goes under the same bundle key the booking list uses.
        Bundle bundle = new Bundle();
        bundle.putString("Restaurant ID", "olive-bistro-connaught-place");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        // GenericActivity chooses the fragment to attach from this name extra and passes the
        // bundle on to it.
        intent.putExtra("fragment", GenericActivity.AttachFragment.PAYEAZY_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        // One slot more than the folders given, so the shared payeazy folder always comes last,
        // after every test-specific one.
        Path[] folders = new Path[folder.length + 1];
        // Folder names are resolved against src/test/resources relative to the working directory.
        for (int i = 0; i < folder.length; i++) folders[i] = Paths.get("src/test/resources").resolve(folder[i]);
        folders[folder.length] = Paths.get("src/test/resources/payeazy");
        run = AppRun.withBackend(folders).loggedIn().open(intent);
        // The binding is looked up from the fragment's root view, so the fragment must already
        // have its view when open returns.
        return DataBindingUtil.getBinding(find(PayEazyFragment.class).requireView());
    }

    /** Types the bill amount, pays it and returns the summary it opens. */
    private PayEazySummaryFragment summary(String... folder) throws Exception {
        NewPayeazyFragmentBinding binding = payEazy(folder);
        // 1200 is the bill that every amount in the summary and payment tests is derived from.
        binding.amountInput.setText("1200");
        binding.payButton.performClick();
        run.settle();
        // Throws, with the screen described, if paying did not open the summary.
        return find(PayEazySummaryFragment.class);
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Searches only the current activity's top-level support fragments and returns the first
        // one of the type; nested child fragments are not searched.
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // The failure carries run.describe(), so a missing screen shows what was on screen
        // instead.
        throw new AssertionError("no " + type.getSimpleName() + "\n" + run.describe());
    }

    private boolean requested(String path) {
        // True when any recorded request has exactly this path, whatever its body.
        return run.backend.requests().stream().anyMatch(request -> request.path.equals(path));
    }

    @Test
    public void sdkPaymentThatFailsPollsTheBillAndShowsTheServersFailureSheet() throws Exception {
        // payment-sdk makes the lead's answer carry an SDK payload, so the tap goes to the payment
        // SDK and not to the options list.
        summary("payment-sdk").binding.buttonText.performClick();
        run.settle();

        // The failed SDK answer is followed by a status request for lead 88001, and the failure
        // sheet shows what the server holds for it.
        assertTrue(run.describe(), requested("/4.3/payeazy-lead/88001"));
        assertTrue(run.describe(), run.fragments().contains("PaymentErrorBottomSheet"));
        assertFalse(run.describe(), run.fragments().contains("PaymentOptionFragment"));
    }

    @Test
    public void billTheSdkChargedOpensItsTransaction() throws Exception {
        // The flag is static, so the finally puts it back even if the flow throws, leaving later
        // tests with the failed answer.
        in.dortarix.hypersdk.core.HyperServices.setAnswerPaid(true);
        try {
            // payment-paid is listed before payment-sdk, so its answers are the ones used where
            // both folders have one.
            summary("payment-paid", "payment-sdk").binding.buttonText.performClick();
            run.settle();
        } finally {
            in.dortarix.hypersdk.core.HyperServices.setAnswerPaid(false);
        }

        assertTrue(run.describe(), requested("/4.3/payeazy-lead/88001"));
        assertTrue(run.describe(), run.fragments().contains("PayEazyTransDetailsFragment"));
        // The details screen loads the transaction by its id, PE-88001, which differs from the
        // lead id 88001.
        assertTrue(run.describe(), requested("/4.2/payeazy-transactions/PE-88001"));
    }

    private long statusRequests() {
        // Counts every status request for the lead; the polling test below waits on this count.
        return run.backend.requests().stream().filter(request -> request.path.equals("/4.3/payeazy-lead/88001")).count();
    }

    @Test
    public void pendingBillIsPolledThroughTheCountdownUntilTheServerSaysPaid() throws Exception {
        // The test's own status answer: pending with a two-minute countdown, until it turns paid.
        Path answers = temp.getRoot().toPath();
        // Written under 4.3/payeazy-lead as {id}.json so it answers the /4.3/payeazy-lead/88001
        // polls, and rewritten later in the test.
        Path status = Files.createDirectories(answers.resolve("4.3/payeazy-lead")).resolve("{id}.json");
        // A 120-second countdown, so the polls at 10 s and 30 s fall well inside it.
        Files.writeString(status, "{\"data\": {\"id\": \"PE-88001\", \"payment_status\": \"pending\", \"countdown_limit_seconds\": 120}}");
        // The temporary folder goes first, so its status answer is served in place of the one in
        // payment-sdk.
        summary(answers.toString(), "payment-sdk").binding.buttonText.performClick();
        // No frames while the clock runs on: the status cover's endless loader would draw each one.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);

        // The app's clock a second at a time, with real time for the backend to answer: the
        // report after the SDK's answer, then the countdown's polls at 10 s and 30 s.
        for (int second = 0; second < 80 && statusRequests() < 3; second++) {
            // Advances the app's main-looper clock by one second; the real sleep gives the
            // backend's thread time to answer before the next step.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        // Stops at three requests, the report plus two polls, within at most 80 simulated seconds;
        // the countdown text shows and no failure sheet does.
        assertEquals(run.describe(), 3, statusRequests());
        assertTrue(run.describe(), run.texts().stream().anyMatch(text -> text.startsWith("Time remaining")));
        assertFalse(run.describe(), run.fragments().contains("PaymentErrorBottomSheet"));

        // Rewriting the same file makes the next poll see the bill as paid.
        Files.writeString(status, "{\"data\": {\"id\": \"PE-88001\", \"payment_status\": \"success\", \"amount\": \"1200\"}}");
        // The loop runs until a fourth status request, the first poll made after the rewrite.
        for (int second = 0; second < 80 && statusRequests() < 4; second++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        // Frames run again, so settle() can draw the details screen the paid answer opens.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        run.settle();
        assertTrue(run.describe(), run.fragments().contains("PayEazyTransDetailsFragment"));
        assertTrue(run.describe(), requested("/4.2/payeazy-transactions/PE-88001"));
    }

    @Test
    public void optionsAreListedAndAFailedWalletPaymentReportsTheBillsStatus() throws Exception {
        summary("payment-options").binding.buttonText.performClick();
        run.settle();
        // The option groups and their entries come from the payment-options answer.
        assertTrue(run.describe(), run.texts().containsAll(java.util.Arrays.asList(
                "Saved cards", "HDFC Visa •••• 4242", "Net banking", "ICICI Bank", "Wallets", "MobiKwik")));
        // No Google Pay app is installed in this test, so that option is not offered; the Google
        // Pay test installs one first.
        assertFalse(run.describe(), run.texts().contains("Google Pay"));

        // Kept so that the wallet's result can be delivered to it after the wallet closes.
        Activity options = run.activity();
        run.tap("MobiKwik");
        assertTrue(run.describe(), requested("/4.0/payments/mobikwik/checksum"));
        Activity wallet = run.activity();
        assertEquals(run.describe(), "MobikwikWebViewActivity", wallet.getClass().getSimpleName());

        // Robolectric does not pass a finished activity's result back by itself, so the wallet's
        // result code and intent are handed to the options activity here.
        wallet.onBackPressed();
        shadowOf(options).receiveResult(wallet.getIntent(), shadowOf(wallet).getResultCode(),
                shadowOf(wallet).getResultIntent());
        run.settle();
        assertTrue(run.describe(), requested("/4.3/payeazy-lead/88001"));
        // The status request follows the wallet's return, and the generic payment-error text is
        // the last toast.
        assertEquals(options.getString(R.string.default_payment_error_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amexPageReturningToTheAppsCallbackReportsTheBillsStatus() throws Exception {
        summary("payment-amex").binding.buttonText.performClick();
        run.settle();
        Activity options = run.activity();
        run.tap("American Express");
        assertTrue(run.describe(), requested("/4.0/payments/amexpg/checksum"));
        Activity gateway = run.activity();
        android.webkit.WebView web = ((com.renlato.databinding.WebPageBinding) DataBindingUtil.getBinding(
                ((android.view.ViewGroup) gateway.findViewById(android.R.id.content)).getChildAt(0))).webView;
        // The gateway screen loads its page through loadDataWithBaseURL, and that page data holds
        // the gateway's pay address.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("https://amex.example/pay"));

        // The gateway's page sends the browser back to the app's callback with the bill's id.
        android.net.Uri callback = android.net.Uri.parse("https://www.bookingsite.example/telr/callback/webview/thankyou/88001");
        // The redirect to the app's callback is expected to be taken over by the app, which then
        // finishes the gateway screen.
        assertTrue(AppRun.redirect(web, callback));
        assertTrue(gateway.isFinishing());
        // The gateway screen returns RESULT_OK; the bill's status, not this code, decides that the
        // error toast is shown.
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).getResultCode());
        shadowOf(options).receiveResult(gateway.getIntent(), Activity.RESULT_OK, shadowOf(gateway).getResultIntent());
        run.settle();
        assertTrue(run.describe(), requested("/4.3/payeazy-lead/88001"));
        assertEquals(options.getString(R.string.default_payment_error_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amazonPayParametersRefusedShowTheServersMessage() throws Exception {
        summary("payment-amazonpay").binding.buttonText.performClick();
        run.settle();
        run.tap("Amazon Pay");

        // The checksum request is made, and its refusal's message becomes the toast.
        assertTrue(run.describe(), requested("/4.0/payments/amazonpay/checksum"));
        assertEquals("Amazon Pay cannot take this bill", ShadowToast.getTextOfLatestToast());
        // Because the parameters were refused, no status request is made for the lead.
        assertFalse(run.describe(), requested("/4.3/payeazy-lead/88001"));
    }

    @Test
    public void googlePayAnswerIsVerifiedAndTheBillsStatusReported() throws Exception {
        // Registers a package under Google Pay's package name with the shadow package manager, so
        // the app finds the option available.
        android.content.pm.PackageInfo googlePay = new android.content.pm.PackageInfo();
        googlePay.packageName = "com.google.android.apps.nbu.paisa.user";
        googlePay.applicationInfo = new android.content.pm.ApplicationInfo();
        googlePay.applicationInfo.packageName = googlePay.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(googlePay);
        // payment-gpay comes before payment-options, so its answers are used where the two folders
        // overlap.
        summary("payment-gpay", "payment-options").binding.buttonText.performClick();
        run.settle();

        Activity options = run.activity();
        run.tap("Google Pay");
        assertTrue(run.describe(), requested("/4.0/payments/gpay/checksum"));
        // The next activity started for a result is the UPI intent meant for the payment app.
        Intent upi = shadowOf(options).getNextStartedActivityForResult().intent;
        // The UPI link carries the payee, name, code, the transaction id PE-88001 as tr, a note,
        // the amount as 1200.00, INR and an empty url; the @ and spaces are percent-encoded.
        assertEquals("upi://pay?pa=olivebistro%40bank&pn=Olive%20Bistro&mc=5812&tr=PE-88001&tn=Bill%20at%20Olive%20Bistro&am=1200.00&cu=INR&url=",
                upi.getDataString());

        // Answers as a payment app would after a failed payment: Status FAILURE with the same
        // transaction reference.
        shadowOf(options).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("Status", "FAILURE").putExtra("txnRef", "PE-88001"));
        run.settle();
        // The app sends that answer to the verify endpoint, whose body must carry FAILURE, before
        // it asks for the bill's status.
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request ->
                request.path.equals("/4.0/payeazy/verifyPayment/gpay") && request.body.contains("FAILURE")));
        assertTrue(run.describe(), requested("/4.3/payeazy-lead/88001"));
        assertEquals(options.getString(R.string.default_payment_error_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zeroAmountIsRefusedWithoutACheckout() throws Exception {
        NewPayeazyFragmentBinding binding = payEazy();
        // A zero amount is refused in the app with the enter_amount toast.
        binding.amountInput.setText("0");
        binding.payButton.performClick();
        run.settle();

        assertEquals(run.activity().getString(R.string.enter_amount), ShadowToast.getTextOfLatestToast());
        // No request under the checkout path is made, whatever id it would carry.
        assertFalse(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.startsWith("/4.0/payeazy-checkout/")));
    }

    @Test
    public void autoAppliedDiscountComesOffTheBillToPay() throws Exception {
        PayEazySummaryFragment summary = summary("payment-fees");

        // The typed 1200 becomes 1100 to pay, so the payment-fees answers take 100 off the bill.
        assertEquals(run.describe(), "Pay ₹" + StringUtils.formatAmount(1100.0), summary.binding.buttonText.getText().toString());
    }

    @Test
    public void coverChargeInTheBillStaysInTheBillToPay() throws Exception {
        PayEazySummaryFragment summary = summary("payment-cover-charge");

        // Here the amount to pay stays at the typed 1200: the cover charge adds nothing on top of
        // the bill.
        assertEquals(run.describe(), "Pay ₹" + StringUtils.formatAmount(1200.0), summary.binding.buttonText.getText().toString());
    }

    @Test
    public void discountBasedFeeIsKeptInTheSettingsLimitsAndRoundedDownToFive() throws Exception {
        // The pay-bill link loads the app settings (new fee rule, fee limits) on its way to PayEazy.
        run = AppRun.withBackend(Paths.get("src/test/resources/payment-conv-fee"), Paths.get("src/test/resources/payeazy"))
                .loggedIn().open(new Intent(Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://www.table-app.example/ed-payeazy?restaurant_id=olive-bistro-connaught-place")));
        // The deep link is expected to end on the PayEazy screen, reached through the app settings
        // load.
        NewPayeazyFragmentBinding binding = DataBindingUtil.getBinding(find(PayEazyFragment.class).requireView());
        binding.amountInput.setText("1200");
        binding.payButton.performClick();
        run.settle();
        PayEazySummaryFragment summary = find(PayEazySummaryFragment.class);

        // 27% of the ₹100 auto discount = 27, within 10..50, down to 25 in India: 1200 - 100 + 25
        assertEquals("₹" + StringUtils.formatAmount(1200.0), summary.binding.priceText.getText().toString());
        // The model's coupon saving holds the rounded fee of 25, not the 100 discount; the zero
        // delta makes the comparison exact.
        assertEquals(25, summary.bookNowModel.getCouponSaving(), 0);
        assertEquals("Pay ₹" + StringUtils.formatAmount(1125.0), summary.binding.buttonText.getText().toString());
    }

    /** The passbook as a link to it opens it. */
    private static Intent passbook() {
        // The passbook opens with an empty bundle, so no restaurant or transaction is selected
        // beforehand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        return intent;
    }

    @Test
    public void passbookRowOpensTheTransactionWithItsState() throws Exception {
        // All of the passbook's answers come from the passbook folder.
        run = AppRun.withBackend(Paths.get("src/test/resources/passbook")).loggedIn().open(passbook());

        // Tapping the row by its restaurant name opens that row's transaction.
        run.tap("Olive Bistro");
        assertTrue(run.describe(), requested("/4.2/payeazy-transactions/PE-88001"));
        assertTrue(run.describe(), run.fragments().contains("PayEazyTransDetailsFragment"));
        // The failed state shown comes from the transaction's answer, not from the passbook row.
        assertTrue(run.describe(), run.texts().contains("Payment failed"));
    }

    /** The passbook's last page takes the place of its loading row: the rows of both pages show, and nothing else. */
    @Test
    public void passbookLastPageTakesThePlaceOfItsLoadingRow() throws Exception {
        // The temporary folder comes first, so the pages written into it are served in place of
        // the passbook folder's.
        Path answers = temp.getRoot().toPath();
        // The backend is created before the answers are written, because the first page's next
        // link needs its base URL.
        run = AppRun.withBackend(answers, Paths.get("src/test/resources/passbook"));
        // Both pages are derived from the shared first page, so they differ only in the fields
        // replaced below.
        String page = Files.readString(Paths.get("src/test/resources/passbook/4.1/payeazy-transactions.json"));
        // The directory holds page 2; the first page goes beside it as payeazy-transactions.json,
        // at the path the passbook asks for first.
        Path pages = Files.createDirectories(answers.resolve("4.1/payeazy-transactions"));
        Files.writeString(pages.resolveSibling("payeazy-transactions.json"),
                page.replace("\"next\": null", "\"next\": \"" + run.backend.baseUrl() + "/4.1/payeazy-transactions/2\""));
        // Page 2 differs by its id, restaurant name and current_page; its next stays null, which
        // makes it the last page.
        Files.writeString(pages.resolve("2.json"),
                page.replace("PE-88001", "PE-88002").replace("Olive Bistro", "Saffron Court").replace("\"current_page\": 1", "\"current_page\": 2"));
        // The passbook is opened only after both pages exist.
        run.loggedIn().open(passbook());

        RecyclerView list = run.activity().findViewById(R.id.recyclerList);
        // Exactly two rows are laid out: one per page, with the loading row gone.
        assertEquals(run.describe(), 2, list.getChildCount());
        assertTrue(run.describe(), run.texts().containsAll(java.util.List.of("Olive Bistro", "Saffron Court")));
    }

    /** The bill's new-card option, the add-card screen it opens, and the card number typed there. */
    private View newCard(String number) throws Exception {
        // payment-card's answers offer the add-card option on the options list.
        summary("payment-card").binding.buttonText.performClick();
        run.settle();
        run.tap("Add new card");
        // The number is typed into the add-card screen, and settle() lets its check run before the
        // view is returned.
        View card = find(com.seltafen.zenvovio.payment.fragment.AddNewCardFragment.class).requireView();
        ((TextView) card.findViewById(R.id.cardNumberET)).setText(number);
        run.settle();
        return card;
    }

    @Test
    public void cardNumberFailingItsCheckDigitIsRefusedBeforeAnyRequest() throws Exception {
        // The check digit fails: the number 4111111111111111 sums to 30 under the
        // alternate-doubling check, and a last digit of 2 makes 31, which is not a multiple of 10.
        View card = newCard("4111111111111112");

        assertEquals("Invalid card number", String.valueOf(
                ((com.google.android.material.textfield.TextInputLayout) card.findViewById(R.id.cardNumberLayout)).getError()));
        // The pay button stays disabled, and no offer check request is made.
        assertFalse(card.findViewById(R.id.payButton).isEnabled());
        assertFalse(run.describe(), requested("/4.2/validate-card-offer"));
    }

    @Test
    public void validNewCardIsCheckedForTheOfferThenHandedToThePayment() throws Exception {
        // A number that passes the check, a CVV, and an expiry picked through the date dialog's OK
        // together enable the pay button.
        View card = newCard("4111111111111111");
        ((TextView) card.findViewById(R.id.cvvET)).setText("123");
        card.findViewById(R.id.expiryET).performClick();
        run.settle().tapInDialog("OK");
        assertTrue(card.findViewById(R.id.payButton).isEnabled());

        card.findViewById(R.id.payButton).performClick();
        run.settle();
        // The offer check is posted with the lead id and new_card=1 in its form body.
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request ->
                request.path.equals("/4.2/validate-card-offer") && request.body.contains("payeazy_lead_id=88001")
                        && request.body.contains("new_card=1")));
        // The handler has no gateway for a PayU card: its payment-error message, no checkout
        assertEquals(card.getContext().getString(R.string.default_payment_error_msg), ShadowToast.getTextOfLatestToast());
        // No gateway's checksum request is made for this card.
        assertFalse(run.describe(), run.backend.requests().stream().anyMatch(request -> request.path.contains("checksum")));
    }

    /** A State Bank Maestro card needs no expiry or CVV: left empty, the card still goes on to the payment. */
    @Test
    public void stateBankMaestroCardWithoutExpiryIsHandedToThePayment() throws Exception {
        // A 19-digit number with no expiry or CVV still enables the pay button.
        View card = newCard("5044350000000000009");
        assertTrue(card.findViewById(R.id.payButton).isEnabled());

        card.findViewById(R.id.payButton).performClick();
        run.settle();
        // The card still goes through the offer check and ends with the same payment-error toast
        // as the card above.
        assertTrue(run.describe(), requested("/4.2/validate-card-offer"));
        assertEquals(card.getContext().getString(R.string.default_payment_error_msg), ShadowToast.getTextOfLatestToast());
    }

    /** The profile's saved-cards row as the profile opens it. */
    private com.renlato.databinding.NewProfileBinding profile(Path... folders) throws Exception {
        // The profile opens through GenericActivity with an empty bundle, as the other screens
        // here do.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PROFILE_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        // With no folders given, the backend answers only from its default answers.
        run = AppRun.withBackend(folders).loggedIn().open(intent);
        // The profile's binding is a private field, so it is read by reflection.
        java.lang.reflect.Field field = com.seltafen.zenvovio.fragment.ProfileFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (com.renlato.databinding.NewProfileBinding) field.get(find(com.seltafen.zenvovio.fragment.ProfileFragment.class));
    }

    @Test
    public void savedCardsFromTheProfileGoToThePaymentSdk() throws Exception {
        // The saved-cards row's text view is what the profile's click goes through.
        profile().ctaBlock.selectedText.performClick();
        run.settle();

        // The saved cards come from the payment-management request.
        assertTrue(run.describe(), requested("/4.0/payment-management"));
        // A non-null payment handler shows the saved-cards payload was handed on to the payment
        // SDK.
        assertTrue(run.describe(), find(com.seltafen.zenvovio.fragment.ProfileFragment.class).getPaymentHandler() != null);
    }

    @Test
    public void savedCardsWithoutAnSdkPayloadShowTheServersMessage() throws Exception {
        // The snackbar queue is process-wide: one an earlier test left showing would hold this one back.
        java.lang.reflect.Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        // The field is private and static, so setAccessible is needed and null is passed as the
        // instance.
        queue.setAccessible(true);
        // Clearing the shared instance leaves the next snackbar to a new manager, with nothing
        // queued ahead of it.
        queue.set(null, null);
        // cards-unavailable answers without an SDK payload, so the server's message is shown
        // instead.
        profile(Paths.get("src/test/resources/cards-unavailable")).ctaBlock.selectedText.performClick();

        // Not settle(), which would outlast the snackbar's 2.75 s on screen.
        boolean shown = false;
        // At most 100 steps of 20 ms of app time, 2 s in all, with 20 ms of real time each for the
        // backend, stopping as soon as the text is seen.
        for (int i = 0; i < 100 && !shown; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            // Matched with contains, so the snackbar text may carry more than this message.
            shown = run.texts().stream().anyMatch(text -> text.contains("Saved cards are not available right now"));
        }
        assertTrue(run.describe(), shown);
    }
}
