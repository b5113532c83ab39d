package com.seltafen.zenvovio.festiveregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.seltafen.zenvovio.AppRun;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Axis dining fest registration as its deeplink opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FestiveRegistrationTest {

    private static final String LINK = "https://www.table-app.example/axis-dining-fest";
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    @Test
    public void festiveLinkOpensTheLandingWithItsRegisterButton() throws Exception {
        run = AppRun.withBackend().loggedIn().open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));

        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/4.1/festival-event/landing/axisbank_event")));
        assertEquals(run.describe(), "GenericActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.describe(), run.fragments().contains("AxisLandingItemFragment"));
        assertTrue(run.describe(), run.texts().contains("Register for ₹499"));
        assertTrue(run.describe(), run.texts().contains("Who can register?"));
    }

    /** Registering opens checkout with the pass; paying there creates the lead for the event and hands it to payment. */
    @Test
    public void registeringCreatesTheLeadForTheEventAtCheckout() throws Exception {
        run = AppRun.withBackend().loggedIn().open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));

        run.tap("Register for ₹499");
        assertTrue(run.describe(), run.fragments().contains("CheckoutFragment"));
        run.tap("Pay ₹499");

        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request -> "POST".equals(request.method)
                && request.path.equals("/4.1/festival-event/create-lead") && request.body.contains("event_id=axis-fest")));
        assertTrue(run.describe(), run.fragments().stream().noneMatch(name -> name.equals("AxisFestiveSuccessFragment")));
    }

    /** A lead that needs no payment, its reply still listing payment options, opens the success screen with the server's button, in an intent Android can send. */
    @Test
    public void freeRegistrationOpensTheSuccessScreen() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/festive-free")).loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));

        run.tap("Register for ₹499");
        run.tap("Pay ₹499");

        assertTrue(run.describe(), run.fragments().contains("AxisFestiveSuccessFragment"));
        assertTrue(run.describe(), run.texts().contains("Explore restaurants"));
        Parcel parcel = Parcel.obtain();
        try {
            run.activity().getIntent().writeToParcel(parcel, 0);
        } finally {
            parcel.recycle();
        }
    }

    /** A success button to a deeplink without its link does nothing when tapped. */
    @Test
    public void successButtonWithoutItsLinkStaysOnTheSuccessScreen() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/festive-no-link")).loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        run.tap("Register for ₹499");
        run.tap("Pay ₹499");

        run.tap("Explore restaurants");
        assertTrue(run.describe(), run.fragments().contains("AxisFestiveSuccessFragment"));
    }

    /** A lead the server refuses shows its message and leaves the payer on checkout. */
    @Test
    public void refusedLeadShowsTheServersMessageOnCheckout() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/festive-refused")).loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));

        run.tap("Register for ₹499");
        run.tap("Pay ₹499");

        assertEquals(run.describe(), "Registrations for this fest are closed", ShadowToast.getTextOfLatestToast());
        assertTrue(run.describe(), run.fragments().contains("CheckoutFragment"));
        assertTrue(run.describe(), run.fragments().stream().noneMatch(name -> name.equals("AxisFestiveSuccessFragment")));
    }

    /** A lead the payment SDK charges is checked with the server and opens the success screen. */
    @Test
    public void paidRegistrationOpensTheSuccessScreen() throws Exception {
        in.dortarix.hypersdk.core.HyperServices.setAnswerPaid(true);
        try {
            run = AppRun.withBackend(Paths.get("src/test/resources/festive-paid")).loggedIn()
                    .open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
            run.tap("Register for ₹499");
            run.tap("Pay ₹499");
        } finally {
            in.dortarix.hypersdk.core.HyperServices.setAnswerPaid(false);
        }

        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/4.1/festival-event/lead-status-check/99003")));
        assertTrue(run.describe(), run.fragments().contains("AxisFestiveSuccessFragment"));
        assertTrue(run.describe(), run.texts().contains("Explore restaurants"));
    }
}
