/*
 * Holds the title text, detail text and root ConstraintLayout of a title row for a concrete
 * subclass, which passes them once through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TitleItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView detailText;
    protected TitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.seltafen.zenvovio.view.TypefacedTextView titleText,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        com.seltafen.zenvovio.view.TypefacedTextView detailText) {
        // The superclass is initialised before the three final fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.detailText = detailText;
    }
}
