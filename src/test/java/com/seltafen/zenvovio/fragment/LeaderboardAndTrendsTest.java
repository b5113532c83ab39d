package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leaderboard and food trends as their links open them (DeeplinkActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardAndTrendsTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    private void open(String path) throws Exception {
        run = AppRun.withBackend().loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/" + path)));
    }

    private boolean asked(String method, String path) {
        return run.backend.requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
    }

    /** The leaderboard ranks the city's restaurants with what each is famous for. */
    @Test
    public void leaderboardShowsRankedRestaurants() throws Exception {
        open("leaderboard");

        assertTrue(run.describe(), run.fragments().contains("LeaderBoardPagerFragment"));
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.startsWith("/4.0/leaderboard/")));
        assertTrue(run.describe(), run.texts().contains("Olive Bistro"));
        assertTrue(run.describe(), run.texts().contains("Wood-fired pizza"));
    }

    /** The trends pager lists the trends of each filter; a trend opens its detail. */
    @Test
    public void trendOpensItsDetail() throws Exception {
        open("food-trends/");
        assertTrue(run.describe(), asked("GET", "/4.0/food-trends"));
        assertTrue(run.describe(), run.texts().contains("2026-12-10"));

        run.tap("Winter menus worth the trip");
        assertTrue(run.describe(), run.fragments().contains("TrendDetailFragment"));
        assertTrue(run.describe(), asked("GET", "/4.1/food-trends/winter-menus-2026"));
    }
}
