/*
 * Holds direct references to the views of the cancel booking sheet layout and creates that binding
 * by inflating R.layout.cancel_booking_sheet. A subclass passes the views to the protected
 * constructor, which stores each one in a final field, so callers reach any view without a lookup.
 * The three-argument inflate fills in the default binding component and defers to the
 * four-argument one, which inflates through the base class and casts the result. No variables or
 * binding logic live here.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CancelBookingSheetBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView buttonText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TypefacedTextView actionText;
    @NonNull
    public final View bottomView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TypefacedTextView messageText;
    @NonNull
    public final Guideline startGuideline;


    /**
     * The parameter order differs from the field order, so a caller must pass views in parameter
     * order. Swapping two arguments of the same type, such as two TypefacedTextViews, still
     * compiles but leaves the fields pointing at the wrong views.
     */
    protected CancelBookingSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedTextView titleText, TypefacedTextView subtitleText, Guideline startGuideline
            , TypefacedTextView messageText, TypefacedTextView actionText, View dividerView
            , ConstraintLayout contentLayout, TypefacedTextView buttonText, View bottomView
            , RecyclerView itemList, TypefacedTextView footerText, Guideline endGuideline
    ) {
        // _localFieldCount goes to the base class unchanged; nothing here declares observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.itemList = itemList;
        this.actionText = actionText;
        this.footerText = footerText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.buttonText = buttonText;
        this.contentLayout = contentLayout;
        this.bottomView = bottomView;

    }
    /**
     * Returns a new binding on each call. attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static CancelBookingSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CancelBookingSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only holds if the binding created for this layout is a
        // CancelBookingSheetBinding; otherwise it throws ClassCastException.
        return (CancelBookingSheetBinding) inflateInternal(inflater, R.layout.cancel_booking_sheet, root, attachToRoot, component);
    }

}
