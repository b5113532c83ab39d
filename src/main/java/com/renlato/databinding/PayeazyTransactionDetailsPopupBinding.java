/*
 * Holds the fifteen views of a popup layout as public final fields, with static inflate overloads
 * that build a binding for R.layout.payeazy_transaction_details_popup. Both overloads end in
 * ViewDataBinding.inflateInternal; the three-argument one only substitutes the default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Abstract, so a subclass supplies the views. Instances normally come from inflate.
 */
public abstract class PayeazyTransactionDetailsPopupBinding extends ViewDataBinding {
    public final TypefacedTextView amountText;

    public final View backgroundView;

    public final View bottomDivider;

    public final View buttonView;

    public final View cardView;

    /**
     * Guidelines are invisible layout anchors; they take no part in drawing, only in positioning
     * the views constrained to them.
     */
    public final Guideline endGuideline;

    public final View dimView;

    public final TypefacedTextView labelText;

    public final Guideline startGuideline;

    public final TypefacedTextView statusText;

    public final TypefacedTextView titleText;

    public final TypefacedTextView valueText;

    public final View dividerView;

    public final View shadowView;

    public final View topDivider;

    /**
     * Views are stored exactly as passed. A null argument leaves its field null rather than
     * failing here.
     */
    protected PayeazyTransactionDetailsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedTextView amountText, View backgroundView, View bottomDivider, View buttonView,
            View cardView, Guideline endGuideline, View dimView, TypefacedTextView labelText,
            Guideline startGuideline, TypefacedTextView statusText, TypefacedTextView titleText,
            TypefacedTextView valueText, View dividerView, View shadowView, View topDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.backgroundView = backgroundView;
        this.bottomDivider = bottomDivider;
        this.buttonView = buttonView;
        this.cardView = cardView;
        this.endGuideline = endGuideline;
        this.dimView = dimView;
        this.labelText = labelText;
        this.startGuideline = startGuideline;
        this.statusText = statusText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
        this.topDivider = topDivider;
    }

    /**
     * Shorthand for the four-argument form with the default component. With attachToRoot false, the
     * caller must add the returned root to a parent.
     */
    public static PayeazyTransactionDetailsPopupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // If no default component was set, this passes null as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null. In that case attachToRoot has no effect and the inflated root gets no
     * layout params from a parent.
     */
    public static PayeazyTransactionDetailsPopupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument gives the return type, while the layout id decides which
        // binding subclass is actually created.
        return ViewDataBinding.<PayeazyTransactionDetailsPopupBinding>inflateInternal(inflater, R.layout.payeazy_transaction_details_popup, root, attachToRoot, component);
    }
}
