package com.seltafen.zenvovio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The location lookup the location screens start through LocationFetcher. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /** A fix time ahead of the clock answers at once from the cached location, without a lookup. */
    @Test
    public void fixTimeAheadAnswersFromTheCachedLocation() {
        LocationService service = LocationService.Companion.getInstance();
        service.init(RuntimeEnvironment.getApplication());
        service.setLastFixTime(System.currentTimeMillis() + 60_000);
        List<LocationEvent> events = new ArrayList<>();

        service.requestLocation(null, events::add, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(LocationEvent.LocationResultStatus.LOCATION, events.get(0).getResultStatus());
        assertNull(events.get(0).getLocation());
    }

    /** Without location permission the lookup ends in a timeout, so the next request starts one. */
    @Test
    public void lookupWithoutPermissionEndsInATimeout() {
        LocationService service = LocationService.Companion.getInstance();
        service.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LocationEvent> events = new ArrayList<>();

        service.requestLocation(activity, events::add, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(LocationEvent.LocationResultStatus.CONNECTION_TIMEOUT, events.get(0).getResultStatus());
    }
}
