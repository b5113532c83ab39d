/*
 * Opens a restaurant link in a run with and without a logged-in user. When logged in, the first
 * activity started must be DeeplinkActivity, which leads to GenericActivity and a request for the
 * restaurant page. When logged out, the account screen opens, the link is kept as deferred data,
 * and no restaurant request is made.
 */
package com.seltafen.zenvovio.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.util.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A link the manifest's deeplink filters take opens its screen through DeeplinkActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {

    private AppRun run;

    @After
    public void stop() {
        // Unlike the other tests, stops the whole run and expects it to be set.
        run.stop();
    }

    private static Intent view(String link) {
        // Adds the browsable category the manifest's filters require for links from outside the
        // app.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void restaurantLinkOpensTheRestaurantPage() throws Exception {
        run = AppRun.withBackend().loggedIn()
                .open(view("https://www.table-app.example/delhi/olive-bistro-connaught-place-9001"));

        // Activities in start order: the first one must be the deeplink handler.
        assertEquals(run.describe(), "DeeplinkActivity", run.started().get(0));
        assertTrue(run.describe(), run.started().contains("GenericActivity"));
        // The restaurant request path repeats the link's city and slug.
        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> request.path.equals("/5.2/restaurants/delhi/olive-bistro-connaught-place-9001")));
    }

    @Test
    public void linkOpenedBeforeLoginIsKeptAndLoginOpens() throws Exception {
        // No loggedIn(), so no user is signed in.
        run = AppRun.withBackend()
                .open(view("https://www.table-app.example/delhi/olive-bistro-connaught-place-9001"));

        assertEquals(run.describe(), "AccountActivity", run.activity().getClass().getSimpleName());
        // The deferred data holds the link's slug so it can be opened after login.
        assertTrue(SharedPref.getDeferredData(),
                SharedPref.getDeferredData().contains("olive-bistro-connaught-place-9001"));
        // Nothing is asked of the restaurant endpoints before login.
        assertTrue(run.describe(), run.backend.requests().stream()
                .noneMatch(request -> request.path.startsWith("/5.2/restaurants")));
    }
}
