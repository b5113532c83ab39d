/*
 * Drives the bill-payment landing and the bill-payment screen inside GenericActivity. Each is
 * opened by an Intent whose "fragment" extra names the screen, with a logged-in AppRun serving
 * canned backend data from a resources folder. Each test acts through a tap, typed text or a
 * returned scanner result, calls run.settle() so the resulting work runs, and then checks recorded
 * backend requests, shown fragments, started activities or the latest toast. The run field carries
 * the current AppRun from a test to stop(), which skips cleanup while it is still null.
 */
package com.seltafen.zenvovio.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.fragment.PayEazyFragment;
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity;
import com.renlato.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import backend.BackendStandIn;

/**
 * The PayEazy landing (pay a bill): its restaurant search and its QR scan each open the PayEazy
 * screen for the restaurant; that screen refuses an empty or zero bill amount.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillLandingTest {

    private AppRun run;

    @After
    public void stop() {
        // Guarded because a test that throws before assigning run leaves the field null.
        if (run != null) run.stop();
    }

    /**
     * Unlike the tests that open the bill-payment screen directly, the landing gets no "bundle"
     * extra and no restaurant ID.
     */
    private AppRun openLanding() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PAYEAZY_LANDING_FRAGMENT.getFragmentName());
        return AppRun.withBackend(Paths.get("src/test/resources/payeazy-landing")).loggedIn().open(intent);
    }

    /**
     * Depth-first in child order, returning the first EditText. Unlike findText, it never checks
     * visibility, so a hidden field can be returned. It returns null when the tree holds no
     * EditText.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Both conditions must hold: the fragment names include PayEazyFragment, and some request path
     * equals the prefix plus the restaurant ID exactly. For example,
     * "olive-bistro-connaught-place" must appear as "/4.2/payeazy/olive-bistro-connaught-place".
     */
    private boolean payEazyOpenedFor(String restaurant) {
        return run.fragments().contains("PayEazyFragment") && run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/4.2/payeazy/" + restaurant));
    }

    /** The landing's search asks only for PayEazy restaurants; a picked one opens its PayEazy screen. */
    @Test
    public void searchedRestaurantOpensItsPayEazyScreen() throws Exception {
        // The prompt text comes from the app's string resource, so the tap follows whatever that
        // resource holds.
        run = openLanding().tap(RuntimeEnvironment.getApplication().getString(R.string.search_restaurant_to_pay));
        field(run.activity().getWindow().getDecorView()).setText("ol");
        // Settling after typing "ol" lets the autocomplete request go out before the requests are
        // read.
        run.settle();

        // Takes the first autocomplete request, or null when none was made; the assertion checks
        // for null before reading its query.
        BackendStandIn.Request search = run.backend.requests().stream()
                .filter(request -> request.path.equals("/4.2/autocomplete")).findFirst().orElse(null);
        assertTrue(run.describe(), search != null && search.query.contains("accepts_eazypay_wallet"));
        run.tap("Olive Bistro");
        assertTrue(run.describe(), payEazyOpenedFor("olive-bistro-connaught-place"));
    }

    /** The scanner's link handed back to the landing opens the PayEazy screen of the restaurant it names. */
    @Test
    public void scannedCodeOpensTheRestaurantsPayEazyScreen() throws Exception {
        run = openLanding();
        // The permission is granted before the tap, so the scan starts with the camera permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // The landing is kept because run.activity() can change once another screen opens, and the
        // scan result must reach the activity that asked for it.
        Activity landing = run.activity();
        run.tap("Scan QR code");
        // Takes the intent the landing started for a result, which is handed back unchanged below
        // so the result matches that request.
        Intent scan = shadowOf(landing).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeCaptureActivity.class.getName(), scan.getComponent().getClassName());

        // The restaurant_id query parameter names the restaurant whose screen is expected to open.
        Uri link = Uri.parse("https://www.table-app.example/ed-payeazy?restaurant_id=olive-bistro-connaught-place");
        shadowOf(landing).receiveResult(scan, Activity.RESULT_OK, new Intent().setData(link));
        run.settle();
        assertTrue(run.describe(), payEazyOpenedFor("olive-bistro-connaught-place"));
    }

    /** The call button of a restaurant that has no phone number dials nothing. */
    @Test
    public void callWithoutAPhoneNumberDialsNothing() throws Exception {
        Bundle bundle = new Bundle();
        // The screen reads the restaurant from this bundle key, so the key must match exactly.
        bundle.putString("Restaurant ID", "olive-bistro-connaught-place");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PAYEAZY_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        // This data folder gives the restaurant no phone number.
        run = AppRun.withBackend(Paths.get("src/test/resources/payeazy-no-phone")).loggedIn().open(intent);

        // The binding is taken from the first PayEazyFragment's view; findFirst().get() throws if
        // no such fragment is shown.
        com.renlato.databinding.NewPayeazyFragmentBinding binding = androidx.databinding.DataBindingUtil.getBinding(
                ((androidx.fragment.app.FragmentActivity) run.activity()).getSupportFragmentManager().getFragments().stream()
                        .filter(fragment -> fragment instanceof PayEazyFragment).findFirst().get().requireView());
        binding.callButton.performClick();

        // A null next started activity means the click launched nothing, neither a dialer nor any
        // other screen.
        assertEquals(run.describe(), null, shadowOf(run.activity()).peekNextStartedActivity());
        assertTrue(run.describe(), run.fragments().contains("PayEazyFragment"));
    }

    /** A zero bill amount is refused with the app's prompt, and no checkout is asked for. */
    @Test
    public void zeroAmountIsRefusedWithoutARequest() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("Restaurant ID", "olive-bistro-connaught-place");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.PAYEAZY_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        run = AppRun.withBackend(Paths.get("src/test/resources/payeazy")).loggedIn().open(intent);

        com.renlato.databinding.NewPayeazyFragmentBinding binding = androidx.databinding.DataBindingUtil.getBinding(
                ((androidx.fragment.app.FragmentActivity) run.activity()).getSupportFragmentManager().getFragments().stream()
                        .filter(fragment -> fragment instanceof PayEazyFragment).findFirst().get().requireView());
        // "0" is typed, as opposed to leaving the field empty.
        binding.amountInput.setText("0");
        binding.payButton.performClick();
        run.settle();

        // The toast is compared with the resource string, so the check follows the app's own
        // wording.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_amount), ShadowToast.getTextOfLatestToast());
        // No request path may start with the checkout prefix, whatever follows it.
        assertFalse(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.startsWith("/4.0/payeazy-checkout/")));
    }
}
