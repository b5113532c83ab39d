/*
 * Keeps references to nine views of the card_landing_slider_image layout, among them a ViewPager2
 * slider, a LinearPageIndicator, a container and two text views, as public final fields. The
 * static inflate methods pass the layout to ViewDataBinding.inflateInternal, which returns the
 * concrete binding. The protected constructor forwards the component, root and field count to
 * ViewDataBinding and then stores the views.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltafen.zenvovio.view.LinearPageIndicator;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CardLandingSliderBinding extends ViewDataBinding {
    @NonNull
    public final TypefacedTextView titleText;

    @NonNull
    public final ViewPager2 slider;

    @NonNull
    public final LinearPageIndicator pageIndicator;

    @NonNull
    public final FrameLayout sliderContainer;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TypefacedTextView captionText;

    /**
     * A subclass locates the views and passes them in. Each field is assigned once and nothing
     * here reassigns it.
     */
    protected CardLandingSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TypefacedTextView titleText, ViewPager2 slider, LinearPageIndicator pageIndicator, FrameLayout sliderContainer, ImageView backgroundImage, ConstraintLayout contentLayout, View topDivider, View bottomDivider, TypefacedTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.slider = slider;
        this.pageIndicator = pageIndicator;
        this.sliderContainer = sliderContainer;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.captionText = captionText;
    }

    /**
     * The caller's parent and attach choice pass through unchanged. With attachToRoot set to
     * false, root supplies only the layout params for the inflated view, and the caller adds the
     * view itself.
     */
    @NonNull
    public static CardLandingSliderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component fetched here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always inflates card_landing_slider_image. With attachToRoot set to true, the new view is
     * added to root during this call.
     */
    @NonNull
    public static CardLandingSliderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_landing_slider_image, root, attachToRoot, component);
    }
}
