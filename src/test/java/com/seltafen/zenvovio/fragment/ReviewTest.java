package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** Reviewing a visit as the thank-you link opens it (DeeplinkActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /** The link's restaurant and booking ask for the "thankyou" questions, and the pager shows them. */
    @Test
    public void thankYouLinkAsksTheVisitsQuestions() throws Exception {
        run = AppRun.withBackend().loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/thank-you/reengage?restaurant_id=9001&booking_id=7001&rating=4")));

        BackendStandIn.Request asked = run.backend.requests().stream()
                .filter(r -> r.path.equals("/4.1/reviews/questions")).findFirst().orElseThrow(() -> new AssertionError(run.describe()));
        assertTrue(asked.body, asked.body.contains("\"restaurant_id\":\"9001\"") && asked.body.contains("\"set\":\"thankyou\""));
        assertTrue(run.describe(), run.fragments().contains("ReviewPagerFragment"));
        assertTrue(run.describe(), run.texts().contains("How was your meal?"));
    }
}
