/*
 * Typed handles for a tutorial overlay: a ConstraintLayout container holding a message text, a
 * ToolTip and two included layouts whose bindings are arrowInclude and targetInclude. Every field
 * is final and set once in the constructor, and the class declares no inflate methods.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;

public abstract class TutorialOverlayBinding extends ViewDataBinding {

    public final TextViewsBinding2 arrowInclude;

    public final ConstraintLayout container;

    public final TypefacedTextView messageText;

    public final PartialLayoutBinding targetInclude;

    public final ToolTip tooltip;


    /**
     * The TextViewsBinding2 argument becomes arrowInclude and the PartialLayoutBinding becomes
     * targetInclude.
     */
    protected TutorialOverlayBinding(Object obj, View view, int i2, TextViewsBinding2 textViewsBinding2, PartialLayoutBinding partialLayoutBinding, ConstraintLayout constraintLayout, TypefacedTextView typefacedTextView, ToolTip toolTip) {
        super(obj, view, i2);
        this.arrowInclude = textViewsBinding2;
        this.targetInclude = partialLayoutBinding;
        this.container = constraintLayout;
        this.messageText = typefacedTextView;
        this.tooltip = toolTip;
    }
}
