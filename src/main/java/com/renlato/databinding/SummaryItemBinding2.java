/*
 * Holds final references to a divider view, title and value text views and a ConstraintLayout, set
 * once by a subclass through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SummaryItemBinding2 extends ViewDataBinding {
    public final View dividerView;
    public final TypefacedTextView titleText;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView valueText;

    /**
     * titleText and valueText share a type, so swapping them compiles without any error.
     */
    protected SummaryItemBinding2(Object data, View root, int barriers, View dividerView, TypefacedTextView titleText, ConstraintLayout rootLayout, TypefacedTextView valueText) {
        super(data,root,barriers);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
    }
}
