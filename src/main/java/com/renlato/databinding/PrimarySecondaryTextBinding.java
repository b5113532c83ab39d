/*
 * Holds a primary and a secondary text view for a concrete binding subclass; it has no inflate
 * helpers and no bound state.
 */
package com.renlato.databinding;

import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PrimarySecondaryTextBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TypefacedTextView primaryText;
    public final TypefacedTextView secondaryText;

    /**
     * Both parameters share a type, so a subclass that passes them swapped still compiles but
     * labels the wrong view.
     */
    protected PrimarySecondaryTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView primaryText
        , TypefacedTextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
