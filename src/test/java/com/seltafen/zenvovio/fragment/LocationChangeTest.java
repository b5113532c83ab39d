package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlato.R;
import com.renlato.databinding.SelectCityBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.model.RawAddressModel;
import com.seltafen.zenvovio.util.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The location header of the home feed opens the location picker; a picked locality becomes the user's location. */
@RunWith(RobolectricTestRunner.class)
public class LocationChangeTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void pickedLocalityFromTheHomeHeaderBecomesTheLocation() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();
        run.activity().findViewById(R.id.location_container).performClick();
        run.settle();
        assertTrue(run.describe(), run.fragments().contains("SetNewLocationFragment"));

        Activity picker = run.activity();
        SelectCityBinding binding = null;
        for (Fragment fragment : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SetNewLocationFragment) binding = DataBindingUtil.findBinding(fragment.requireView());
        }
        binding.searchEditText.setText("Hauz");
        run.settle().tap("Hauz Khas, Delhi");

        assertEquals("Hauz Khas", SharedPref.getLocationName());
        assertEquals("delhi-ncr", SharedPref.getCityCode());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    /** A spoken search that returns to a picker recreated meanwhile (e.g. turned), whose field no longer listens, leaves the picker open. */
    @Test
    public void voiceResultReachingARecreatedPickerKeepsItOpen() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();
        run.activity().findViewById(R.id.location_container).performClick();
        run.settle();
        Activity picker = run.activity();
        assertTrue(run.describe(), picker instanceof GenericActivity);

        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("Hauz")));
        shadowOf(picker).callOnActivityResult(260, Activity.RESULT_OK, spoken);
        run.settle();

        assertFalse(picker.isFinishing());
        assertTrue(run.describe(), run.fragments().contains("SetNewLocationFragment"));
    }

    /** The geocoder of a phone that is offline: it has no service to ask. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            throw new IOException("Service not available");
        }
    }

    /** The geocoder of a phone whose address for a fix names the city but no sub-locality. */
    @Implements(Geocoder.class)
    public static class CityOnlyGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality("New Delhi");
            address.setAddressLine(0, "Lodhi Road, New Delhi");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** Opens the address search, asks for the current location there and gives it a fix in Delhi; the search's activity. */
    private Activity currentLocationFound() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.SEARCH_ADDRESS_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        run = AppRun.withBackend().loggedIn().open(intent);
        Activity search = run.activity();
        SearchAddressFragment fragment = null;
        for (Fragment shown : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (shown instanceof SearchAddressFragment) fragment = (SearchAddressFragment) shown;
        }
        fragment.requireView().findViewById(R.id.currentLocation).performClick();
        Location fix = new Location("network");
        fix.setLatitude(28.5494);
        fix.setLongitude(77.2001);
        fragment.onLocationFound(fix);
        run.settle();
        return search;
    }

    /** The current location asked for while offline, when the fix comes, keeps the address search open with the error toast. */
    @Test
    @Config(shadows = OfflineGeocoder.class)
    public void currentLocationWhileOfflineShowsTheErrorToast() throws Exception {
        Activity search = currentLocationFound();

        assertEquals("Error in getting your location. Try searching your location.", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /** The current location, where the address names no sub-locality, is returned with its city alone. */
    @Test
    @Config(shadows = CityOnlyGeocoder.class)
    public void currentLocationWithoutSubLocalityReturnsItsCity() throws Exception {
        Activity search = currentLocationFound();

        assertTrue(search.isFinishing());
        RawAddressModel picked = (RawAddressModel) shadowOf(search).getResultIntent().getSerializableExtra("Location");
        assertEquals("New Delhi", picked.getSubLocation());
    }
}
