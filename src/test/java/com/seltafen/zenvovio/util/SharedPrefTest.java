/*
 * Writes values through SharedPref's setters and checks that the matching getters return them
 * unchanged. It also shows that storing null credentials turns isLoggedIn back to false.
 */
package com.seltafen.zenvovio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What login and the location picker store is what the screens and requests read back. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    @Test
    public void loginStateFollowsTheStoredCredentials() {
        SharedPref.setUserCredentials("asha.verma@mail.example", "17", "token-17", "9810000017");
        assertTrue(SharedPref.isLoggedIn());
        assertEquals("17", SharedPref.getUserId());
        assertEquals("token-17", SharedPref.getAccessToken());

        // Passing null for all four fields is how the test logs out; isLoggedIn then has to report
        // false.
        SharedPref.setUserCredentials(null, null, null, null);
        assertFalse(SharedPref.isLoggedIn());
    }

    @Test
    public void chosenCityAndLocationAreReadBackByTheirReaders() {
        // The city code comes first and the display name second; they are read back by getCityCode
        // and getCity.
        SharedPref.setCity("delhi-ncr", "Delhi");
        // The first argument is null here; the second is read back by getSavedLocation and the
        // third by getLocationName.
        SharedPref.setLocation(null, "connaught-place", "Connaught Place");
        SharedPref.setLocationLat(28.6315);
        SharedPref.setLocationLng(77.2167);

        assertEquals("delhi-ncr", SharedPref.getCityCode());
        assertEquals("Delhi", SharedPref.getCity());
        assertEquals("connaught-place", SharedPref.getSavedLocation());
        assertEquals("Connaught Place", SharedPref.getLocationName());
        // A delta of 0 demands that the stored double comes back exactly.
        assertEquals(28.6315, SharedPref.getLatitude(), 0);
        assertEquals(77.2167, SharedPref.getLongitude(), 0);
    }
}
