/*
 * Holds the views of a filter bottom dialog: title and action labels, two lists, a search field, a
 * vertical range seek bar with min and max labels, a progress bar, dividers and two Groups.
 * inflate forwards the global default component to inflateLayoutWith, which inflates
 * R.layout.filter_listing_bottom_dialog and casts the result. The constructor takes twenty views
 * positionally and stores each one in the field of the same name after handing component, root and
 * the observed-field count to ViewDataBinding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.constants.VerticalRangeSeekBar;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class FilterListingBottomDialogBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group that shows or hides its referenced views together; rangeGroup works
     * the same way for another set of views.
     */
    public final Group filterGroup;
    public final TypefacedTextView applyText;
    public final TypefacedTextView resetText;
    public final TypefacedTextView minLabel;
    public final TypefacedTextView headerText;
    public final VerticalRangeSeekBar priceSeekBar;
    public final TypefacedTextView maxLabel;
    public final TypefacedTextView cancelText;
    public final TypefacedTextView titleText;
    public final View firstDivider;
    public final RecyclerView firstList;
    public final ConstraintLayout rootLayout;
    public final ProgressBar loadingBar;
    public final View secondDivider;
    public final View bottomSpacer;
    public final RecyclerView filterValuesRV;
    public final TypefacedTextView countText;
    public final TypefacedTextView subtitleText;
    public final TypefacedEditText searchInput;
    public final Group rangeGroup;

    /**
     * Nine parameters are TypefacedTextView, three are View, and two each are RecyclerView and
     * Group, all in an order unlike the fields, so a swap between same-typed arguments compiles
     * and attaches the wrong view.
     */
    protected FilterListingBottomDialogBinding(Object component, View root, int localFieldCount, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView cancelText, TypefacedTextView applyText, TypefacedTextView resetText, TypefacedTextView headerText, RecyclerView firstList, RecyclerView filterValuesRV, View firstDivider, Group filterGroup, View secondDivider, TypefacedEditText searchInput, TypefacedTextView maxLabel, TypefacedTextView minLabel, ConstraintLayout rootLayout, ProgressBar loadingBar, VerticalRangeSeekBar priceSeekBar, Group rangeGroup, TypefacedTextView countText, View bottomSpacer) {
        super(component, root, localFieldCount);
        this.applyText = applyText;
        this.resetText = resetText;
        this.minLabel = minLabel;
        this.headerText = headerText;
        this.maxLabel = maxLabel;
        this.cancelText = cancelText;
        this.firstList = firstList;
        this.filterValuesRV = filterValuesRV;
        this.firstDivider = firstDivider;
        this.filterGroup = filterGroup;
        this.secondDivider = secondDivider;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.countText = countText;
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.priceSeekBar = priceSeekBar;
        this.rangeGroup = rangeGroup;
        this.subtitleText = subtitleText;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Default component. Root is required when attachToRoot is true.
     */
    public static FilterListingBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Although it is named inflate, it calls inflateLayoutWith, the only overload that takes a
        // component.
        return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterListingBottomDialogBinding inflateLayoutWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root as a
        // child; otherwise it is returned unattached.
        return (FilterListingBottomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_listing_bottom_dialog, root, attachToRoot, component);
    }
}
