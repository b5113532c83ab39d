/*
 * Holds the views of a label-and-value row as final fields set once through the protected
 * constructor. They include a ConstraintLayout Barrier and Guideline, which position other views
 * but draw nothing.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class LabelBarrierBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView iconImage;
    /**
     * labelText is a plain TextView, while valueText uses TypefacedTextView.
     */
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TypefacedTextView valueText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    /**
     * Arguments bind by position in an order unlike the field list. The two View slots, topDivider
     * and bottomDivider, accept each other without a compile error if swapped.
     */
    protected LabelBarrierBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  Barrier barrier,
                                  TextView labelText,
                                  View topDivider,
                                  ImageView iconImage,
                                  Guideline guideline,
                                  View bottomDivider,
                                  TypefacedTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.labelText = labelText;
        this.topDivider = topDivider;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.bottomDivider = bottomDivider;
        this.valueText = valueText;
    }

}
