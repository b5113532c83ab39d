/*
 * Checks the URLs the endpoint builder returns: the version segment and path, the fixed
 * medium=android query, values taken from the stored user and location, and the host that the
 * backend system property replaces. Each test starts with that property cleared and ends with its
 * earlier value put back, so a value set by one test or by the surrounding run cannot change
 * another test's host.
 */
package com.seltafen.zenvovio.network;

import static org.junit.Assert.assertEquals;

import com.seltafen.zenvovio.util.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paths and query of endpoints the jobs call, and the one setting that moves every host. */
@RunWith(RobolectricTestRunner.class)
public class EDUrlTest {

    /**
     * Value the backend property had before the test, as returned by clearProperty; null when it
     * was unset.
     */
    private String backend;

    @Before
    public void unsetBackend() {
        backend = System.clearProperty(EDUrl.BACKEND_PROPERTY);
    }

    @After
    public void restoreBackend() {
        // A null saved value means the property was unset, so clearing it again also removes
        // whatever the host-moving test set.
        if (backend == null) System.clearProperty(EDUrl.BACKEND_PROPERTY);
        else System.setProperty(EDUrl.BACKEND_PROPERTY, backend);
    }

    @Test
    public void slotsCarryVersionPathAndQueryOnTheCodesHost() {
        // The query order is medium, date, request_screen, lat_long, time, not the argument order
        // (id, date, time, screen, lat-long); the comma and colon come out percent-encoded as %2C
        // and %3A.
        assertEquals("https://api.dining-app.example/5.2/restaurants/42/slots"
                        + "?medium=android&date=2026-12-20&request_screen=detail&lat_long=28.6%2C77.2&time=20%3A00",
                EDUrl.slotsUrl("42", "2026-12-20", "20:00", "detail", "28.6,77.2"));
    }

    @Test
    public void customerPathsTakeTheStoredUserId() {
        // The stored user id "17" becomes the customers/17 path segment; the token is not part of
        // the URL.
        SharedPref.setUserCredentials(null, "17", "token-17", null);
        assertEquals("https://api.dining-app.example/4.0/customers/17/applycoupon?medium=android",
                EDUrl.applyCouponUrl());
    }

    @Test
    public void filterQueryFollowsTheBuiltQuery() {
        SharedPref.setLocation(null, "connaught-place", "Connaught Place");
        // The location slug follows medium, then the keyword, then type=chain, and the passed
        // filter string goes on last just as given.
        assertEquals("https://api.dining-app.example/4.2/autocomplete?medium=android&location=connaught-place"
                        + "&keyword=dosa&type=chain&cuisine=south-indian",
                EDUrl.autocompleteUrl("dosa", "cuisine=south-indian", null, null, false));
    }

    @Test
    public void filterQueryWithoutAKeywordFollowsTheBuiltQuery() {
        SharedPref.setLocation(null, "connaught-place", "Connaught Place");
        // With an empty keyword the keyword parameter is left out entirely, and the filter still
        // follows type=chain.
        assertEquals("https://api.dining-app.example/4.2/autocomplete?medium=android&location=connaught-place"
                        + "&type=chain&cuisine=south-indian",
                EDUrl.autocompleteUrl("", "cuisine=south-indian", null, null, false));
    }

    @Test
    public void backendSettingMovesTheHostAndKeepsPathAndQuery() {
        // The property carries scheme, address and port together; the whole origin is replaced
        // while version, path and query stay the same.
        System.setProperty(EDUrl.BACKEND_PROPERTY, "http://127.0.0.1:8089");
        assertEquals("http://127.0.0.1:8089/4.0/restaurants/42/similar-restaurants?medium=android",
                EDUrl.similarRestaurantsUrl("42"));
    }
}
