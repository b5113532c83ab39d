/*
 * Holds twelve views of a rating and progress layout as public final fields, among them a
 * CircularProgressIndicator, a CustomRatingBar, a constraint Group and a Barrier. The protected
 * constructor hands the object, root and count to ViewDataBinding and assigns each field from the
 * argument in the same position.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomBackground;
import com.seltafen.zenvovio.view.CustomRatingBar;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class RatingProgressBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final CustomBackground backgroundView;
    public final View overlay;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TypefacedTextView titleText;
    public final ConstraintLayout contentLayout;
    public final CircularProgressIndicator progressIndicator;
    /**
     * A constraint Group controls settings such as visibility for the views it references; it
     * draws nothing itself.
     */
    public final Group ratingGroup;
    public final TypefacedTextView scoreText;
    public final CustomRatingBar ratingBar;
    public final TypefacedTextView reviewText;
    /**
     * Same-typed arguments are told apart only by order: view2 becomes overlay, the two ImageViews
     * become iconOne then iconTwo, and the three text views become titleText, scoreText and
     * reviewText.
     */
    protected RatingProgressBinding(Object obj, View view, int i, Barrier barrier, CustomBackground customBackground, View view2, ImageView imageView, ImageView imageView2, TypefacedTextView typefacedTextView, ConstraintLayout constraintLayout, CircularProgressIndicator circularProgressIndicator, Group group, TypefacedTextView typefacedTextView2, CustomRatingBar customRatingBar, TypefacedTextView typefacedTextView3) {
        super(obj, view, i);
        this.barrier = barrier;
        this.backgroundView = customBackground;
        this.overlay = view2;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.titleText = typefacedTextView;
        this.contentLayout = constraintLayout;
        this.progressIndicator = circularProgressIndicator;
        this.ratingGroup = group;
        this.scoreText = typefacedTextView2;
        this.ratingBar = customRatingBar;
        this.reviewText = typefacedTextView3;
    }
}
