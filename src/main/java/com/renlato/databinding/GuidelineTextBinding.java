/*
 * Abstract holder exposing eleven views of one layout: five text labels, an icon, a badge, a
 * divider, a content ConstraintLayout, and two Guidelines marking the start and end. It binds no
 * values itself. A subclass maps the inflated views and passes them to the constructor, which
 * stores each one in a public final field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class GuidelineTextBinding extends ViewDataBinding {
    public final TypefacedTextView firstLabel;
    public final TypefacedTextView secondLabel;
    public final TypefacedTextView thirdLabel;
    public final TypefacedTextView fourthLabel;
    public final TypefacedTextView fifthLabel;
    public final Guideline startGuideline;
    public final View divider;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final TypefacedTextView badgeText;
    public final Guideline endGuideline;

    /**
     * Arguments are positional, so a subclass must pass views in exactly this order; swapping two
     * of the same type, such as the labels or the guidelines, compiles but exposes the wrong view.
     */
    protected GuidelineTextBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView firstLabel, TypefacedTextView secondLabel, TypefacedTextView thirdLabel, TypefacedTextView fourthLabel, TypefacedTextView fifthLabel, Guideline startGuideline, View divider, ImageView iconView, ConstraintLayout contentLayout, TypefacedTextView badgeText, Guideline endGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.startGuideline = startGuideline;
        this.divider = divider;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.badgeText = badgeText;
        this.endGuideline = endGuideline;
    }
}
