/*
 * Abstract binding for the prime plan bottom sheet layout. It holds public final fields for a
 * divider, two images, two guidelines, a container, a RecyclerView and two texts, each set once by
 * the constructor. inflate builds an instance through ViewDataBinding.inflateInternal with
 * R.layout.prime_plan_bottom_sheet, and the three-argument form supplies the default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimePlanBottomSheetBinding extends ViewDataBinding {

    public final View dividerView;
    public final ImageView iconImage;
    public final Guideline guideline;
    public final TypefacedTextView titleText;
    public final ImageView arrowImage;
    public final ConstraintLayout container;
    public final Guideline bottomGuideline;
    public final RecyclerView planList;
    public final TypefacedTextView descriptionText;

    /**
     * The parameter order differs from the field order; for example, titleText comes before
     * guideline, and cardDetailModal is stored in planList. A subclass must pass views in this
     * parameter order.
     */
    protected PrimePlanBottomSheetBinding(Object component, View loadingScreen, int bindingComponent, View dividerView, ImageView iconImage, TypefacedTextView titleText, Guideline guideline, ImageView arrowImage, ConstraintLayout container, RecyclerView cardDetailModal, Guideline bottomGuideline, TypefacedTextView descriptionText) {
        super(component, loadingScreen, bindingComponent);
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.guideline = guideline;
        this.arrowImage = arrowImage;
        this.container = container;
        this.planList = cardDetailModal;
        this.bottomGuideline = bottomGuideline;
        this.descriptionText = descriptionText;
    }

    /**
     * Same as the four-argument form with the default component, after calling DataBindingUtil.getDefaultComponent().
     */
    public static PrimePlanBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PrimePlanBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
        // true, and the result is cast to this type.
        return (PrimePlanBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prime_plan_bottom_sheet, root, attachToRoot, component);
    }
}
