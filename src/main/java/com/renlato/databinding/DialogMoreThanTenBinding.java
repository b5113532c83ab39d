/*
 * Gives typed access to the views of the dialog_more_than_ten layout: a title, message,
 * illustration and two buttons, placed with three guidelines. Four static entry points inflate it;
 * two take no parent and two take one. Each pair has a variant that uses the default binding
 * component. Only inflateWithRootComponent and inflateWithComponent reach
 * ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class DialogMoreThanTenBinding extends ViewDataBinding {

    public final TypefacedTextView positiveButton;

    public final TypefacedTextView messageText;

    public final CustomImageView illustrationImage;

    public final ConstraintLayout contentLayout;

    public final Guideline leftGuideline;

    public final Guideline midGuideline;

    public final Guideline rightGuideline;

    public final TypefacedTextView titleText;

    public final View topDivider;

    public final TypefacedTextView negativeButton;



    /**
     * The first Guideline argument becomes midGuideline and the last two become leftGuideline and
     * rightGuideline. Of the four TypefacedTextViews, the first three are negativeButton,
     * positiveButton and messageText, and the fourth is titleText.
     */
    protected DialogMoreThanTenBinding(Object obj, View view, int i2, View view2, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3, Guideline guideline, TypefacedTextView typefacedTextView4, CustomImageView customImageView, ConstraintLayout constraintLayout, Guideline guideline2, Guideline guideline3) {
        super(obj, view, i2);
        this.topDivider = view2;
        this.negativeButton = typefacedTextView;
        this.positiveButton = typefacedTextView2;
        this.messageText = typefacedTextView3;
        this.midGuideline = guideline;
        this.titleText = typefacedTextView4;
        this.illustrationImage = customImageView;
        this.contentLayout = constraintLayout;
        this.leftGuideline = guideline2;
        this.rightGuideline = guideline3;
    }

    public static DialogMoreThanTenBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMoreThanTenBinding inflateWithRoot(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithRootComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * In this class the name inflateWithComponent belongs to the parentless variant, so callers
     * that need a parent use this method. When z is true the root is attached to viewGroup.
     */
    public static DialogMoreThanTenBinding inflateWithRootComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (DialogMoreThanTenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_more_than_ten, viewGroup, z, obj);
    }

    /**
     * Passes a null parent and false, so the root is not attached and LayoutInflater builds no
     * LayoutParams for it from a parent. Used when the caller places the view itself.
     */
    public static DialogMoreThanTenBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        return (DialogMoreThanTenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_more_than_ten, null, false, obj);
    }
}
