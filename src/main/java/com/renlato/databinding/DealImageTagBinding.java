/*
 * Wraps the single image view of R.layout.deal_image_tag and inflates that layout, with the short
 * inflate overload forwarding to the one that takes an explicit binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.renlato.R;

public abstract class DealImageTagBinding extends ViewDataBinding {
    public final CustomImageView dealImageTag;

    protected DealImageTagBinding(Object component, View root, int localFieldCount, CustomImageView dealImageTag) {
        super(component, root, localFieldCount);
        this.dealImageTag = dealImageTag;
    }

    /**
     * Delegates with the default binding component. When attachToRoot is true, root must not be null.
     */
    public static DealImageTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DealImageTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout through the data binding library and returns the
        // binding created for it; an explicit component replaces the global default used for
        // binding adapters.
        return (DealImageTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.deal_image_tag, root, attachToRoot, component);
    }
}
