package com.seltafen.zenvovio.payment;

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

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Paying a bill from the summary: the lead's answer either hands its SDK payload to the payment
 * SDK or opens the payment options; the payment stand-ins answer failed, and the app polls the
 * bill's status and shows the failure the server holds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /** The PayEazy screen for the user's booking at Olive Bistro, as the booking list opens it. */
    private NewPayeazyFragmentBinding payEazy(String folder) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("Restaurant ID", "olive-bistro-connaught-place");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PAYEAZY_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        Path[] folders = folder == null ? new Path[]{Paths.get("src/test/resources/payeazy")}
                : new Path[]{Paths.get("src/test/resources", folder), Paths.get("src/test/resources/payeazy")};
        run = AppRun.withBackend(folders).loggedIn().open(intent);
        return DataBindingUtil.getBinding(find(PayEazyFragment.class).requireView());
    }

    /** Types the bill amount, pays it and returns the summary it opens. */
    private PayEazySummaryFragment summary(String folder) throws Exception {
        NewPayeazyFragmentBinding binding = payEazy(folder);
        binding.amountInput.setText("1200");
        binding.payButton.performClick();
        run.settle();
        return find(PayEazySummaryFragment.class);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + "\n" + run.describe());
    }

    private boolean requested(String path) {
        return run.backend.requests().stream().anyMatch(request -> request.path.equals(path));
    }

    @Test
    public void sdkPaymentThatFailsPollsTheBillAndShowsTheServersFailureSheet() throws Exception {
        summary("payment-sdk").binding.buttonText.performClick();
        run.settle();

        assertTrue(run.describe(), requested("/4.3/payeazy-lead/88001"));
        assertTrue(run.describe(), run.fragments().contains("PaymentErrorBottomSheet"));
        assertFalse(run.describe(), run.fragments().contains("PaymentOptionFragment"));
    }

    @Test
    public void optionsAreListedAndAFailedWalletPaymentReportsTheBillsStatus() throws Exception {
        summary("payment-options").binding.buttonText.performClick();
        run.settle();
        assertTrue(run.describe(), run.texts().containsAll(java.util.Arrays.asList(
                "Saved cards", "HDFC Visa •••• 4242", "Net banking", "ICICI Bank", "Wallets", "MobiKwik")));
        assertFalse(run.describe(), run.texts().contains("Google Pay"));

        Activity options = run.activity();
        run.tap("MobiKwik");
        assertTrue(run.describe(), requested("/4.0/payments/mobikwik/checksum"));
        Activity wallet = run.activity();
        assertEquals(run.describe(), "MobikwikWebViewActivity", wallet.getClass().getSimpleName());

        wallet.onBackPressed();
        shadowOf(options).receiveResult(wallet.getIntent(), shadowOf(wallet).getResultCode(),
                shadowOf(wallet).getResultIntent());
        run.settle();
        assertTrue(run.describe(), requested("/4.3/payeazy-lead/88001"));
        assertEquals(options.getString(R.string.default_payment_error_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zeroAmountIsRefusedWithoutACheckout() throws Exception {
        NewPayeazyFragmentBinding binding = payEazy(null);
        binding.amountInput.setText("0");
        binding.payButton.performClick();
        run.settle();

        assertEquals(run.activity().getString(R.string.enter_amount), ShadowToast.getTextOfLatestToast());
        assertFalse(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.startsWith("/4.0/payeazy-checkout/")));
    }

    @Test
    public void autoAppliedDiscountComesOffTheBillToPay() throws Exception {
        PayEazySummaryFragment summary = summary("payment-fees");

        assertEquals(run.describe(), "Pay ₹" + StringUtils.formatAmount(1100.0), summary.binding.buttonText.getText().toString());
    }

    @Test
    public void passbookRowOpensTheTransactionWithItsState() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend(Paths.get("src/test/resources/passbook")).loggedIn().open(intent);

        run.tap("Olive Bistro");
        assertTrue(run.describe(), requested("/4.2/payeazy-transactions/PE-88001"));
        assertTrue(run.describe(), run.fragments().contains("PayEazyTransDetailsFragment"));
        assertTrue(run.describe(), run.texts().contains("Payment failed"));
    }

    /** The profile's saved-cards row as the profile opens it. */
    private com.renlato.databinding.NewProfileBinding profile(Path... folders) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PROFILE_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend(folders).loggedIn().open(intent);
        java.lang.reflect.Field field = com.seltafen.zenvovio.fragment.ProfileFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (com.renlato.databinding.NewProfileBinding) field.get(find(com.seltafen.zenvovio.fragment.ProfileFragment.class));
    }

    @Test
    public void savedCardsFromTheProfileGoToThePaymentSdk() throws Exception {
        profile().ctaBlock.selectedText.performClick();
        run.settle();

        assertTrue(run.describe(), requested("/4.0/payment-management"));
        assertFalse(run.describe(), run.texts().stream().anyMatch(text -> text.contains("Please try after some time.")));
    }
}
