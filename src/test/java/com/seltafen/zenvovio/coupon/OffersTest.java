/*
 * Opens two routes into coupons in a logged-in run and checks them through the backend's recorded
 * requests and the shown texts. The payment-offers link asks for a restaurant's coupons and lists
 * them, with a details dialog per offer. A web page's popup route opens a code-entry dialog whose
 * submit applies the code with the festival badge and closes the dialog.
 */
package com.seltafen.zenvovio.coupon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.renlato.R;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.fragment.WebFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The payment-offers link opens the coupons screen with the offers the backend lists. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /**
     * Assigned by each test; null if opening failed, hence the check in stop.
     */
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    @Test
    public void theOffersLinkListsTheRestaurantsCoupons() throws Exception {
        // The browsable category lets the link pass the manifest's deeplink filters.
        run = AppRun.withBackend().loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/payment-offers?restaurant_id=olive-bistro-connaught-place"))
                .addCategory(Intent.CATEGORY_BROWSABLE));

        // The restaurant id from the link's query must be forwarded in the coupons request's
        // query.
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.equals("/4.0/discount-coupons/payeazy")
                && r.query.contains("restaurant_id=olive-bistro-connaught-place")));
        assertTrue(run.describe(), run.fragments().contains("CouponsFragment") && run.texts().contains("10% off up to ₹150"));
        // Opens the offer's details dialog; the texts below are read from that dialog.
        run.tap("View details");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Valid once per user"));
    }

    @Test
    public void theFestivalPagesEarlyAccessPopupAppliesTheCode() throws Exception {
        Bundle page = new Bundle();
        // The web fragment reads the page to load from the bundle's "url" entry.
        page.putString("url", "https://www.table-app.example/eatout-festival");
        run = AppRun.withBackend().loggedIn().open(new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra("fragment", GenericActivity.AttachFragment.WEB_FRAGMENT.getFragmentName()).putExtra("bundle", page));
        // The web fragment is the only fragment attached, so index 0 is taken.
        WebView web = ((WebFragment) ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments().get(0)).getBinding().webView;
        // Feeds the custom-scheme link to the page's WebViewClient, as the page would when
        // navigating, which makes the app show the code popup.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "exampleapp://showpopup/eatout");
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.ed_coupon_text)).setText("EARLY50");
        // Settles first so the popup's views are ready for the tap.
        run.settle().tapInDialog("Submit coupon");

        // The body is form-encoded: the code goes in the coupon_code[] array, brackets
        // percent-encoded, alongside the badge type.
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.equals("/4.0/customers/17/applycoupon")
                && r.body.contains("coupon_code%5B%5D=EARLY50") && r.body.contains("badge_type=eatout")));
        // The popup is dismissed once the code is applied.
        assertFalse(popup.isShowing());
    }
}
