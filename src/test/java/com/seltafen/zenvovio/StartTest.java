package com.seltafen.zenvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher: a new user is shown onboarding, a logged-in user the home feed, whose cards open their screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void newUserIsShownOnboarding() throws Exception {
        run = AppRun.withBackend().launch();

        assertEquals("OnBoardingActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.texts().toString(), run.texts().contains("Login"));
    }

    @Test
    public void loggedInUserIsShownTheHomeFeedOfTheirCity() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();

        assertEquals("MainActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.texts().toString(), run.texts().contains("Top restaurants near you"));
        assertTrue(run.texts().toString(), run.texts().contains("Olive Bistro"));
        assertTrue(run.backend.requests().toString(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/5.4/explore/Delhi/dining")));
    }

    @Test
    public void tappingAFeedCardsNameOpensItsRestaurant() throws Exception {
        run = AppRun.withBackend().loggedIn().launch().tap("Olive Bistro");

        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/5.2/restaurants/delhi/olive-bistro-connaught-place-9001")));
    }

    /** A card of a showcase slider (a feed section of the week's events) opens its link. */
    @Test
    public void tappingAShowcaseCardOpensItsLink() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/start/showcase")).loggedIn().launch().tap("Jazz at Saffron Court");

        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/5.2/restaurants/delhi/saffron-court-hauz-khas-9002")));
    }
}
