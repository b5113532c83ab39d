/*
 * Holds typed references to the views of a restaurant item: cover image, logo, avatar and badges;
 * name, address, phone, rating and review texts; open and close times; a photos list with its
 * pager indicator. Barriers, guidelines, dividers and spacers that shape the layout are kept as
 * fields too. The class declares no inflate methods. Thirty-five view fields are final and set
 * once in the constructor, and mHeading is its only mutable field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class FastfoodRestaurantItemBinding extends ViewDataBinding {

    /**
     * Protected and not final, so code outside this class, such as a subclass, can assign it.
     * Nothing in this class reads or writes it, so it stays null until set.
     */
    protected String mHeading;

    public final TypefacedTextView addressText;

    public final ImageView avatar;

    public final ImageView badge;

    public final TypefacedTextView bannerText;

    public final Barrier bottomBarrier;

    public final ConstraintLayout cardLayout;

    public final CardView cardView;

    public final TypefacedTextView closeText;

    public final CustomImageView coverImage;

    public final View dividerOne;

    public final View dividerThree;

    public final View dividerTwo;

    public final Barrier endBarrier;

    public final Guideline endGuideline;

    public final FrameLayout frame;

    public final Guideline guideline;

    public final ImageView heartIcon;

    public final ImageView logo;

    public final TypefacedTextView nameText;

    public final PagerIndicatorFastfoodView pager;

    public final RecyclerView photosRecycler;

    public final TypefacedTextView phoneText;

    public final ConstraintLayout leftLayout;

    public final TypefacedTextView rateText;

    public final ConstraintLayout rightLayout;

    public final TypefacedTextView openText;

    public final TypefacedTextView priceText;

    public final TypefacedTextView reviewText;

    public final View separator;

    public final View spacerFour;

    public final View spacerOne;

    public final View spacerThree;

    public final View spacerTwo;

    public final TypefacedTextView tagText;

    public final Barrier topBarrier;


    /**
     * Wiring is positional and many types repeat. The three Barriers become topBarrier,
     * bottomBarrier, then endBarrier. The three ConstraintLayouts become cardLayout, leftLayout
     * and rightLayout. The four ImageViews become avatar, heartIcon, logo and badge. The last four
     * Views become spacerOne through spacerFour, after separator and dividerOne to dividerThree.
     * Because the types match, swapping any two of these arguments compiles yet binds the wrong
     * view.
     */
    protected FastfoodRestaurantItemBinding(Object obj, View view, int i2, Barrier barrier, Barrier barrier2, View view2, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3, View view3, ImageView imageView, PagerIndicatorFastfoodView pagerIndicatorFastfoodView, FrameLayout frameLayout, Guideline guideline, ImageView imageView2, ConstraintLayout constraintLayout, CardView cardView, TypefacedTextView typefacedTextView4, TypefacedTextView typefacedTextView5, View view4, TypefacedTextView typefacedTextView6, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, TypefacedTextView typefacedTextView7, TypefacedTextView typefacedTextView8, View view5, TypefacedTextView typefacedTextView9, Barrier barrier3, Guideline guideline2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TypefacedTextView typefacedTextView10, CustomImageView customImageView, View view6, View view7, View view8, View view9) {
        super(obj, view, i2);
        this.topBarrier = barrier;
        this.bottomBarrier = barrier2;
        this.separator = view2;
        // The ten TypefacedTextView arguments also map by position: nameText, addressText,
        // phoneText, rateText, reviewText, bannerText, openText, closeText, tagText, then
        // priceText.
        this.nameText = typefacedTextView;
        this.addressText = typefacedTextView2;
        this.phoneText = typefacedTextView3;
        this.dividerOne = view3;
        this.avatar = imageView;
        this.pager = pagerIndicatorFastfoodView;
        this.frame = frameLayout;
        this.guideline = guideline;
        this.heartIcon = imageView2;
        this.cardLayout = constraintLayout;
        this.cardView = cardView;
        this.rateText = typefacedTextView4;
        this.reviewText = typefacedTextView5;
        this.dividerTwo = view4;
        this.bannerText = typefacedTextView6;
        this.logo = imageView3;
        this.badge = imageView4;
        this.photosRecycler = recyclerView;
        this.openText = typefacedTextView7;
        this.closeText = typefacedTextView8;
        this.dividerThree = view5;
        this.tagText = typefacedTextView9;
        this.endBarrier = barrier3;
        this.endGuideline = guideline2;
        this.leftLayout = constraintLayout2;
        this.rightLayout = constraintLayout3;
        this.priceText = typefacedTextView10;
        this.coverImage = customImageView;
        this.spacerOne = view6;
        this.spacerTwo = view7;
        this.spacerThree = view8;
        this.spacerFour = view9;
    }
}
