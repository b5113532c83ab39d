/*
 * Holds final references to six views of a summary card. A subclass constructor sets them once,
 * and callers read them through public fields. The Group references other views in the layout, so
 * changing its visibility affects them together.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SummaryCardBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public final TypefacedTextView titleText;

    public final View divider;

    public final Group detailsGroup;

    public final TypefacedTextView valueText;

    public final TypefacedTextView labelText;

    /**
     * Arguments map to fields by position. valueText and labelText share a type, so swapping them
     * still compiles.
     */
    protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TypefacedTextView titleText, View divider
        , Group detailsGroup, TypefacedTextView valueText, TypefacedTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.divider = divider;
        this.detailsGroup = detailsGroup;
        this.valueText = valueText;
        this.labelText = labelText;
    }

}
