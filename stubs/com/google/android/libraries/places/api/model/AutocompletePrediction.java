// Stand-in for the Google Places SDK's search suggestion
// (com.google.android.libraries.places.api.model.AutocompletePrediction); see Places.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import java.util.List;

public final class AutocompletePrediction {

    private final String placeId;
    private final String secondaryText;
    private final List<Place.Type> placeTypes;

    public AutocompletePrediction(String placeId, String secondaryText, List<Place.Type> placeTypes) {
        this.placeId = placeId;
        this.secondaryText = secondaryText;
        this.placeTypes = placeTypes;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The style, when given, covers the whole text.
     */
    public SpannableString getSecondaryText(CharacterStyle style) {
        SpannableString text = new SpannableString(secondaryText);
        if (style != null) {
            text.setSpan(style, 0, text.length(), 0);
        }
        return text;
    }

    public List<Place.Type> getPlaceTypes() {
        return placeTypes;
    }
}
