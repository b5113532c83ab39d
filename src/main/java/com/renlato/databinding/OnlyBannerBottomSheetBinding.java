/*
 * Holds the views of the banner-only bottom sheet and inflates that layout without a parent
 * through the data-binding runtime, returning the binding typed as this class.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class OnlyBannerBottomSheetBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ShapeableImageView bannerImage;
    public final TypefacedTextView messageTv;
    public final View dividerView;

    protected OnlyBannerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ShapeableImageView bannerImage, TypefacedTextView messageTv, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.bannerImage = bannerImage;
        this.messageTv = messageTv;
        this.dividerView = dividerView;
    }

    public static OnlyBannerBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnlyBannerBottomSheetBinding inflateWith(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the root is not attached and its XML layout
        // params are not resolved against a container, so the caller must add the view to a window
        // or parent itself.
        return (OnlyBannerBottomSheetBinding)inflateInternal(inflater, R.layout.only_banner_bottomsheet, null, false, component);
    }
}
