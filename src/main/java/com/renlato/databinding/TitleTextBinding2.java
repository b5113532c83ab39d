/*
 * Exposes one text view as label for a concrete binding subclass; the base constructor gets the
 * component, root and local field count as given.
 */
package com.renlato.databinding;

import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TitleTextBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final TypefacedTextView label;

    protected TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
