/*
 * Wraps the slider_image_layout layout in a binding with one ImageView field. The three-argument
 * inflate() adds DataBindingUtil's default component and defers to the four-argument one, which
 * inflates through ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class SliderImageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public static SliderImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fails with ClassCastException if the binding made for this layout does not extend
        // SliderImageLayoutBinding.
        return (SliderImageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_image_layout, root, attachToRoot, component);
    }

    /**
     * Stores the view passed by a subclass and hands localFieldCount to the base.
     */
    protected SliderImageLayoutBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
