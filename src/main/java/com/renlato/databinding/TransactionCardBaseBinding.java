/*
 * Holds typed references to the views of a transaction card: title, subtitle, detail, amount,
 * selected and partner-program text views, several plain views, and a start and an end Guideline.
 * A subclass passes each view once to the protected constructor, and the public final fields keep
 * those references for the binding's life. The class applies no data to the views itself.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TransactionCardBaseBinding extends ViewDataBinding {

    public final View topView;

    public final Guideline startGuideline;

    public final TypefacedTextView titleText;

    public final View fifthDivider;

    public final View secondView;

    public final View thirdView;

    public final TypefacedTextView subtitleText;

    
    public final TypefacedTextView selectedText;

    public final TypefacedTextView partnerProgram;

    public final TypefacedTextView detailText;

    public final TypefacedTextView amountText;

    public final View fadedView;

    public final View dividerView;

    
    public final Guideline endGuideline;

    public final View bottomView;

    /**
     * Arguments are stored in the order given, with no null check, and the first three go straight
     * to ViewDataBinding. A subclass must pass views in exactly this order, because many
     * parameters share the View or TypefacedTextView type and a swap would not be caught by the
     * types.
     */
    protected TransactionCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View topView, Guideline startGuideline, TypefacedTextView titleText, View fifthDivider,
            View secondView, View thirdView, TypefacedTextView subtitleText,
            TypefacedTextView selectedText, TypefacedTextView partnerProgram,
            TypefacedTextView detailText, TypefacedTextView amountText, View fadedView,
            View dividerView, Guideline endGuideline, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.fifthDivider = fifthDivider;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.subtitleText = subtitleText;
        this.selectedText = selectedText;
        this.partnerProgram = partnerProgram;
        this.detailText = detailText;
        this.amountText = amountText;
        this.fadedView = fadedView;
        this.dividerView = dividerView;
        this.endGuideline = endGuideline;
        this.bottomView = bottomView;
    }

}
