/*
 * Exposes typed references to the views of the bill_calculator_sheet layout: inputs, texts,
 * images, dividers and ConstraintLayout helpers. The class is abstract, so a concrete subclass
 * resolves the views and passes them to the protected constructor, which stores each one in a
 * public final field. The inflate overloads are the entry point. Both end in
 * ViewDataBinding.inflateInternal and return the binding cast to this type. Beyond the fields set
 * once in the constructor, the class keeps no state of its own; the binding component, root and
 * local field count go to ViewDataBinding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

public abstract class BillCalculatorSheetBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedEditText searchInput;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView costForTwoText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtotalText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView taxText;
    @NonNull
    public final View spacerView;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView totalText;
    /**
     * startGuideline and endGuideline are invisible ConstraintLayout anchors. They draw nothing
     * and serve only as positions that other views constrain to.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;
    @NonNull
    public final ImageView infoImage;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once. Toggling
     * infoGroup, detailsGroup or summaryGroup therefore shows or hides several views in one call.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group infoGroup;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView infoText;
    @NonNull
    public final androidx.constraintlayout.widget.Group detailsGroup;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView helperText;
    @NonNull
    public final androidx.constraintlayout.widget.Group summaryGroup;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView sumText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView discountText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView serviceText;
    /**
     * contentBarrier sits at the outer edge of whichever referenced view extends furthest. Views
     * constrained to it move when those views grow or shrink.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView feeText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView tipText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * The parameter list is the contract with subclasses, because each argument is stored in the
     * field of the same name. Many neighbours share the TypefacedTextView type, so passing two of
     * them in swapped order would still compile but put the wrong view behind each field.
     */
    protected BillCalculatorSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.seltafen.zenvovio.view.TypefacedEditText searchInput
        , com.seltafen.zenvovio.view.TypefacedTextView titleText
        , View dividerView
        , ImageView closeImage
        , ImageView backImage
        , com.seltafen.zenvovio.view.TypefacedTextView costForTwoText
        , com.seltafen.zenvovio.view.TypefacedTextView subtotalText
        , com.seltafen.zenvovio.view.TypefacedTextView taxText
        , View spacerView
        , com.seltafen.zenvovio.view.TypefacedTextView totalText
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.core.widget.NestedScrollView scrollContainer
        , ImageView infoImage
        , androidx.constraintlayout.widget.Group infoGroup
        , com.seltafen.zenvovio.view.TypefacedTextView infoText
        , androidx.constraintlayout.widget.Group detailsGroup
        , ImageView arrowImage
        , com.seltafen.zenvovio.view.TypefacedTextView helperText
        , androidx.constraintlayout.widget.Group summaryGroup
        , com.seltafen.zenvovio.view.TypefacedTextView sumText
        , com.seltafen.zenvovio.view.TypefacedTextView discountText
        , com.seltafen.zenvovio.view.TypefacedTextView serviceText
        , androidx.constraintlayout.widget.Barrier contentBarrier
        , com.seltafen.zenvovio.view.TypefacedTextView feeText
        , com.seltafen.zenvovio.view.TypefacedTextView tipText
        , View topDivider
        , View middleDivider
        , View bottomDivider
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields a subclass may
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.costForTwoText = costForTwoText;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.spacerView = spacerView;
        this.totalText = totalText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.scrollContainer = scrollContainer;
        this.infoImage = infoImage;
        this.infoGroup = infoGroup;
        this.infoText = infoText;
        this.detailsGroup = detailsGroup;
        this.arrowImage = arrowImage;
        this.helperText = helperText;
        this.summaryGroup = summaryGroup;
        this.sumText = sumText;
        this.discountText = discountText;
        this.serviceText = serviceText;
        this.contentBarrier = contentBarrier;
        this.feeText = feeText;
        this.tipText = tipText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Gives the same result as the four-argument overload with the default component. That
     * component may be null when none has been set.
     */
    @NonNull
    public static BillCalculatorSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal returns the binding created for R.layout.bill_calculator_sheet. The cast
     * succeeds only if that binding extends this class; otherwise it throws ClassCastException.
     * When root is given it supplies layout params, and with attachToRoot true it also becomes the
     * parent.
     */
    @NonNull
    public static BillCalculatorSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BillCalculatorSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bill_calculator_sheet, root, attachToRoot, bindingComponent);
    }
}
