package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * There are no inflate helpers here, so instances come only from a subclass constructor.
 */
public abstract class ListItemDetailBinding extends ViewDataBinding {
    public final TypefacedTextView firstText;

    public final Barrier barrier;

    public final CustomImageView image;

    public final Guideline guideline;

    public final ConstraintLayout contentLayout;

    public final TypefacedTextView secondText;

    public final LinearLayout linearLayout;

    public final TypefacedTextView thirdText;

    public final TypefacedTextView fourthText;

    /**
     * Four parameters are TypefacedTextView, and swapping any two still compiles. A subclass must
     * pass views in exactly this order or the wrong text view ends up in a field.
     */
    protected ListItemDetailBinding(Object bindingComponent, View view, int localFieldCount, TypefacedTextView firstText, Barrier barrier, CustomImageView image, Guideline guideline, ConstraintLayout contentLayout, TypefacedTextView secondText, LinearLayout linearLayout, TypefacedTextView thirdText, TypefacedTextView fourthText) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.barrier = barrier;
        this.image = image;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.secondText = secondText;
        this.linearLayout = linearLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
