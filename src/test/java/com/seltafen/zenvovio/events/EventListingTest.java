/*
 * Opens the app on an events listing link and checks the request the listing sends to
 * BackendStandIn. openLink builds the ACTION_VIEW intent, listing finds the EventListingFragment,
 * and lastListingQuery reads the query of the latest listing request. The first test checks that
 * the link's date and sort are sent and become the view model's selections. The second taps the
 * Today chip by calling the view model and ListingActionHandler directly, then checks which link
 * parameters are kept.
 */
package com.seltafen.zenvovio.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel;
import com.seltafen.zenvovio.events.listing.fragment.EventListingFragment;
import com.seltafen.zenvovio.events.listing.fragment.ListingActionHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** The events listing link opens the listing with the link's filters and sort, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventListingTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    /**
     * The query is appended raw after the question mark, so callers pass it already encoded.
     */
    private AppRun openLink(String query) throws Exception {
        return AppRun.withBackend().loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/user/events/listing?" + query)));
    }

    private EventListingFragment listing() {
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventListingFragment) return (EventListingFragment) fragment;
        }
        // Failing with run.describe() shows the app's current screens when no listing fragment is
        // present.
        throw new AssertionError(run.describe());
    }

    private String lastListingQuery() {
        // Returned unchanged when no listing request exists, so it reads clearly in a failed
        // assertion message.
        String query = "(no listing request)";
        for (BackendStandIn.Request request : run.backend.requests()) {
            // Each match overwrites query, so the latest listing request wins over the earlier
            // ones.
            if (request.path.equals("/users/events/listing")) query = request.query;
        }
        return query;
    }

    @Test
    public void listingLinkAsksWithItsFilterAndSortAndShowsTheEvents() throws Exception {
        run = openLink("date=weekend&sort=date");

        String query = lastListingQuery();
        assertTrue(query, query.contains("date=weekend") && query.contains("sort=date"));
        EventHomeViewModel model = new ViewModelProvider(listing()).get(EventHomeViewModel.class);
        ListEvent state = model.getPrimaryStateFlow().getValue();
        assertTrue(run.describe() + state, state instanceof ListEvent.SuccessState);
        // the link's filter and sort are now the header's own chips, shown selected
        assertEquals("This weekend", model.getSelectedFilters().iterator().next().getName());
        assertEquals("Date", model.getSelectedSort().getName());
    }

    /** Link filters the header has no chip for stay in force when a chip is tapped; a "location" one replaces the location. */
    @Test
    public void linkFiltersWithoutAChipAreKeptWhenAChipIsTapped() throws Exception {
        run = openLink("location=bandra&city=mumbai");
        EventListingFragment fragment = listing();
        EventHomeViewModel model = new ViewModelProvider(fragment).get(EventHomeViewModel.class);

        // what the "Today" chip does: toggle it, then the screen's onGridClick
        model.toggleQuickFilter(model.getOrderedQuickFilters().get(0));
        new ListingActionHandler(fragment).onGridClick();
        // Settling runs the reload, so the request it sends is recorded before the query is read.
        run.settle();

        String query = lastListingQuery();
        assertTrue(query, query.contains("date=today") && query.contains("city=mumbai"));
        // Checks that location= appears exactly once and comes first:
        // location=bandra&date=today&city=mumbai passes, while a second location= anywhere fails
        // because the first and last indexes differ.
        assertTrue(query, query.startsWith("location=bandra&") && query.indexOf("location=") == query.lastIndexOf("location="));
    }
}
