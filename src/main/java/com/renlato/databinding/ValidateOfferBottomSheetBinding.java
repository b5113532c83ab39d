/*
 * Gives typed access to the views of the validate_offer_bottom_sheet layout and inflates that
 * layout through data binding. The constructor only stores the eight views a subclass passes in.
 * The two inflate() methods hand the layout id to ViewDataBinding.inflateInternal and cast the
 * result, and the shorter overload supplies the default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ValidateOfferBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TypefacedTextView titleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TypefacedTextView subtitleText;

    @NonNull
    public final TypefacedTextView primaryButtonText;

    @NonNull
    public final TypefacedTextView secondaryButtonText;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then keeps each mapped
     * view as a final public field.
     */
    protected ValidateOfferBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
                                              , ConstraintLayout rootLayout, ImageView iconImage, TypefacedTextView titleText, CardView cardView, Guideline guideline, TypefacedTextView subtitleText, TypefacedTextView primaryButtonText, TypefacedTextView secondaryButtonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.cardView = cardView;
        this.guideline = guideline;
        this.subtitleText = subtitleText;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
    }

    /**
     * Uses DataBindingUtil's default component, so binding adapters registered there apply to this
     * layout.
     */
    @NonNull
    public static ValidateOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ValidateOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast assumes that this
        // layout id yields a ValidateOfferBottomSheetBinding. root and attachToRoot are passed
        // through as in LayoutInflater.inflate.
        return (ValidateOfferBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.validate_offer_bottom_sheet, root, attachToRoot, component);
    }

}
