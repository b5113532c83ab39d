/*
 * Gives typed access to a large layout's views, dividers, guidelines, barriers, groups and nested
 * bindings through public final fields. A subclass resolves every view and passes it to the
 * protected constructor. That constructor hands the component, root and local field count to
 * ViewDataBinding and then stores each remaining argument in one field. The class declares no
 * variables, setters or binding logic, so all data reaching these views comes from subclasses or
 * from callers holding the fields.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DealDetailBinding extends ViewDataBinding {

	public final ReservationDetailsBinding headerLayout;

	public final LinearLayout actionsLayout;

	public final Barrier buttonBarrier;

	public final LinearLayout bottomLayout;

	/**
	 * Typed as plain View, so only View methods such as setVisibility are available on it without
	 * a cast.
	 */
	public final View bottomDivider;

	public final Guideline bottomGuideline;

	public final TypefacedCheckBox termsCheckBox;

	public final GroupedTextBinding couponView;

	public final LottieDetailBinding contentBinding;

	public final TypefacedTextView actionText;

	/**
	 * A ConstraintLayout Group: per the Group contract, changing its visibility applies to every
	 * view it references in the layout.
	 */
	public final Group errorGroup;

	public final View firstDivider;

	public final View footerDivider;

	public final Barrier footerBarrier;

	public final View emptyView;

	public final Guideline midGuideline;

	public final View separator;

	public final ImageView iconImage;

	public final View iconDivider;

	public final ShapeableImageView imageView;

	public final TypefacedTextView labelText;

	public final LottieAnimationView loadingAnimation;

	public final RecyclerPanelBinding bodyBinding;

	public final Group optionsGroup;

	public final Barrier priceBarrier;

	public final OfferDetailsBinding headerBinding;

	public final GroupDetailBinding summaryView;

	public final BookingFormBinding footerBinding;

	public final BookingSummaryBinding detailBinding;

	public final TypefacedTextView subtitleText;

	public final ConstraintLayout rootLayout;

	public final ProgressListingBinding detailsBlock;

	public final TypefacedTextView valueText;

	public final RecyclerListBinding3 toolbarBinding;

	public final TypefacedTextView titleText;

	public final NestedScrollView scrollView;

	public final RecyclerSectionBinding5 priceBinding;

	public final ItemSummaryBinding paymentView;

	public final TypefacedTextView hintText;

	public final TypefacedTextView totalText;

	public final ProgressBar progressBar;

	public final ProgressBar secondaryProgress;

	public final View secondDivider;

	/**
	 * Parameter order is unrelated to field declaration order, and many parameters share a type.
	 * Besides the root there are seven View parameters, plus seven TypefacedTextViews, three
	 * Barriers, two Groups, two Guidelines, two ProgressBars and two LinearLayouts. Swapping two
	 * of the same type still compiles but stores the wrong view, so a subclass must match this
	 * order exactly; for instance, view2 goes to firstDivider and view3 to secondDivider.
	 */
	protected DealDetailBinding(
			Object obj,
			View view,
			int i,
			ReservationDetailsBinding reservationDetailsBinding,
			TypefacedTextView typefacedTextView,
			View view2,
			View view3,
			TypefacedTextView typefacedTextView2,
			GroupedTextBinding groupedTextBinding,
			ItemSummaryBinding itemSummaryBinding,
			GroupDetailBinding groupDetailBinding,
			Barrier barrier,
			ProgressListingBinding progressListingBinding,
			LinearLayout linearLayout,
			Guideline guideline,
			View view4,
			TypefacedTextView typefacedTextView3,
			NestedScrollView nestedScrollView,
			ConstraintLayout constraintLayout,
			View view5,
			TypefacedCheckBox typefacedCheckBox,
			Group group,
			View view6,
			Barrier barrier2,
			ShapeableImageView shapeableImageView,
			LottieAnimationView lottieAnimationView,
			Barrier barrier3,
			View view7,
			Group group2,
			ImageView imageView,
			View view8,
			TypefacedTextView typefacedTextView4,
			TypefacedTextView typefacedTextView5,
			TypefacedTextView typefacedTextView6,
			ProgressBar progressBar,
			ProgressBar progressBar2,
			LinearLayout linearLayout2,
			RecyclerListBinding3 recyclerListBinding,
			BookingFormBinding bookingFormBinding,
			OfferDetailsBinding offerDetailsBinding,
			RecyclerPanelBinding recyclerPanelBinding,
			LottieDetailBinding lottieDetailBinding,
			Guideline guideline2,
			RecyclerSectionBinding5 recyclerSectionBinding,
			TypefacedTextView typefacedTextView7,
			BookingSummaryBinding bookingSummaryBinding) {
		// Runs first because the superclass must be constructed before the final fields are
		// assigned; obj is the binding component and i the local field count.
		super(obj, view, i);
		this.headerLayout = reservationDetailsBinding;
		this.titleText = typefacedTextView;
		this.firstDivider = view2;
		this.secondDivider = view3;
		this.subtitleText = typefacedTextView2;
		this.couponView = groupedTextBinding;
		this.paymentView = itemSummaryBinding;
		this.summaryView = groupDetailBinding;
		this.priceBarrier = barrier;
		this.detailsBlock = progressListingBinding;
		this.actionsLayout = linearLayout;
		this.midGuideline = guideline;
		this.separator = view4;
		this.totalText = typefacedTextView3;
		this.scrollView = nestedScrollView;
		this.rootLayout = constraintLayout;
		this.emptyView = view5;
		this.termsCheckBox = typefacedCheckBox;
		this.optionsGroup = group;
		this.bottomDivider = view6;
		this.buttonBarrier = barrier2;
		this.imageView = shapeableImageView;
		this.loadingAnimation = lottieAnimationView;
		this.footerBarrier = barrier3;
		this.footerDivider = view7;
		this.errorGroup = group2;
		this.iconImage = imageView;
		this.iconDivider = view8;
		this.labelText = typefacedTextView4;
		this.valueText = typefacedTextView5;
		this.hintText = typefacedTextView6;
		// The two ProgressBars come in adjacent parameters, progressBar first and progressBar2
		// second, and land in progressBar and secondaryProgress in that order.
		this.progressBar = progressBar;
		this.secondaryProgress = progressBar2;
		this.bottomLayout = linearLayout2;
		this.toolbarBinding = recyclerListBinding;
		this.footerBinding = bookingFormBinding;
		this.headerBinding = offerDetailsBinding;
		this.bodyBinding = recyclerPanelBinding;
		this.contentBinding = lottieDetailBinding;
		this.bottomGuideline = guideline2;
		this.priceBinding = recyclerSectionBinding;
		this.actionText = typefacedTextView7;
		this.detailBinding = bookingSummaryBinding;
	}
}
