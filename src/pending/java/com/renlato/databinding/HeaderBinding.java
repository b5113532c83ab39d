package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomPager;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract holder for the header layout's views. A concrete subclass hands every view reference in
 * through the constructor and adds any binding logic; the fields are final and never reassigned
 * here.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final CardView bannerCard;
    public final TypefacedTextView titleText;
    public final ImageView imageView;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView actionText;
    public final CardView cardView;
    public final TypefacedTextView priceText;
    public final TypefacedTextView ratingText;
    public final View dividerTop;
    public final View dividerBottom;
    public final TypefacedTextView nameText;
    public final TypefacedTextView addressText;
    public final ConstraintLayout contentLayout;
    public final View overlay;
    public final Guideline startGuideline;
    public final ImageView logoImage;
    public final View headerView;
    public final TypefacedTextView countText;
    public final ConstraintLayout footerLayout;
    public final ImageView arrowImage;
    public final ImageView closeImage;
    public final ProgressBar loadingBar;
    public final TypefacedTextView firstText;
    public final TypefacedTextView secondText;
    public final TypefacedTextView thirdText;
    public final Guideline endGuideline;
    public final CustomPager pager;
    public final View emptyView;
    /**
     * Arguments are positional, and their order differs from the field declaration order. The
     * first view after the count goes to headerView, not bottomDivider. The first CardView goes to
     * cardView, the second to bannerCard. Swapping two arguments of the same type still compiles
     * but wires the wrong view to a field.
     */
    protected HeaderBinding(Object obj, View view, int i, View view2, TypefacedTextView typefacedTextView, ImageView imageView, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3, CardView cardView, TypefacedTextView typefacedTextView4, TypefacedTextView typefacedTextView5, View view3, View view4, TypefacedTextView typefacedTextView6, TypefacedTextView typefacedTextView7, ConstraintLayout constraintLayout, View view5, Guideline guideline, ImageView imageView2, View view6, TypefacedTextView typefacedTextView8, ConstraintLayout constraintLayout2, ImageView imageView3, ImageView imageView4, ProgressBar progressBar, CardView cardView2, TypefacedTextView typefacedTextView9, TypefacedTextView typefacedTextView10, TypefacedTextView typefacedTextView11, Guideline guideline2, CustomPager customPager, View view7) {
        // The int is the local field count handed to ViewDataBinding.
        super(obj, view, i);
        this.headerView = view2;
        this.titleText = typefacedTextView;
        this.imageView = imageView;
        this.subtitleText = typefacedTextView2;
        this.actionText = typefacedTextView3;
        this.cardView = cardView;
        this.priceText = typefacedTextView4;
        this.ratingText = typefacedTextView5;
        this.dividerTop = view3;
        this.dividerBottom = view4;
        this.nameText = typefacedTextView6;
        this.addressText = typefacedTextView7;
        this.contentLayout = constraintLayout;
        this.overlay = view5;
        this.startGuideline = guideline;
        this.logoImage = imageView2;
        this.bottomDivider = view6;
        this.countText = typefacedTextView8;
        this.footerLayout = constraintLayout2;
        this.arrowImage = imageView3;
        this.closeImage = imageView4;
        this.loadingBar = progressBar;
        this.bannerCard = cardView2;
        this.firstText = typefacedTextView9;
        this.secondText = typefacedTextView10;
        this.thirdText = typefacedTextView11;
        this.endGuideline = guideline2;
        this.pager = customPager;
        this.emptyView = view7;
    }
}
