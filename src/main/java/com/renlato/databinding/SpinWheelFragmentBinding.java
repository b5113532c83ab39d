/*
 * Keeps typed references to the views of a spin-wheel screen and offers inflate helpers. The views
 * include six guidelines, two RecyclerViews, a progress bar, a NestedScrollView, many text views
 * and a nested SpinPrizeFragmentBinding. Both helpers inflate the spin_wheel_fragment layout
 * through ViewDataBinding.inflateInternal with no parent and without attaching, so the caller has
 * to place the root view in a container. A subclass resolves the views and passes them to the
 * constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SpinWheelFragmentBinding extends ViewDataBinding {
   public final ImageView backgroundImage;
   public final Guideline startGuideline;
   public final View overlayView;
   public final ConstraintLayout wheelContainer;
   public final ImageView closeIcon;
   public final Guideline centerGuideline;
   public final ProgressBar loadingProgress;
   public final RecyclerView historyRecycler;
   public final AppCompatTextView messageText;
   public final ImageView pointerImage;
   public final Guideline leftGuideline;
   public final Guideline rightGuideline;
   public final Guideline topGuideline;
   public final Guideline bottomGuideline;
   public final TypefacedTextView spinButtonText;
   public final ImageView wheelImage;
   public final AppCompatTextView rewardText;
   public final AppCompatTextView resultText;
   public final AppCompatTextView pointsText;
   public final AppCompatTextView timerText;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView hintText;
   /**
    * This field holds a NestedScrollView under the name parent. It is not the parent ViewGroup
    * used in inflation, which inflate always passes as null.
    */
   public final NestedScrollView parent;
   public final AppCompatTextView titleText;
   public final ConstraintLayout resultContainer;
   public final View separatorView;
   public final AppCompatTextView termsText;
   /**
    * This is a binding object rather than a view, so the views inside it are reached through its
    * own fields.
    */
   public final SpinPrizeFragmentBinding wheelHeader;
   public final RecyclerView prizeRecycler;
   public final LinearLayout footerLayout;
   public final TypefacedTextView balanceText;
   public final AppCompatTextView footerActionText;
   public final AppCompatTextView footerHintText;
   public final View bottomSpacer;

   /**
    * Thirty-four view parameters follow localFieldCount, in the same order as the field
    * declarations. Many share a type, including eleven AppCompatTextViews and six Guidelines, so a
    * swapped argument compiles but wires the wrong view.
    */
   protected SpinWheelFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView backgroundImage, Guideline startGuideline, View overlayView, ConstraintLayout wheelContainer, ImageView closeIcon, Guideline centerGuideline, ProgressBar loadingProgress, RecyclerView historyRecycler, AppCompatTextView messageText, ImageView pointerImage, Guideline leftGuideline, Guideline rightGuideline, Guideline topGuideline, Guideline bottomGuideline, TypefacedTextView spinButtonText, ImageView wheelImage, AppCompatTextView rewardText, AppCompatTextView resultText, AppCompatTextView pointsText, AppCompatTextView timerText, AppCompatTextView subtitleText, AppCompatTextView hintText, NestedScrollView parent, AppCompatTextView titleText, ConstraintLayout resultContainer, View separatorView, AppCompatTextView termsText, SpinPrizeFragmentBinding wheelHeader, RecyclerView prizeRecycler, LinearLayout footerLayout, TypefacedTextView balanceText, AppCompatTextView footerActionText, AppCompatTextView footerHintText, View bottomSpacer) {
      // localFieldCount tells ViewDataBinding how many observable local fields to track for this
      // binding.
      super(bindingComponent, root, localFieldCount);
      this.backgroundImage = backgroundImage;
      this.startGuideline = startGuideline;
      this.overlayView = overlayView;
      this.wheelContainer = wheelContainer;
      this.closeIcon = closeIcon;
      this.centerGuideline = centerGuideline;
      this.loadingProgress = loadingProgress;
      this.historyRecycler = historyRecycler;
      this.messageText = messageText;
      this.pointerImage = pointerImage;
      this.leftGuideline = leftGuideline;
      this.rightGuideline = rightGuideline;
      this.topGuideline = topGuideline;
      this.bottomGuideline = bottomGuideline;
      this.spinButtonText = spinButtonText;
      this.wheelImage = wheelImage;
      this.rewardText = rewardText;
      this.resultText = resultText;
      this.pointsText = pointsText;
      this.timerText = timerText;
      this.subtitleText = subtitleText;
      this.hintText = hintText;
      this.parent = parent;
      this.titleText = titleText;
      this.resultContainer = resultContainer;
      this.separatorView = separatorView;
      this.termsText = termsText;
      this.wheelHeader = wheelHeader;
      this.prizeRecycler = prizeRecycler;
      this.footerLayout = footerLayout;
      this.balanceText = balanceText;
      this.footerActionText = footerActionText;
      this.footerHintText = footerHintText;
      this.bottomSpacer = bottomSpacer;
   }

   /**
    * Inflates with the default binding component and no parent.
    */
   public static SpinWheelFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Passes null as parent and false for attach. The inflated root therefore gets no layout params
    * from a parent and is not added anywhere, and the cast assumes that the layout's binding is of
    * this type.
    */
   public static SpinWheelFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (SpinWheelFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spin_wheel_fragment, null, false, bindingComponent);
   }
}
