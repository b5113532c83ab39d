// Stand-in for the Google Places SDK's search suggestion
// (com.google.android.libraries.places.api.model.AutocompletePrediction); see Places.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import java.util.List;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<Place.Type> placeTypes;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<Place.Type> placeTypes) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.placeTypes = placeTypes;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The place's name; the style, when given, covers the whole text.
     */
    public SpannableString getPrimaryText(CharacterStyle style) {
        return styled(primaryText, style);
    }

    /**
     * The style, when given, covers the whole text.
     */
    public SpannableString getSecondaryText(CharacterStyle style) {
        return styled(secondaryText, style);
    }

    private static SpannableString styled(String value, CharacterStyle style) {
        SpannableString text = new SpannableString(value);
        if (style != null) {
            text.setSpan(style, 0, text.length(), 0);
        }
        return text;
    }

    public List<Place.Type> getPlaceTypes() {
        return placeTypes;
    }
}
