/*
 * Abstract binding that stores twelve view references of a layout, each assigned once from the
 * constructor's arguments; there is no inflate method here. They include two barriers, a
 * guideline, an image view, a ConstraintLayout and five text views.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ProfileSectionBinding extends ViewDataBinding {
    public final Barrier firstBarrier;

    public final View firstView;

    public final Barrier secondBarrier;

    public final ConstraintLayout container;

    public final TypefacedTextView expireText;

    public final ImageView iconImage;

    public final TypefacedTextView savingsText;

    public final TypefacedTextView actionText;

    public final View backgroundView;

    public final Guideline guideline;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView titleText;

    /**
     * Fields are filled strictly by position. The two Barriers, the two Views and the five text
     * views share types, so a subclass passing them out of order compiles but binds the wrong
     * views.
     */
    protected ProfileSectionBinding(Object bindingComponent, View view, int localFieldCount, Barrier firstBarrier, View firstView, Barrier secondBarrier, ConstraintLayout container, TypefacedTextView expireText, ImageView iconImage, TypefacedTextView savingsText, TypefacedTextView actionText, View backgroundView, Guideline guideline, TypefacedTextView subtitleText, TypefacedTextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.firstBarrier = firstBarrier;
        this.firstView = firstView;
        this.secondBarrier = secondBarrier;
        this.container = container;
        this.expireText = expireText;
        this.iconImage = iconImage;
        this.savingsText = savingsText;
        this.actionText = actionText;
        this.backgroundView = backgroundView;
        this.guideline = guideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
