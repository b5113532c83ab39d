/*
 * Holds final references to the views of the add_credit_card_sheet layout, so callers can reach
 * the card number field, its labels, icons, dividers, guidelines and scrim without searching the
 * view tree. The three-argument inflate fetches DataBindingUtil's default component and forwards
 * to the four-argument inflate. That one passes R.layout.add_credit_card_sheet to
 * ViewDataBinding.inflateInternal and returns the result. The class is abstract, so an instance
 * always comes from a subclass that calls the protected constructor with the views already found.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class AddCreditCardSheetBinding extends androidx.databinding.ViewDataBinding {

    public final View bottomDivider;

    public final ImageView backIcon;

    public final View buttonDivider;

    public final View cvvDivider;

    public final TypefacedEditText cardNumberField;

    public final ImageView scanIcon;

    public final View footerDivider;

    public final TypefacedTextView cvvLabel;

    public final TypefacedTextView expiryLabel;

    public final TypefacedTextView nameLabel;

    public final TypefacedTextView titleText;

    public final TypefacedTextView errorText;

    public final TypefacedTextView saveButtonText;

    public final TypefacedTextView hintText;

    /**
     * Guidelines take no space and draw nothing; views constrained to them move when their
     * positions change.
     */
    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final View scrim;

    public final View headerDivider;

    public final View spacer;

    public final ConstraintLayout rootLayout;

    /**
     * The parameters come in a different order from the field declarations, and each one is stored
     * in the field of the same name. A subclass that swaps two parameters of the same type, such
     * as cvvLabel and expiryLabel, still compiles but points those fields at the wrong views.
     */
    protected AddCreditCardSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, View headerDivider, View scrim, TypefacedTextView titleText, ImageView backIcon, TypefacedEditText cardNumberField, ImageView scanIcon, Guideline startGuideline, TypefacedTextView expiryLabel, TypefacedTextView cvvLabel, View cvvDivider, TypefacedTextView nameLabel, TypefacedTextView hintText, ConstraintLayout rootLayout, View buttonDivider, TypefacedTextView errorText, Guideline endGuideline, TypefacedTextView saveButtonText, View footerDivider, View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.headerDivider = headerDivider;
        this.scrim = scrim;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.cardNumberField = cardNumberField;
        this.scanIcon = scanIcon;
        this.startGuideline = startGuideline;
        this.expiryLabel = expiryLabel;
        this.cvvLabel = cvvLabel;
        this.cvvDivider = cvvDivider;
        this.nameLabel = nameLabel;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
        this.buttonDivider = buttonDivider;
        this.errorText = errorText;
        this.endGuideline = endGuideline;
        this.saveButtonText = saveButtonText;
        this.footerDivider = footerDivider;
        this.spacer = spacer;
    }

    public static AddCreditCardSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Only this overload calls DataBindingUtil.getDefaultComponent(). Callers that use the four-argument form directly skip
        // that call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AddCreditCardSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // attachToRoot has the same meaning as in LayoutInflater.inflate: when it is false, root
        // only supplies layout parameters and the inflated view is not added to it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.add_credit_card_sheet, root, attachToRoot, bindingComponent);
    }
}
