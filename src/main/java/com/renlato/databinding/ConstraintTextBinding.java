/*
 * Holds a constraint layout and its text label, passing component, root and the observed-field
 * count to ViewDataBinding and keeping both views in final fields for a subclass to bind.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    public final TypefacedTextView label;
    public final ConstraintLayout rootLayout;

    protected ConstraintTextBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, TypefacedTextView label) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
