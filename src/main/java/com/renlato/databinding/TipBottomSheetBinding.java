/*
 * Holds final references to fourteen views of the tip_bottom_sheet layout and provides static
 * inflate methods that build the binding from R.layout.tip_bottom_sheet. The shorter inflate
 * fetches the default DataBindingComponent and delegates to the longer one. The longer one calls
 * inflateInternal and casts the result, so the caller gets a binding whose fields point into the
 * new view tree.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TipBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView titleText;

    public final TypefacedTextView subtitleText;

    public final Guideline startGuideline;

    public final ImageView closeIcon;

    public final TypefacedTextView bodyText;

    public final ImageView infoIcon;

    public final TypefacedEditText inputField;

    public final TextInputLayout inputLayout;

    public final ConstraintLayout sheetLayout;

    public final Guideline endGuideline;

    public final RecyclerView tipList;

    public final TypefacedTextView actionText;

    public final View handleView;

    public final ImageView arrowIcon;

    /**
     * Arguments map to fields by position. Several share a type, such as the four ImageViews or
     * the two Guidelines, so swapping them still compiles.
     */
    protected TipBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView titleText, TypefacedTextView subtitleText
        , Guideline startGuideline, ImageView closeIcon, TypefacedTextView bodyText
        , ImageView infoIcon, TypefacedEditText inputField, TextInputLayout inputLayout
        , ConstraintLayout sheetLayout, Guideline endGuideline, RecyclerView tipList
        , TypefacedTextView actionText, View handleView, ImageView arrowIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.closeIcon = closeIcon;
        this.bodyText = bodyText;
        this.infoIcon = infoIcon;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.sheetLayout = sheetLayout;
        this.endGuideline = endGuideline;
        this.tipList = tipList;
        this.actionText = actionText;
        this.handleView = handleView;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Inflates with the default component.
     */
    public static TipBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The component is whatever DataBindingUtil currently holds as default, and it may be null
        // when none was set.
        Object component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the new tree to root. A non-null root also
     * supplies layout parameters.
     */
    public static TipBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding created for tip_bottom_sheet is this type or a
        // subclass; otherwise it throws ClassCastException.
        return (TipBottomSheetBinding)inflateInternal(inflater, R.layout.tip_bottom_sheet, root, attachToRoot, component);
    }

}
