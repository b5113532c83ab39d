/*
 * Holds 23 views of a status layout as public final fields: four Lottie animation views, four
 * styled text views, five images, four ConstraintLayouts, a plain TextView, a Group and four
 * Barriers. It has no inflate method, so instances come only from a subclass calling the protected
 * constructor with views it has already located. Nothing here starts, stops or configures the
 * animations.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class AbstractLottieStatusBinding extends ViewDataBinding {

    /**
     * Typed as a plain TextView, unlike the ConstraintLayout fields, so only TextView and View
     * calls apply to it.
     */
    @NonNull
    public final TextView container4;
    @NonNull
    public final ConstraintLayout container5;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final LottieAnimationView lottieView1;
    @NonNull
    public final TypefacedTextView textView1;
    @NonNull
    public final ConstraintLayout container1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final LottieAnimationView lottieView2;
    @NonNull
    public final TypefacedTextView textView2;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * group1 shows or hides those views together.
     */
    @NonNull
    public final Group group1;
    @NonNull
    public final ConstraintLayout container2;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LottieAnimationView lottieView3;
    @NonNull
    public final TypefacedTextView textView3;
    /**
     * A Barrier takes its position from the outer edge of the views it references, so it moves
     * when those views resize or change visibility.
     */
    @NonNull
    public final Barrier barrier1;
    @NonNull
    public final ConstraintLayout container3;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final LottieAnimationView lottieView4;
    @NonNull
    public final TypefacedTextView textView4;
    @NonNull
    public final Barrier barrier2;
    @NonNull
    public final Barrier barrier3;
    @NonNull
    public final Barrier barrier4;
    @NonNull
    public final ImageView imageView4;

    /**
     * Every argument is stored unchanged in the field of the same name. Many parameters share a
     * type, such as the four Lottie views and five images, so passing two of them out of order
     * compiles but binds the wrong view.
     */
    protected AbstractLottieStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView container4, ConstraintLayout container5, ImageView imageView5
            , LottieAnimationView lottieView1, TypefacedTextView textView1, ConstraintLayout container1
            , ImageView imageView1, LottieAnimationView lottieView2, TypefacedTextView textView2
            , Group group1, ConstraintLayout container2, ImageView imageView2
            , LottieAnimationView lottieView3, TypefacedTextView textView3, Barrier barrier1
            , ConstraintLayout container3, ImageView imageView3, LottieAnimationView lottieView4
            , TypefacedTextView textView4, Barrier barrier2, Barrier barrier3
            , Barrier barrier4, ImageView imageView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container4 = container4;
        this.container5 = container5;
        this.imageView5 = imageView5;
        this.lottieView1 = lottieView1;
        this.textView1 = textView1;
        this.container1 = container1;
        this.imageView1 = imageView1;
        this.lottieView2 = lottieView2;
        this.textView2 = textView2;
        this.group1 = group1;
        this.container2 = container2;
        this.imageView2 = imageView2;
        this.lottieView3 = lottieView3;
        this.textView3 = textView3;
        this.barrier1 = barrier1;
        this.container3 = container3;
        this.imageView3 = imageView3;
        this.lottieView4 = lottieView4;
        this.textView4 = textView4;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.barrier4 = barrier4;
        this.imageView4 = imageView4;
    }
}
