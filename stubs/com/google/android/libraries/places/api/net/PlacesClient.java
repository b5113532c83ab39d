// Stand-in for the Google Places SDK's client (com.google.android.libraries.places.api.net.PlacesClient);
// see Places. A search asks the device's Geocoder for up to five addresses matching the query, inside
// the bias area when one is given, in the requested country; each becomes a prediction whose place id
// this client remembers, so fetchPlace can answer for it. An unknown place id, a device without a
// Geocoder or a Geocoder error fails the task with an ApiException.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {

    private static final int MAX_RESULTS = 5;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Map<String, Place> foundPlaces = new ConcurrentHashMap<>();

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // Unlike the SDK, which asks the Places server, the search runs on the device's Geocoder,
        // on one background thread shared by every client in the process, so searches queue behind
        // one another.
        return Tasks.call(EXECUTOR, () -> {
            if (!Geocoder.isPresent()) {
                throw new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No geocoder on this device"));
            }
            List<Address> addresses;
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                RectangularBounds bias = request.getLocationBias();
                addresses = bias == null
                        ? geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS)
                        : geocoder.getFromLocationName(request.getQuery(), MAX_RESULTS,
                        bias.getSouthwest().latitude, bias.getSouthwest().longitude,
                        bias.getNortheast().latitude, bias.getNortheast().longitude);
            } catch (IOException e) {
                throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
            }
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (addresses != null) {
                for (Address address : addresses) {
                    // An address whose country code the Geocoder leaves out passes this filter, so
                    // a set country only excludes addresses that report a different code.
                    if (request.getCountry() != null && address.getCountryCode() != null
                            && !request.getCountry().equalsIgnoreCase(address.getCountryCode())) {
                        continue;
                    }
                    // Unlike Places place IDs, these random ids mean nothing outside this client,
                    // so fetchPlace finds nothing for an id saved from the SDK or handed to
                    // another client.
                    String placeId = UUID.randomUUID().toString();
                    String name = nameOf(address);
                    foundPlaces.put(placeId, new Place(name,
                            address.hasLatitude() && address.hasLongitude()
                                    ? new LatLng(address.getLatitude(), address.getLongitude()) : null));
                    predictions.add(new AutocompletePrediction(placeId, name, secondaryTextOf(address), typesOf(address)));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = foundPlaces.get(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "Unknown place id")));
        }
        return Tasks.forResult(new FetchPlaceResponse(place));
    }

    private static String nameOf(Address address) {
        if (!TextUtils.isEmpty(address.getFeatureName())) {
            return address.getFeatureName();
        }
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
    }

    /**
     * Locality, region and country, as far as they are known.
     */
    private static String secondaryTextOf(Address address) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{address.getLocality(), address.getAdminArea(), address.getCountryName()}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join(", ", parts);
    }

    /**
     * An address that names only a country, or only a region or town, is a political area.
     */
    private static List<Place.Type> typesOf(Address address) {
        if (TextUtils.isEmpty(address.getAdminArea()) && TextUtils.isEmpty(address.getLocality())
                && TextUtils.isEmpty(address.getThoroughfare())) {
            return Collections.singletonList(Place.Type.COUNTRY);
        }
        if (TextUtils.isEmpty(address.getThoroughfare()) && TextUtils.isEmpty(address.getFeatureName())) {
            return Collections.singletonList(Place.Type.POLITICAL);
        }
        return Collections.emptyList();
    }
}
