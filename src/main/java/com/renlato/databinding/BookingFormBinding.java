/*
 * Holds final references to 31 views of a booking form layout. A subclass constructor supplies
 * them once, and they are never reassigned. Callers reach the text views, check box, groups,
 * guidelines, barriers, dividers and image directly through the public fields. The class binds no
 * data itself; as an abstract ViewDataBinding, it leaves executeBindings and the other binding
 * methods to subclasses.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Being abstract, an instance exists only through a subclass, which must look up every view and
 * pass it in.
 */
public abstract class BookingFormBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView titleText;

    public final View topDivider;

    public final TypefacedCheckBox termsCheckBox;

    /**
     * A ConstraintLayout Group draws nothing itself. It applies visibility and elevation changes
     * to the views it references in the layout.
     */
    public final Group termsGroup;

    public final TypefacedTextView termsText;

    public final Group offerGroup;

    public final TypefacedTextView offerText;

    public final TypefacedTextView priceText;

    public final TypefacedTextView discountText;

    public final Group couponGroup;

    public final TypefacedTextView couponText;

    public final View couponDivider;

    /**
     * Guidelines and barriers only position other views and are never drawn.
     */
    public final Guideline couponGuideline;

    public final TypefacedTextView totalLabel;

    public final TypefacedTextView totalValue;

    public final ConstraintLayout footerLayout;

    public final Barrier footerBarrier;

    public final View footerDivider;

    public final ShapeableImageView logoImage;

    public final TypefacedTextView nameText;

    public final TypefacedTextView phoneText;

    public final View sectionDivider;

    public final View bottomDivider;

    public final ConstraintLayout contentLayout;

    public final Guideline contentGuideline;

    public final Barrier contentBarrier;

    public final View spacer;

    public final TypefacedTextView helperText;

    public final TypefacedTextView captionText;

    public final View separatorOne;

    public final View separatorTwo;

    /**
     * Arguments are assigned to fields purely by position. Many neighbouring parameters share a
     * type, such as TypefacedTextView, View or Group, so two swapped arguments still compile and
     * silently bind the wrong views.
     */
    protected BookingFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView titleText, View topDivider, TypefacedCheckBox termsCheckBox
        , Group termsGroup, TypefacedTextView termsText, Group offerGroup
        , TypefacedTextView offerText, TypefacedTextView priceText, TypefacedTextView discountText
        , Group couponGroup, TypefacedTextView couponText, View couponDivider
        , Guideline couponGuideline, TypefacedTextView totalLabel, TypefacedTextView totalValue
        , ConstraintLayout footerLayout, Barrier footerBarrier, View footerDivider
        , ShapeableImageView logoImage, TypefacedTextView nameText, TypefacedTextView phoneText
        , View sectionDivider, View bottomDivider, ConstraintLayout contentLayout
        , Guideline contentGuideline, Barrier contentBarrier, View spacer
        , TypefacedTextView helperText, TypefacedTextView captionText, View separatorOne
        , View separatorTwo
    ) {
        // The component, root and observable-field count go to ViewDataBinding before any view
        // field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.termsCheckBox = termsCheckBox;
        this.termsGroup = termsGroup;
        this.termsText = termsText;
        this.offerGroup = offerGroup;
        this.offerText = offerText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.couponGroup = couponGroup;
        this.couponText = couponText;
        this.couponDivider = couponDivider;
        this.couponGuideline = couponGuideline;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.footerLayout = footerLayout;
        this.footerBarrier = footerBarrier;
        this.footerDivider = footerDivider;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.sectionDivider = sectionDivider;
        this.bottomDivider = bottomDivider;
        this.contentLayout = contentLayout;
        this.contentGuideline = contentGuideline;
        this.contentBarrier = contentBarrier;
        this.spacer = spacer;
        this.helperText = helperText;
        this.captionText = captionText;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
    }

}
