/*
 * Keeps typed references to the views of a restaurant detail layout. These are four guidelines,
 * title, subtitle, price, rating, review and action texts, two images, two LinearLayouts and a
 * divider. No variables are declared, and a subclass resolves the views and passes them to the
 * constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantDetailBinding4 extends ViewDataBinding {
   public final TypefacedTextView actionText;
   public final Guideline bottomGuideline;
   public final View divider;
   public final ImageView endIcon;
   public final LinearLayout footerLayout;
   public final Guideline middleGuideline;
   public final ImageView iconImage;
   public final Guideline startGuideline;
   public final TypefacedTextView subtitleText;
   public final TypefacedTextView titleText;
   public final Guideline topGuideline;
   public final TypefacedTextView priceText;
   public final LinearLayout detailsLayout;
   public final TypefacedTextView ratingText;
   public final TypefacedTextView reviewText;

   /**
    * Parameter order is unrelated to field order. There are four Guideline and six
    * TypefacedTextView parameters, so a mix-up among same-typed arguments, such as passing
    * topGuideline where startGuideline goes, compiles but wires the wrong view.
    */
   protected RestaurantDetailBinding4(Object bindingComponent, View root, int localFieldCount, TypefacedTextView titleText, ImageView iconImage, Guideline startGuideline, ImageView endIcon, Guideline topGuideline, Guideline bottomGuideline, TypefacedTextView subtitleText, LinearLayout detailsLayout, TypefacedTextView priceText, Guideline middleGuideline, TypefacedTextView ratingText, TypefacedTextView reviewText, LinearLayout footerLayout, TypefacedTextView actionText, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.startGuideline = startGuideline;
      this.endIcon = endIcon;
      this.topGuideline = topGuideline;
      this.bottomGuideline = bottomGuideline;
      this.subtitleText = subtitleText;
      this.detailsLayout = detailsLayout;
      this.priceText = priceText;
      this.middleGuideline = middleGuideline;
      this.ratingText = ratingText;
      this.reviewText = reviewText;
      this.footerLayout = footerLayout;
      this.actionText = actionText;
      this.divider = divider;
   }
}
