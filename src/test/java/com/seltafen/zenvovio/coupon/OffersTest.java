package com.seltafen.zenvovio.coupon;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment-offers link opens the coupons screen with the offers the backend lists. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    @Test
    public void theOffersLinkListsTheRestaurantsCoupons() throws Exception {
        run = AppRun.withBackend().loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/payment-offers?restaurant_id=olive-bistro-connaught-place"))
                .addCategory(Intent.CATEGORY_BROWSABLE));

        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.equals("/4.0/discount-coupons/payeazy")
                && r.query.contains("restaurant_id=olive-bistro-connaught-place")));
        assertTrue(run.describe(), run.fragments().contains("CouponsFragment") && run.texts().contains("10% off up to ₹150"));
    }
}
