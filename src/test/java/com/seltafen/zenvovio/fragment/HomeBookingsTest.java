package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertTrue;

import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/** Home's booking answer: a visit the user just completed is offered for rating above the feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeBookingsTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aCompletedVisitIsOfferedForRating() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/start/rating-due")).loggedIn().launch();

        assertTrue(run.texts().toString(), run.texts().contains("How was your meal at Olive Bistro?"));
    }
}
