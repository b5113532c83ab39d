/*
 * Opens the bill-payment screen for one restaurant with canned data and follows the payment
 * through two screens. After the amount is typed and pay is clicked, the test checks for a
 * checkout request and the summary fragment. It then clicks the summary's button and checks the
 * lead request and the payment-options fragment. Each screen's fragment is looked up in the
 * support fragment manager when it is needed, since the summary appears only after the first click
 * settles.
 */
package com.seltafen.zenvovio.booking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.fragment.PayEazyFragment;
import com.seltafen.zenvovio.summary.fragment.PayEazySummaryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/**
 * Paying a bill at a restaurant where the user has a booking (PayEazy, as the booking list opens
 * it): the amount typed and "Pay bill" fetch the checkout for that amount and open the summary,
 * whose pay button registers the payment lead and opens the payment options.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    @Test
    public void theTypedAmountIsCheckedOutAndSummarised() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("Restaurant ID", "olive-bistro-connaught-place");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PAYEAZY_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        run = AppRun.withBackend(Paths.get("src/test/resources/payeazy")).loggedIn().open(intent);

        // The loop keeps the last PayEazyFragment found; payEazy stays null if none is shown.
        PayEazyFragment payEazy = null;
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PayEazyFragment) payEazy = (PayEazyFragment) fragment;
        }
        com.renlato.databinding.NewPayeazyFragmentBinding binding = DataBindingUtil.getBinding(payEazy.requireView());
        // "1200" is typed here and is expected later in the lead body as "amount=1200.0", so the
        // amount travels as a decimal.
        binding.amountInput.setText("1200");
        binding.payButton.performClick();
        run.settle();

        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.startsWith("/4.0/payeazy-checkout/")));
        assertTrue(run.describe(), run.fragments().contains("PayEazySummaryFragment"));

        // Looked up only after settling, because the summary fragment exists only once the
        // checkout has returned.
        PayEazySummaryFragment summary = null;
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PayEazySummaryFragment) summary = (PayEazySummaryFragment) fragment;
        }
        summary.binding.buttonText.performClick();
        run.settle();
        // The lead request must match the path exactly and carry the typed amount in its body.
        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/4.4/payeazy-lead") && request.body.contains("amount=1200.0")));
        assertTrue(run.describe(), run.fragments().contains("PaymentOptionFragment"));
    }
}
