/*
 * Holds the views of a sheet layout as public final fields: two TypefacedButton options, an
 * ImageView, two dividing Views and two Guidelines inside a ConstraintLayout. A subclass fills
 * these fields once through the protected constructor. The class adds no variables or binding
 * logic of its own, so ViewDataBinding does all the rebinding work.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;

abstract public class ButtonSheetBinding extends ViewDataBinding {

    // views
    public final TypefacedButton cameraOption;
    public final ConstraintLayout rootLayout;
    public final Guideline endGuideline;
    public final ImageView cancelOption;
    public final View topDivider;
    public final View separator;
    public final TypefacedButton galleryOption;
    public final Guideline startGuideline;
    /**
     * Parameters arrive in a different order from the field declarations. Three pairs also share a
     * type (View, TypefacedButton and Guideline), so a subclass that passes a pair in the wrong
     * order still compiles but swaps those two views.
     */
    protected ButtonSheetBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View topDivider
        , android.view.View separator
        , com.seltafen.zenvovio.view.TypefacedButton cameraOption
        , android.widget.ImageView cancelOption
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.seltafen.zenvovio.view.TypefacedButton galleryOption
        , androidx.constraintlayout.widget.Guideline endGuideline
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.separator = separator;
        this.cameraOption = cameraOption;
        this.cancelOption = cancelOption;
        this.startGuideline = startGuideline;
        this.rootLayout = rootLayout;
        this.galleryOption = galleryOption;
        this.endGuideline = endGuideline;
    }
}
