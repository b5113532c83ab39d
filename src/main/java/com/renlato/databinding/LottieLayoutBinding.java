/*
 * Abstract base holding nine view references for a layout that combines a Lottie animation, a
 * progress bar, a refresh image and three text views. Subclasses map the views and pass them to
 * the constructor, which stores each one once in a final field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class LottieLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;
    public final Barrier barrier;
    public final LottieAnimationView lottieAnimationView;
    public final ConstraintLayout layout;
    public final ProgressBar progressBar;
    public final ImageView refreshImage;
    public final TypefacedTextView subtitle;
    public final TypefacedTextView textLabel;
    public final TypefacedTextView title;

    /**
     * Parameters are positional. icon and refreshImage share a type, as do the three text views,
     * so a subclass that swaps two of them still compiles but exposes the wrong view.
     */
    protected LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , Barrier barrier
            , LottieAnimationView lottieAnimationView
            , ConstraintLayout layout
            , ProgressBar progressBar
            , ImageView refreshImage
            , TypefacedTextView subtitle
            , TypefacedTextView textLabel
            , TypefacedTextView title
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.barrier = barrier;
        this.lottieAnimationView = lottieAnimationView;
        this.layout = layout;
        this.progressBar = progressBar;
        this.refreshImage = refreshImage;
        this.subtitle = subtitle;
        this.textLabel = textLabel;
        this.title = title;
    }


    
}
