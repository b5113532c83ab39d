package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * There are no inflate helpers here, so only subclasses construct it.
 */
public abstract class ProfileSectionBinding extends ViewDataBinding {
    public final Barrier firstBarrier;

    public final View firstView;

    public final Barrier secondBarrier;

    public final ConstraintLayout contentLayout;

    public final TypefacedTextView firstText;

    public final ImageView imageView;

    public final TypefacedTextView secondText;

    public final TypefacedTextView thirdText;

    public final View secondView;

    public final Guideline guideline;

    public final TypefacedTextView fourthText;

    public final TypefacedTextView fifthText;

    /**
     * Two Barrier, two View and five TypefacedTextView parameters share types, so swapped
     * arguments still compile. Subclasses must match this exact order.
     */
    protected ProfileSectionBinding(Object bindingComponent, View view, int localFieldCount, Barrier firstBarrier, View firstView, Barrier secondBarrier, ConstraintLayout contentLayout, TypefacedTextView firstText, ImageView imageView, TypefacedTextView secondText, TypefacedTextView thirdText, View secondView, Guideline guideline, TypefacedTextView fourthText, TypefacedTextView fifthText) {
        super(bindingComponent, view, localFieldCount);
        this.firstBarrier = firstBarrier;
        this.firstView = firstView;
        this.secondBarrier = secondBarrier;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondView = secondView;
        this.guideline = guideline;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
