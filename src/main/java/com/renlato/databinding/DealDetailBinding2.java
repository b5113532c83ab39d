/*
 * Groups the views of a deal detail screen. Among them are an image, title and subtitle, price,
 * original price and discount texts, a rating and review count, tag and action containers, an
 * image list, a footer and a loading bar. Three variables are declared for subclasses: a label
 * string, a DealInfo and a badge flag. This class assigns none of them, so binding them to the
 * views is left to a concrete subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.DealInfo;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DealDetailBinding2 extends ViewDataBinding {

    // views
    public final Barrier contentBarrier;
    /**
     * Changing the visibility of a ConstraintLayout Group changes the visibility of every view it
     * references at once.
     */
    public final Group contentGroup;
    public final ProgressBar loadingBar;
    public final Barrier priceBarrier;
    public final CustomImageView dealImage;
    public final TypefacedTextView dealTitleText;
    public final TypefacedTextView dealSubtitleText;
    /**
     * Guidelines and barriers draw nothing and only give other views a line to constrain to. A
     * barrier moves with the furthest-reaching of the views it references.
     */
    public final Guideline startGuideline;
    public final LinearLayout tagsContainer;
    public final TypefacedTextView priceText;
    public final TypefacedTextView originalPriceText;
    public final TypefacedTextView discountText;
    public final Guideline endGuideline;
    public final TypefacedTextView ratingText;
    public final TypefacedTextView reviewCountText;
    public final LinearLayout actionsContainer;
    public final RecyclerView imagesList;
    public final TypefacedTextView footerText;
    public final View dividerView;
    // variables
    protected String dealLabel;
    protected DealInfo deal;
    protected boolean showBadge;

    /**
     * Nineteen views are passed in and stored; none is created or found here.
     */
    protected DealDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier contentBarrier, Group contentGroup, ProgressBar loadingBar,
            Barrier priceBarrier, CustomImageView dealImage, TypefacedTextView dealTitleText,
            TypefacedTextView dealSubtitleText, Guideline startGuideline,
            LinearLayout tagsContainer, TypefacedTextView priceText,
            TypefacedTextView originalPriceText, TypefacedTextView discountText,
            Guideline endGuideline, TypefacedTextView ratingText,
            TypefacedTextView reviewCountText, LinearLayout actionsContainer,
            RecyclerView imagesList, TypefacedTextView footerText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBarrier = contentBarrier;
        this.contentGroup = contentGroup;
        this.loadingBar = loadingBar;
        this.priceBarrier = priceBarrier;
        this.dealImage = dealImage;
        this.dealTitleText = dealTitleText;
        this.dealSubtitleText = dealSubtitleText;
        this.startGuideline = startGuideline;
        this.tagsContainer = tagsContainer;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.endGuideline = endGuideline;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.actionsContainer = actionsContainer;
        this.imagesList = imagesList;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

}
