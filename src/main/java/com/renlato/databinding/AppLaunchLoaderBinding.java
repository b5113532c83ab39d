/*
 * Exposes the views of the launch loader layout and builds the binding by inflating
 * R.layout.app_launch_loader. The one-argument inflate fills in the default binding component and
 * forwards to the two-argument form. That form has ViewDataBinding.inflateInternal inflate the
 * layout with no parent, then casts the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.renlato.R;

public abstract class AppLaunchLoaderBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final AppCompatTextView titleText;
    public final Guideline guideline;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView footerText;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final ImageView loaderImage;
    public final AppCompatTextView statusText;
    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * Views arrive in the order listed and are stored as given; this class keeps no state beyond
     * these final references.
     */
    protected AppLaunchLoaderBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleText
        , Guideline guideline
        , AppCompatTextView subtitleText
        , AppCompatTextView messageText
        , AppCompatTextView footerText
        , ImageView logoImage
        , ConstraintLayout rootLayout
        , ImageView loaderImage
        , AppCompatTextView statusText
        , ImageView firstImage
        , ImageView secondImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.guideline = guideline;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.loaderImage = loaderImage;
        this.statusText = statusText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * Delegates with the default binding component.
     */
    public static AppLaunchLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent with attachToParent false, so the returned root is detached and, as
     * LayoutInflater does with no parent, layout_ attributes on the root element are not applied;
     * the caller must add the root to a container itself.
     */
    public static AppLaunchLoaderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AppLaunchLoaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.app_launch_loader
            , null, false, bindingComponent);
    }
}
