/*
 * Holds five views of a layout, a top divider, a content ConstraintLayout and left, center and
 * right views, as public final fields that the protected constructor sets from its arguments in
 * declaration order.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DividerLayoutBinding extends ViewDataBinding {
    public final View topDivider;
    public final ConstraintLayout contentLayout;
    public final View leftView;
    public final View centerView;
    public final View rightView;
    protected DividerLayoutBinding(Object obj, View view, int i, View topDivider, ConstraintLayout contentLayout, View leftView, View centerView, View rightView) {
        super(obj, view, i);
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.leftView = leftView;
        this.centerView = centerView;
        this.rightView = rightView;
    }
}
