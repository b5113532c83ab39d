/*
 * Abstract data binding for get_card_bottom_sheet, exposing twelve views: four text views, three
 * images, four divider Views and the root ConstraintLayout. The inflate overloads inflate the
 * layout without a parent and default to the library's binding component. The constructor stores
 * the views a concrete subclass passes in.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class GetCardBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    public static GetCardBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GetCardBottomSheetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Because root is null, the returned root view has no parent, and the caller must add it,
        // for example as a dialog's content view.
        return (GetCardBottomSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.get_card_bottom_sheet, null, false, bindingComponent);
    }
    public final TypefacedTextView titleText;
    public final TypefacedTextView actionText;
    public final TypefacedTextView footerText;
    public final TypefacedTextView cardNumberText;
    public final ImageView closeIcon;
    public final ConstraintLayout rootLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final ImageView cardIcon;
    public final ImageView cardLogo;
    public final View firstDivider;
    public final View secondDivider;

    /**
     * Four parameters are plain Views (topDivider, firstDivider, secondDivider and bottomDivider),
     * and they are not adjacent in this order. A subclass must keep this exact sequence, or a
     * divider is bound to the wrong field without a compile error.
     */
    protected GetCardBottomSheetBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            View topDivider,
            TypefacedTextView titleText,
            ImageView cardIcon,
            ImageView cardLogo,
            TypefacedTextView cardNumberText,
            View firstDivider,
            View secondDivider,
            ImageView closeIcon,
            ConstraintLayout rootLayout,
            TypefacedTextView actionText,
            TypefacedTextView footerText,
            View bottomDivider
    ) {
        // _localFieldCount sets how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);

        this.topDivider = topDivider;
        this.titleText = titleText;
        this.cardIcon = cardIcon;
        this.cardLogo = cardLogo;
        this.cardNumberText = cardNumberText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.footerText = footerText;
        this.bottomDivider = bottomDivider;


    }
}
