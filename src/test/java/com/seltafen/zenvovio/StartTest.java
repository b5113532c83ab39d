package com.seltafen.zenvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.seltafen.zenvovio.adapter.ExploreAdapter;
import com.seltafen.zenvovio.adapter.SubExploreAdapter;

import java.nio.file.Paths;
import java.util.function.Predicate;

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

    /** Once the bookings call has answered (here with a failure), the feed shows the nearby restaurants card, whose restaurant opens. */
    @Test
    public void tappingANearbyRestaurantOpensIt() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/start/nearby")).loggedIn().launch();
        // The card goes in above the rows shown, as the user scrolls back up to it.
        list(run.activity().getWindow().getDecorView(), adapter -> adapter instanceof ExploreAdapter).scrollBy(0, -5000);
        run.settle().tap("Juniper Terrace");

        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/5.2/restaurants/delhi/juniper-terrace-saket-9003")));
    }

    /** An auto-sliding banner row moves on to its next banner by itself after its slider_seconds. */
    @Test
    public void autoSlideBannerMovesOnByItself() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/start/auto-slide")).loggedIn().launch();
        LinearLayoutManager banners = (LinearLayoutManager) banners(run.activity().getWindow().getDecorView()).getLayoutManager();
        int first = banners.findFirstVisibleItemPosition();

        Thread.sleep(2500);
        run.settle();
        int later = banners.findFirstVisibleItemPosition();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(run.activity());
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(run.activity());

        assertTrue(first + " -> " + later, later > first);
    }

    /** Scrolling the feed away from an auto-sliding banner and back binds the banner again, and leaves the screen with the observers it had. */
    @Test
    public void autoSlideBannerBoundAgainAddsNoObserverToTheScreen() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/start/auto-slide-long")).loggedIn().launch();
        // The home feed: the list that holds the banners' row.
        View feed = banners(run.activity().getWindow().getDecorView());
        do feed = (View) feed.getParent(); while (!(feed instanceof RecyclerView));
        LifecycleRegistry screen = (LifecycleRegistry) ((ExploreAdapter) ((RecyclerView) feed).getAdapter()).getFragment().getLifecycle();
        int observers = screen.getObserverCount();

        for (int i = 0; i < 2; i++) {
            feed.scrollBy(0, 5000);
            run.settle();
            feed.scrollBy(0, -5000);
            run.settle();
        }

        assertEquals(observers, screen.getObserverCount());
    }

    /** A feed section that comes without a layout type shows with its title. */
    @Test
    public void sectionWithoutALayoutTypeShowsItsTitle() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/start/untyped-section")).loggedIn().launch();

        assertTrue(run.describe(), run.texts().contains("Popular this week"));
    }

    private static RecyclerView banners(View view) {
        return list(view, adapter -> adapter instanceof SubExploreAdapter && adapter.getItemCount() == 1000);
    }

    private static RecyclerView list(View view, Predicate<RecyclerView.Adapter<?>> kind) {
        if (view instanceof RecyclerView && kind.test(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) return found;
        }
        return null;
    }
}
