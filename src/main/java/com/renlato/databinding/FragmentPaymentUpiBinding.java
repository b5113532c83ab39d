/*
 * Holds typed references to the seven views of a UPI payment layout: a title, a label, an editable
 * input, a divider, a content ConstraintLayout and two guidelines. The static inflate pair creates
 * it from R.layout.fragment_payment_upi. The protected constructor only stores each view once in a
 * public final field.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class FragmentPaymentUpiBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView titleText;
    public final Guideline startGuideline;
    public final View divider;
    public final TypefacedTextView upiLabel;
    public final ConstraintLayout contentLayout;
    public final Guideline endGuideline;
    /**
     * This is the only editable view here, a TypefacedEditText; the others are display views or
     * layout helpers.
     */
    public final TypefacedEditText upiInput;

    /**
     * titleText and upiLabel are both TypefacedTextView, and the two guidelines share a type, so
     * swapping either pair compiles but wires the wrong views.
     */
    protected FragmentPaymentUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TypefacedTextView titleText,
                                        Guideline startGuideline, View divider,
                                        TypefacedTextView upiLabel,
                                        ConstraintLayout contentLayout,
                                        Guideline endGuideline,
                                        TypefacedEditText upiInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.divider = divider;
        this.upiLabel = upiLabel;
        this.contentLayout = contentLayout;
        this.endGuideline = endGuideline;
        this.upiInput = upiInput;
    }

    /**
     * Same as the four-argument overload with the default component. The DataBindingUtil.getDefaultComponent() call comes first.
     */
    public static FragmentPaymentUpiBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root,
                                                    boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaymentUpiBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root,
                                                    boolean attachToParent,
                                                    Object component) {
        // Despite its name, root is the parent that the layout is inflated into, and with
        // attachToParent true the new view is added to it. The cast assumes the binding for
        // fragment_payment_upi is this type; otherwise it throws ClassCastException.
        return (FragmentPaymentUpiBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_upi, root,
                attachToParent, component);
    }

}
