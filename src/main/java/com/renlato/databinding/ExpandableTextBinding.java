/*
 * Holds the one label view of an expandable text layout together with an expanded flag, and leaves
 * setExpanded to each concrete subclass.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ExpandableTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TypefacedTextView label;
    protected boolean expanded;

    protected ExpandableTextBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    TypefacedTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    /**
     * Declared abstract, so every concrete binding must supply the body of this setter.
     */
    public abstract void setExpanded(boolean expanded);


}
