/*
 * Holds final references to a layout's background, two LottieAnimationView instances, a barrier, a
 * content layout, and title and subtitle texts. A concrete binding passes in the views it has
 * located, and callers can then drive both animations and the texts directly. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each view
 * unchanged.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class LottieBaseBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final LottieAnimationView successAnimation;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final TypefacedTextView subtitleText;

    /**
     * Argument order fixes the field each view lands in. Swapping same-typed arguments, such as
     * the two animations or the two texts, compiles but wires the wrong views.
     */
    protected LottieBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                View backgroundView, LottieAnimationView loadingAnimation, Barrier barrier, LottieAnimationView successAnimation, ConstraintLayout contentLayout, TypefacedTextView titleText, TypefacedTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.loadingAnimation = loadingAnimation;
        this.barrier = barrier;
        this.successAnimation = successAnimation;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
