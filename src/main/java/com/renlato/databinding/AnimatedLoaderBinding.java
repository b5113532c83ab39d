/*
 * Abstract ViewDataBinding that keeps final references to seven views of one layout: two
 * LottieAnimationView animations, two TypefacedTextView labels and three plain View fields. A
 * concrete subclass finds the views and passes them to the constructor in declared order.
 */
package com.renlato.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class AnimatedLoaderBinding extends androidx.databinding.ViewDataBinding {

    public final View payButton;
    public final LottieAnimationView payingIcon;
    public final TypefacedTextView payingSubtitle;
    public final TypefacedTextView payingTitle;
    public final LottieAnimationView paymentSuccessful;
    public final View progress;
    public final View statusTransactions;

    /**
     * The seven views are positional. payButton, progress and statusTransactions share the type
     * View, so a subclass that swaps two of them still compiles but binds the wrong views.
     */
    protected  AnimatedLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View payButton
      , LottieAnimationView payingIcon
      , TypefacedTextView payingSubtitle
      , TypefacedTextView payingTitle
      , LottieAnimationView paymentSuccessful
      , View progress
      , View statusTransactions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.payingIcon = payingIcon;
        this.payingSubtitle = payingSubtitle;
        this.payingTitle = payingTitle;
        this.paymentSuccessful = paymentSuccessful;
        this.progress = progress;
        this.statusTransactions = statusTransactions;
    }
}
