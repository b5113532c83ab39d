package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.renlato.R;
import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;

/** Reviewing a visit as the thank-you link opens it (DeeplinkActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    private void openThankYouLink() {
        run.open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/thank-you/reengage?restaurant_id=9001&booking_id=7001&rating=4")));
    }

    private List<BackendStandIn.Request> submits() {
        return run.backend.requests().stream().filter(r -> r.path.equals("/4.0/reviews/submit")).collect(Collectors.toList());
    }

    /**
     * The link's restaurant and booking ask for the "thankyou" questions; a star on the first page and Next send that
     * page's answer, Submit on the last page sends the final answers and opens the success screen.
     */
    @Test
    public void thankYouLinkAsksTheQuestionsAndSubmitsTheAnswers() throws Exception {
        run = AppRun.withBackend().loggedIn();
        openThankYouLink();

        BackendStandIn.Request asked = run.backend.requests().stream()
                .filter(r -> r.path.equals("/4.1/reviews/questions")).findFirst().orElseThrow(() -> new AssertionError(run.describe()));
        assertTrue(asked.body, asked.body.contains("\"restaurant_id\":\"9001\"") && asked.body.contains("\"set\":\"thankyou\""));
        assertTrue(run.describe(), run.fragments().contains("ReviewPagerFragment"));
        assertTrue(run.describe(), run.texts().contains("How was your meal?"));

        run.activity().findViewById(R.id.star_four).performClick();
        run.tap("Next");
        assertEquals(run.describe(), 1, submits().size());
        String first = submits().get(0).body;
        assertTrue(first, first.contains("\"question_id\":1") && first.contains("\"answer_ids\":[4]")
                && first.contains("\"last_question\":false") && first.contains("\"submission_id\":5101"));

        run.tap("Submit");
        assertEquals(run.describe(), 2, submits().size());
        assertTrue(submits().get(1).body, submits().get(1).body.contains("\"last_question\":true"));
        assertTrue(run.describe(), run.fragments().contains("ReviewSuccessFragment"));
        assertTrue(run.describe(), run.texts().contains("Thanks for your review"));
    }

    /** Next without a star on the mandatory first question sends nothing and stays on that question. */
    @Test
    public void nextWithoutTheMandatoryRatingSendsNothing() throws Exception {
        run = AppRun.withBackend().loggedIn();
        openThankYouLink();

        run.tap("Next");

        assertTrue(run.describe(), submits().isEmpty());
        assertTrue(run.describe(), run.texts().contains("How was your meal?") && !run.texts().contains("Submit"));
    }
}
