/*
 * Holds two images, an overlay view and the root of R.layout.image_item_view and inflates that
 * layout. inflateLayout passes the global default component to inflateLayoutWith, where the
 * inflation and the cast happen.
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

public abstract class ImageItemViewBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final View overlay;
    public final ConstraintLayout rootLayout;
    public final ImageView rightImage;

    /**
     * leftImage and rightImage share a type and sit next to each other in the list, so swapping
     * them compiles and binds the wrong view.
     */
    protected ImageItemViewBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView leftImage, ImageView rightImage, View overlay) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.overlay = overlay;
    }

    /**
     * Default component. Root must not be null when attachToRoot is true.
     */
    public static ImageItemViewBinding inflateLayout(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageItemViewBinding inflateLayoutWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not an
        // ImageItemViewBinding.
        return (ImageItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_item_view, root, attachToRoot, component);
    }
}
