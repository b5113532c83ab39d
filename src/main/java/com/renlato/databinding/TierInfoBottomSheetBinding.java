/*
 * Holds thirteen views of a tier info bottom sheet as public final fields and creates instances
 * from R.layout.tier_info_bottom_sheet. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, whose result is cast to this type. The protected constructor
 * initialises ViewDataBinding, then stores each view a subclass passes, in an order that differs
 * from field order.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class TierInfoBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final TypefacedTextView title;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TypefacedTextView subtitle;
    @NonNull
    public final TypefacedTextView tierName;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TypefacedTextView footer;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final TypefacedTextView tierPoints;

    /**
     * Arguments go by position, and several share types. startGuide and endGuide are both
     * Guideline, topDivider and bottomDivider are both View, closeIcon and badge are both
     * ImageView, and five parameters are TypefacedTextView. A misordered subclass call still
     * compiles and stores views under the wrong names.
     */
    protected TierInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler
        , TypefacedTextView title
        , TypefacedTextView subtitle
        , ImageView closeIcon
        , TypefacedTextView tierName
        , TypefacedTextView tierPoints
        , Guideline startGuide
        , View topDivider
        , ConstraintLayout container
        , View bottomDivider
        , Guideline endGuide
        , TypefacedTextView footer
        , ImageView badge
    ) {
        // The superclass constructor runs before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuide = startGuide;
        this.title = title;
        this.topDivider = topDivider;
        this.subtitle = subtitle;
        this.tierName = tierName;
        this.closeIcon = closeIcon;
        this.bottomDivider = bottomDivider;
        this.badge = badge;
        this.recycler = recycler;
        this.container = container;
        this.footer = footer;
        this.endGuide = endGuide;
        this.tierPoints = tierPoints;
    }

    @NonNull
    public static TierInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only this overload calls DataBindingUtil.getDefaultComponent(). Callers passing their own component skip that call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TierInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding created for tier_info_bottom_sheet extends this
        // class, and otherwise throws ClassCastException. With attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return (TierInfoBottomSheetBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.tier_info_bottom_sheet,
            root, attachToRoot, bindingComponent);
    }

}
