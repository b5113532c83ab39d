/*
 * Opens a restaurant's page through GenericActivity and AppRun, then checks several outcomes.
 * These are the requests it sends, its fragments, the favourite menu action and a sheet that
 * outlives recreation. They also include the constraints its buttons and sample-bill rows get from
 * the page's answer. Two tests copy the stub backend's restaurant file into a TemporaryFolder with
 * one field edited and point the backend there, so each edit stays within its test. paths pairs
 * method with path, so a GET and a POST stay apart.
 */
package com.seltafen.zenvovio.restaurantdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * A restaurant's page as the app opens it from a listing: GenericActivity with the detail's
 * AttachFragment value and the restaurant's code, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantDetailTest {

    /**
     * Holds the edited copy of the restaurant answer; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private static Intent detail(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("id", code);
        bundle.putString("title", "Olive Bistro");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        // Each entry reads like "GET /5.2/restaurants/olive-bistro-connaught-place", the form the
        // assertions below look for.
        for (BackendStandIn.Request request : run.backend.requests()) paths.add(request.method + " " + request.path);
        return paths;
    }

    @Test
    public void detailLoadsTheRestaurantAndItsDeals() throws Exception {
        run = AppRun.withBackend().loggedIn().open(detail("olive-bistro-connaught-place")).settle();

        assertTrue(run.fragments().toString(), run.fragments().contains("NewRestaurantDetailFragment"));
        assertTrue(paths().toString(), paths().contains("GET /5.2/restaurants/olive-bistro-connaught-place"));
        assertTrue(run.fragments().toString(), run.fragments().contains("DealsFragment"));
    }

    @Test
    public void favouriteTapIsSentForThatRestaurant() throws Exception {
        run = AppRun.withBackend().loggedIn().open(detail("olive-bistro-connaught-place")).settle();

        // Fires the activity's favourite menu item as if tapped, then settles so the POST has been
        // recorded.
        shadowOf(run.activity()).clickMenuItem(com.renlato.R.id.action_favorite);
        run.settle();

        assertTrue(paths().toString(), paths().contains("POST /4.0/restaurants/olive-bistro-connaught-place/favourites"));
    }

    /** The week's timings sheet, recreated by the system while open (the phone turned), still lists the days. */
    @Test
    public void timingsSheetRecreatedWhileOpenStillListsTheDays() throws Exception {
        run = AppRun.withBackend().loggedIn().open(detail("olive-bistro-connaught-place")).settle();
        // The row's text is today's timing from the stub answer, and tapping it opens the week's
        // sheet.
        run.tap("Today, 12:00 PM - 11:30 PM");
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Mon - Sun"));

        // Recreation goes through AppRun's private ActivityController field, rebuilding the
        // activity as a configuration change does.
        ReflectionHelpers.<ActivityController<?>>getField(run, "controller").recreate();
        run.settle();

        // After recreation the sheet is a restored dialog and must still list the days.
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Mon - Sun"));
    }

    /** A restaurant that sets pay-at-restaurant as the primary button chains Book Now before it. */
    @Test
    public void payAtRestaurantPrimaryChainsTheButtons() throws Exception {
        // The {id} in the file name is literal, and the directory must be created because the
        // temporary folder starts empty.
        Path detail = data.getRoot().toPath().resolve("5.2/restaurants/{id}.json");
        Files.createDirectories(detail.getParent());
        // A literal text replace flips only this flag; the rest of the page answer stays the
        // stub's.
        Files.writeString(detail, Files.readString(Paths.get("stubs/backend/data/5.2/restaurants/{id}.json"))
                .replace("\"setPayeazyCTAPrimary\": false", "\"setPayeazyCTAPrimary\": true"));
        run = AppRun.withBackend(data.getRoot().toPath()).loggedIn().open(detail("olive-bistro-connaught-place")).settle();

        ConstraintLayout.LayoutParams pay = (ConstraintLayout.LayoutParams) run.activity().findViewById(R.id.payAtRestBtn).getLayoutParams();
        ConstraintLayout.LayoutParams book = (ConstraintLayout.LayoutParams) run.activity().findViewById(R.id.bookNowBtn).getLayoutParams();
        // Together these constraints put Book Now at the parent's start, with pay-at-restaurant
        // right after it.
        assertEquals(R.id.bookNowBtn, pay.startToEnd);
        assertEquals(R.id.payAtRestBtn, book.endToStart);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, book.startToStart);
    }

    /** For a prime member the sample bill with a prime offer lists restaurant offer, eazy discount, payment offer, then you paid. */
    @Test
    public void primeMemberSampleBillChainsTheRows() throws Exception {
        Path detail = data.getRoot().toPath().resolve("5.2/restaurants/{id}.json");
        Files.createDirectories(detail.getParent());
        // Keeps the flag false and appends a sample bill of 2000 after it, with offers of 200 from
        // the restaurant, 100 for payment and 300 for prime.
        Files.writeString(detail, Files.readString(Paths.get("stubs/backend/data/5.2/restaurants/{id}.json"))
                .replace("\"setPayeazyCTAPrimary\": false", "\"setPayeazyCTAPrimary\": false, \"sample_discount_calculator\": {\"heading\": \"On a bill of 2000\","
                        + " \"total_bill\": 2000, \"restaurant_offer\": 200.0, \"payment_offer\": 100.0, \"prime_offer\": 300.0}"));
        run = AppRun.withBackend(data.getRoot().toPath()).loggedIn();
        // Marks the user prime after login and before the page opens; commit writes synchronously,
        // so the page can read the flag as it is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("IS_PRIME", true).commit();
        run.open(detail("olive-bistro-connaught-place")).settle();

        // Each row's top hangs from the bottom of the row before it, in the order restaurant
        // offer, eazy discount, payment offer, you paid.
        assertEquals(R.id.restaurant_offer, ((ConstraintLayout.LayoutParams) run.activity().findViewById(R.id.eazy_discount).getLayoutParams()).topToBottom);
        assertEquals(R.id.eazy_discount, ((ConstraintLayout.LayoutParams) run.activity().findViewById(R.id.payment_offer).getLayoutParams()).topToBottom);
        assertEquals(R.id.payment_offer, ((ConstraintLayout.LayoutParams) run.activity().findViewById(R.id.you_paid).getLayoutParams()).topToBottom);
    }
}
