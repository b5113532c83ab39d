/*
 * Holds fifteen views of a panel layout as public final fields, assigned once by a constructor
 * that subclasses call with views already looked up from the inflated layout.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract, and it declares no inflate helper, so instances come only from a subclass constructor.
 */
public abstract class DetailsPanelBinding extends ViewDataBinding {
    public final ImageView arrowImage;

    public final TypefacedTextView address;

    public final TypefacedTextView labelText;

    public final ImageView costForTwoLabel;

    public final TypefacedTextView costForTwo;

    public final ImageView cuisinesLabel;

    public final TypefacedTextView cuisines;

    public final TypefacedTextView navigate;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final TypefacedTextView valueText;

    public final View dividerView;

    public final ImageView logoImage;

    public final TypefacedTextView timings;

    public final TypefacedTextView call;

    /**
     * Parameters are stored in the order given with no null checks, so a view absent from the
     * layout leaves its field null for the life of the binding.
     */
    protected DetailsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowImage, TypefacedTextView address, TypefacedTextView labelText,
            ImageView costForTwoLabel, TypefacedTextView costForTwo, ImageView cuisinesLabel,
            TypefacedTextView cuisines, TypefacedTextView navigate, Guideline endGuideline,
            Guideline startGuideline, TypefacedTextView valueText, View dividerView,
            ImageView logoImage, TypefacedTextView timings, TypefacedTextView call) {
        // _localFieldCount sizes the base class's table of observed fields and must match what the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.address = address;
        this.labelText = labelText;
        this.costForTwoLabel = costForTwoLabel;
        this.costForTwo = costForTwo;
        this.cuisinesLabel = cuisinesLabel;
        this.cuisines = cuisines;
        this.navigate = navigate;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.valueText = valueText;
        this.dividerView = dividerView;
        this.logoImage = logoImage;
        this.timings = timings;
        this.call = call;
    }

}
