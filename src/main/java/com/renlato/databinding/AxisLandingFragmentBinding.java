/*
 * Abstract data-binding class for the axis_landing_fragment layout. The constructor stores four
 * references once: two are typed as binding classes and two as views. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class AxisLandingFragmentBinding extends ViewDataBinding {
    public final SimpleTextContainerBinding textContainer;

    public final ProfileHeaderBinding2 errorView;

    public final FrameLayout newFrag;

    public final ProgressBar progressBar;

    protected AxisLandingFragmentBinding(Object bindingComponent, View view, int localFieldCount, SimpleTextContainerBinding textContainer, ProfileHeaderBinding2 errorView, FrameLayout newFrag, ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.textContainer = textContainer;
        this.errorView = errorView;
        this.newFrag = newFrag;
        this.progressBar = progressBar;
    }

    /**
     * Delegates with the library's default component, which is null unless
     * DataBindingUtil.setDefaultComponent stored one.
     */
    public static AxisLandingFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static AxisLandingFragmentBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent and attachToParent false, so the caller must add getRoot() to a container
        // itself.
        return (AxisLandingFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.axis_landing_fragment, null, false, bindingComponent);
    }
}
