package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;

/**
 * Base for a sheet with two buttons, an icon and guidelines; all views are fixed at construction.
 */
abstract public class ButtonSheetBinding extends ViewDataBinding {

    // views
    public final TypefacedButton primaryButton;
    public final ConstraintLayout container;
    public final Guideline endGuideline;
    public final ImageView icon;
    public final View topDivider;
    public final View separator;
    public final TypefacedButton secondaryButton;
    public final Guideline startGuideline;
    /**
     * The parameter order differs from the field order. The two buttons, two guidelines and two
     * plain views pair up by type, so swapped arguments compile.
     */
    protected ButtonSheetBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View topDivider
        , android.view.View separator
        , com.seltafen.zenvovio.view.TypefacedButton primaryButton
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.seltafen.zenvovio.view.TypefacedButton secondaryButton
        , androidx.constraintlayout.widget.Guideline endGuideline
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.separator = separator;
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.startGuideline = startGuideline;
        this.container = container;
        this.secondaryButton = secondaryButton;
        this.endGuideline = endGuideline;
    }
}
