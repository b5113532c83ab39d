/*
 * Holds the progress bar, root constraint layout and loading image of paging_horizontal_view and
 * inflates that layout into a binding. The three-argument inflate supplies the default binding
 * component and forwards to the four-argument form, and inflateInternal performs the actual
 * inflation and binding construction through the mapper.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class PagingHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView loadingImage;

    protected PagingHorizontalBinding(Object bindingComponent, View root, int localFieldCount,
                                      ProgressBar progressBar, ConstraintLayout rootLayout, ImageView loadingImage) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.loadingImage = loadingImage;
    }

    @NonNull
    public static PagingHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagingHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingcomponent) {
        // root may be null when attachToRoot is false, but then the root view's layout_ attributes
        // are not resolved against a parent until the view is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.paging_horizontal_view, root, attachToRoot, bindingcomponent);
    }

}
