package com.seltafen.zenvovio.restaurantListing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.model.SelectableFilter;
import com.seltafen.zenvovio.restaurantListing.fragment.RestaurantListingFragment;
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM;
import com.seltafen.zenvovio.util.RestaurantSearch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * The restaurant listing as the app opens it: GenericActivity with the listing's AttachFragment
 * value and the filters chosen before, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantListingTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private static Intent listing(ArrayList<SelectableFilter> filters) {
        Bundle bundle = new Bundle();
        bundle.putString("pageTitle", "Restaurants");
        bundle.putSerializable("Filter", filters);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    private BackendStandIn.Request search() {
        BackendStandIn.Request found = null;
        for (BackendStandIn.Request request : run.backend.requests()) {
            if ("GET".equals(request.method) && request.path.equals("/4.4/restaurants")) found = request;
        }
        assertNotNull("the listing asked for no search page: " + run.backend.requests(), found);
        return found;
    }

    private RestListingVM viewModel() {
        FragmentActivity activity = (FragmentActivity) run.activity();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RestaurantListingFragment) {
                return new ViewModelProvider(fragment).get(RestListingVM.class);
            }
        }
        throw new AssertionError("no listing shown: " + run.fragments());
    }

    @Test
    public void listingShowsTheRestaurantsOfTheSearch() throws Exception {
        run = AppRun.withBackend().loggedIn().open(listing(new ArrayList<>())).settle();

        assertTrue(run.fragments().contains("RestaurantListingFragment"));
        assertTrue(search().query.contains("location=connaught-place"));
        List<String> names = new ArrayList<>();
        for (Object item : viewModel().getRestaurantListFlowValue().getValue()) {
            if (item instanceof RestaurantList) names.add(((RestaurantList) item).getName());
        }
        assertTrue(names.toString(), names.contains("Olive Bistro"));
    }

    @Test
    public void chosenSortAndCuisineGoIntoTheSearch() throws Exception {
        ArrayList<SelectableFilter> filters = new ArrayList<>();
        filters.add(new SelectableFilter(RestaurantSearch.SORT_BY, "rating"));
        filters.add(new SelectableFilter(RestaurantSearch.CUISINE, "italian"));
        run = AppRun.withBackend().loggedIn().open(listing(filters)).settle();

        String query = search().query;
        assertTrue(query, query.contains("sort=rating"));
        assertTrue(query, query.contains("italian"));
    }
}
