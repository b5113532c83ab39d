/*
 * Exposes the root ConstraintLayout and the image view of the card_landing_slider_image_item
 * layout. Callers inflate it through the static overloads, which pass that layout id to
 * inflateInternal and cast the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class CardLandingSliderImageItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView sliderImage;
    protected CardLandingSliderImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView sliderImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.sliderImage = sliderImage;
    }
    /**
     * With a null root the views are created unattached and without parent layout parameters,
     * whatever attachToRoot says.
     */
    public static CardLandingSliderImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload passes the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardLandingSliderImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding created for this layout extends this class.
        return (CardLandingSliderImageItemBinding)inflateInternal(inflater, R.layout.card_landing_slider_image_item, root, attachToRoot, component);
    }
}
