/*
 * Holds 29 views of a header layout as public final fields, from dividers and guidelines to card,
 * points and history text views, a progress bar, a retry image and a CustomPager. Its one
 * constructor passes the object, root view and count to ViewDataBinding and assigns every field
 * from a positional argument.
 */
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

public abstract class HeaderBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final CardView cardContainer;
    public final TypefacedTextView cardAction;
    public final ImageView cardIcon;
    public final TypefacedTextView cardLabel;
    public final TypefacedTextView cardPoints;
    public final CardView cardView;
    public final TypefacedTextView pointsAction;
    public final TypefacedTextView historyText;
    public final View cardDivider;
    public final View tabsDivider;
    public final TypefacedTextView pointsValue;
    public final TypefacedTextView historyButton;
    public final ConstraintLayout contentLayout;
    public final View headerBackground;
    public final Guideline startGuideline;
    public final ImageView infoButton;
    public final View headerView;
    public final TypefacedTextView labelText;
    public final ConstraintLayout tabsContainer;
    public final ImageView iconImage;
    public final ImageView retryButton;
    public final ProgressBar progressBar;
    public final TypefacedTextView firstText;
    public final TypefacedTextView totalPoints;
    public final TypefacedTextView totalPointsLabel;
    public final Guideline endGuideline;
    /**
     * The only CustomPager; its argument comes second to last, just before the emptyView View.
     */
    public final CustomPager bannerPager;
    public final View emptyView;
    /**
     * Arguments are positional, and their order differs from the field declaration order. The
     * first view after the count goes to headerView, not bottomDivider. The first CardView goes to
     * cardView, the second to cardContainer. Swapping two arguments of the same type still compiles
     * but wires the wrong view to a field.
     */
    protected HeaderBinding(Object obj, View view, int i, View view2, TypefacedTextView typefacedTextView, ImageView cardIcon, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3, CardView cardView, TypefacedTextView typefacedTextView4, TypefacedTextView typefacedTextView5, View view3, View view4, TypefacedTextView typefacedTextView6, TypefacedTextView typefacedTextView7, ConstraintLayout constraintLayout, View view5, Guideline guideline, ImageView imageView2, View view6, TypefacedTextView typefacedTextView8, ConstraintLayout constraintLayout2, ImageView imageView3, ImageView imageView4, ProgressBar progressBar, CardView cardView2, TypefacedTextView typefacedTextView9, TypefacedTextView typefacedTextView10, TypefacedTextView typefacedTextView11, Guideline guideline2, CustomPager customPager, View view7) {
        super(obj, view, i);
        // The six plain View arguments map in order to headerView, cardDivider, tabsDivider,
        // headerBackground, bottomDivider and emptyView.
        this.headerView = view2;
        // The eleven text-view arguments map in order to cardAction, cardLabel, cardPoints,
        // pointsAction, historyText, pointsValue, historyButton, labelText, firstText, totalPoints
        // and totalPointsLabel.
        this.cardAction = typefacedTextView;
        this.cardIcon = cardIcon;
        this.cardLabel = typefacedTextView2;
        this.cardPoints = typefacedTextView3;
        this.cardView = cardView;
        this.pointsAction = typefacedTextView4;
        this.historyText = typefacedTextView5;
        this.cardDivider = view3;
        this.tabsDivider = view4;
        this.pointsValue = typefacedTextView6;
        this.historyButton = typefacedTextView7;
        // The first ConstraintLayout argument becomes contentLayout and the second becomes
        // tabsContainer; likewise, the first Guideline is startGuideline and the second is
        // endGuideline.
        this.contentLayout = constraintLayout;
        this.headerBackground = view5;
        this.startGuideline = guideline;
        // After cardIcon, which has its own named parameter, the three ImageView arguments go to
        // infoButton, iconImage and retryButton in that order.
        this.infoButton = imageView2;
        this.bottomDivider = view6;
        this.labelText = typefacedTextView8;
        this.tabsContainer = constraintLayout2;
        this.iconImage = imageView3;
        this.retryButton = imageView4;
        this.progressBar = progressBar;
        this.cardContainer = cardView2;
        this.firstText = typefacedTextView9;
        this.totalPoints = typefacedTextView10;
        this.totalPointsLabel = typefacedTextView11;
        this.endGuideline = guideline2;
        this.bannerPager = customPager;
        this.emptyView = view7;
    }
}
