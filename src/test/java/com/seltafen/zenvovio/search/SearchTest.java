package com.seltafen.zenvovio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.activity.SearchNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.BackendStandIn;

/**
 * The search screen as the home search bar opens it, against the backend stand-in: the summary for
 * the user's location, suggestions as the user types, and a result opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    private AppRun openSearch() throws Exception {
        return AppRun.withBackend().loggedIn()
                .open(new Intent(RuntimeEnvironment.getApplication(), SearchNewActivity.class));
    }

    private int count(String method, String path) {
        int count = 0;
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (method.equals(request.method) && request.path.equals(path)) count++;
        }
        return count;
    }

    private static EditText searchField(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = searchField(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text view with exactly this text. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The summary is asked for the saved location; an empty recent-searches section is not shown. */
    @Test
    public void summaryShowsTheLocationsSectionsWithoutAnEmptyRecentSection() throws Exception {
        run = openSearch();

        BackendStandIn.Request summary = null;
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (request.path.equals("/4.1/search-summary")) summary = request;
        }
        assertTrue(run.describe(), summary != null && summary.query.contains("location=connaught-place"));
        assertTrue(run.describe(), run.texts().contains("Trending searches"));
        assertTrue(run.describe(), run.texts().contains("Olive Bistro"));
        assertFalse(run.describe(), run.texts().contains("Recent searches"));
    }

    /** Two typed letters ask the server for suggestions and show them in place of the summary. */
    @Test
    public void typingAsksForSuggestionsAndShowsThem() throws Exception {
        run = openSearch();

        searchField(run.activity().getWindow().getDecorView()).setText("ol");
        run.settle();

        BackendStandIn.Request suggestions = null;
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (request.path.equals("/4.2/autocomplete")) suggestions = request;
        }
        assertTrue(run.describe(), suggestions != null && suggestions.query.contains("keyword=ol"));
        assertTrue(run.describe(), run.texts().stream().anyMatch(t -> t.contains("Olive Bistro")));
        assertFalse(run.describe(), run.texts().contains("Trending searches"));
    }

    /** A single letter is not sent to the server. */
    @Test
    public void oneLetterSendsNoSuggestionRequest() throws Exception {
        run = openSearch();

        searchField(run.activity().getWindow().getDecorView()).setText("o");
        run.settle();

        assertTrue(run.describe(), count("GET", "/4.2/autocomplete") == 0);
    }

    /** A restaurant in the summary opens its detail screen in GenericActivity with its code. */
    @Test
    public void tappingARestaurantOpensItsDetail() throws Exception {
        run = openSearch();

        assertTrue(run.describe(), click(run.activity().getWindow().getDecorView(), "Olive Bistro"));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();

        assertEquals(GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT.getFragmentName(), next.getStringExtra("fragment"));
        assertEquals("olive-bistro-connaught-place", next.getBundleExtra("bundle").getString("id"));
    }
}
