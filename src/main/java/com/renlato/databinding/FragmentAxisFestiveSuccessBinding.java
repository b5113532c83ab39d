package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds the views of fragment_axis_festive_success. includedContent is an included layout held as
 * a nested binding, so its views are reached through that binding.
 */
public abstract class FragmentAxisFestiveSuccessBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TypefacedTextView detailText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerListBinding4 includedContent;
    @NonNull
    public final TypefacedTextView messageText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final Guideline topGuideline;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent      The binding component (or null).
     * @param _root                  The root view to bind against.
     * @param _localFieldCount       The number of expressions in the layout.
     * @param backgroundView         Reference to a View object in the layout.
     * @param bottomGuideline        Reference to a Guideline object in the layout.
     * @param detailText             Reference to a TypefacedTextView object in the layout.
     * @param dividerView            Reference to a View object in the layout.
     * @param topGuideline           Reference to a Guideline object in the layout.
     * @param footerView             Reference to a View object in the layout.
     * @param scrollView             Reference to a NestedScrollView object in the layout.
     * @param contentLayout          Reference to a ConstraintLayout object in the layout.
     * @param includedContent        Reference to an included AxisFestiveContentBinding in the layout.
     * @param messageText            Reference to a TypefacedTextView object in the layout.
     * @param iconImage              Reference to a ImageView object in the layout.
     * @param titleText              Reference to a TypefacedTextView object in the layout.
     */
    protected FragmentAxisFestiveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView
            , Guideline bottomGuideline, TypefacedTextView detailText, View dividerView, Guideline topGuideline, View footerView
            , NestedScrollView scrollView, ConstraintLayout contentLayout, RecyclerListBinding4 includedContent
            , TypefacedTextView messageText, ImageView iconImage, TypefacedTextView titleText) {
        // Subclass calls must follow this parameter order, which differs from the field order.
        // backgroundView, dividerView and footerView are all View, and the two Guidelines share a
        // type too, so a swap among them still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.bottomGuideline = bottomGuideline;
        this.detailText = detailText;
        this.dividerView = dividerView;
        this.topGuideline = topGuideline;
        this.footerView = footerView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.includedContent = includedContent;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentAxisFestiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAxisFestiveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_axis_festive_success, null, false, component);
    }
}
