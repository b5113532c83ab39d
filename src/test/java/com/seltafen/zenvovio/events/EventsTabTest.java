package com.seltafen.zenvovio.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.renlato.R;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.events.home.EventHomeFragment;
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendStandIn;
import unnamed.QuickFilterItem;
import unnamed.SortItem;

/** The home feed's nav has an "event" item: its tab shows the events home, loaded for the user from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventsTabTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    @Test
    public void eventsTabShowsTheEventsHome() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();

        run.activity().findViewById(R.id.secondTab).performClick();
        run.settle();

        assertTrue(run.describe(), run.fragments().contains("EventHomeFragment"));
        boolean asked = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            asked |= "GET".equals(request.method) && request.path.equals("/users/events/home/" + AppRun.USER_ID);
        }
        assertTrue(run.describe(), asked);
    }

    /** The home's listing section loads; a chip or a sort asks it again with their codes, one code per single-choice key. */
    @Test
    public void filterAndSortChipsAskTheListingWithTheirCodes() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();
        run.activity().findViewById(R.id.secondTab).performClick();
        run.settle();
        EventHomeFragment home = null;
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventHomeFragment) home = (EventHomeFragment) fragment;
        }
        home.onFilterClick(); // what the home's listing section asks for when it comes into view
        run.settle();
        assertTrue(run.describe(), lastListingQuery().contains("location=connaught-place"));

        EventHomeViewModel model = new ViewModelProvider(home).get(EventHomeViewModel.class);
        List<QuickFilterItem> chips = model.getOrderedQuickFilters();
        assertEquals(run.describe(), 3, chips.size());
        // what each chip's and the sort menu's click does: change the selection, then onGridClick
        model.toggleQuickFilter(chips.get(0));
        model.toggleQuickFilter(chips.get(1));
        model.toggleQuickFilter(chips.get(2));
        model.setSelectedSort(new SortItem("price_low_to_high", "Price: low to high"));
        home.onGridClick();
        run.settle();

        String query = lastListingQuery();
        assertTrue(query, query.contains("date=weekend") && !query.contains("date=today"));
        assertTrue(query, query.contains("category[]=live-music") && query.contains("sort=price_low_to_high"));
    }

    private String lastListingQuery() {
        String query = "(no listing request)";
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (request.path.equals("/users/events/listing")) query = request.query;
        }
        return query;
    }
}
