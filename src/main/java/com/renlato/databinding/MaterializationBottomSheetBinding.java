/*
 * Declares the typed view fields of the materialization bottom sheet layout and the factories that
 * inflate it. inflate uses the default binding component and delegates to inflateWith. inflateWith
 * asks the data-binding runtime to inflate the layout resource and build the concrete binding
 * registered for it, and callers receive that object typed as this class. The concrete subclass
 * fills each field once through the constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class MaterializationBottomSheetBinding extends ViewDataBinding {

    public final TypefacedTextView titleTv;
    /**
     * A nested binding for an included layout, not a plain view.
     */
    public final ScrollableListBaseBinding headerBinding;
    public final LottieAnimationView loadingAnimation;
    /**
     * A ConstraintLayout Group lets the views it references be shown or hidden together.
     */
    public final Group contentGroup;
    public final TypefacedTextView firstTv;
    public final TypefacedTextView secondTv;
    public final TypefacedTextView thirdTv;
    public final TypefacedTextView fourthTv;
    public final ImageView iconImage;

    protected MaterializationBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView titleTv, ScrollableListBaseBinding headerBinding, LottieAnimationView loadingAnimation, Group contentGroup, TypefacedTextView firstTv, TypefacedTextView secondTv, TypefacedTextView thirdTv, TypefacedTextView fourthTv, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.headerBinding = headerBinding;
        this.loadingAnimation = loadingAnimation;
        this.contentGroup = contentGroup;
        this.firstTv = firstTv;
        this.secondTv = secondTv;
        this.thirdTv = thirdTv;
        this.fourthTv = fourthTv;
        this.iconImage = iconImage;
    }

    public static MaterializationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is null unless an app-wide component was installed; if one was,
        // binding adapters come from it.
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MaterializationBottomSheetBinding inflateWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding registered for this layout being a subclass of this type.
        return (MaterializationBottomSheetBinding)inflateInternal(inflater, R.layout.materialization_bottom_sheet, root, attachToRoot, component);
    }
}
