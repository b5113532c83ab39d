/*
 * Exposes the views and nested bindings of one inflated layout as public final fields, so callers
 * can reach them without looking them up. The constructor receives every view and nested binding
 * already resolved. It forwards the component, root and local field count to ViewDataBinding, then
 * assigns each argument to its field exactly once. Concrete subclasses must implement the three
 * abstract setters, which take a BookingDetail and two Boolean flags. This class itself never
 * reads or writes its protected state fields.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.model.BookingDetail;
import com.seltafen.zenvovio.view.FragmentContainerView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class BookingDetailFragmentBinding extends ViewDataBinding {

	/**
	 * Holds the bound model; nothing in this class assigns it, so it stays null until a subclass
	 * writes it.
	 */
	protected BookingDetail bookingDetail;

	/**
	 * Boxed Boolean, so null is a possible third value beside true and false; like the other
	 * protected state fields it is untouched here.
	 */
	protected Boolean errorFlag;

	protected Boolean loadingFlag;

	public final TypefacedTextView amountText2;

	public final ConstraintLayout bottomLayout;

	public final ComposeView composeContainer;

	public final TypefacedTextView descriptionText;

	public final FragmentContainerView fragmentContainer;

	public final ShapeableImageView logoImage;

	public final TypefacedTextView priceText;

	public final Barrier priceBarrier;

	public final ProgressBar progressBar;

	public final NestedScrollView scrollView;

	public final ConstraintLayout rootLayout2;

	public final Guideline startGuideline;

	public final Guideline endGuideline;

	public final TypefacedTextView subtitleText2;

	public final DealCardBinding3 offerItem;

	public final ReservationDetailsBinding detailsBinding;

	public final RecyclerSectionBinding5 headerBinding;

	public final PromoCardBindingBase summaryBinding;

	public final OfferDetailsBinding contentLayout;

	public final ListGuidelinesBinding errorView;

	public final LottieDetailBinding footerBinding;

	public final BookingDetailBinding2 toolbar;

	public final BookingDetailSummaryBinding iconBinding;

	public final SwipeRefreshLayout swipeRefresh;

	public final LottieAnimationView lottieAnimation;

	public final LinearLayout linearLayout;

	public final TypefacedTextView titleText3;

	/**
	 * Another boxed Boolean slot with no writer in this class; which protected fields the setters
	 * fill is left to the subclass.
	 */
	protected Boolean mShowError;

	protected Boolean mShowProgress;

	/**
	 * Parameter order differs from field declaration order: the first view argument is the
	 * ShapeableImageView stored in logoImage, while the first field declared is amountText2. A
	 * subclass must pass views in exactly this parameter order. Swapping two arguments of the same
	 * type, such as the two Guidelines or the TypefacedTextViews, still compiles but wires the
	 * wrong view to the field.
	 */
	protected BookingDetailFragmentBinding(
			Object obj,
			View view,
			int i,
			ShapeableImageView shapeableImageView,
			Barrier barrier,
			TypefacedTextView typefacedTextView,
			TypefacedTextView typefacedTextView2,
			TypefacedTextView typefacedTextView3,
			TypefacedTextView typefacedTextView4,
			ComposeView composeView,
			FragmentContainerView fragmentContainerView,
			ListGuidelinesBinding listGuidelinesBinding,
			Guideline guideline,
			Guideline guideline2,
			DealCardBinding3 dealCardBinding,
			TypefacedTextView typefacedTextView5,
			NestedScrollView nestedScrollView,
			OfferDetailsBinding offerDetailsBinding,
			ConstraintLayout constraintLayout,
			ProgressBar progressBar,
			LinearLayout linearLayout,
			BookingDetailBinding2 bookingDetailBinding2,
			LottieDetailBinding lottieDetailBinding,
			ConstraintLayout constraintLayout5,
			ReservationDetailsBinding reservationDetailsBinding,
			SwipeRefreshLayout swipeRefreshLayout,
			RecyclerSectionBinding5 recyclerSectionBinding,
			LottieAnimationView lottieAnimationView,
			PromoCardBindingBase promoCardBindingBase,
			BookingDetailSummaryBinding bookingDetailSummaryBinding) {
		// Passes the component, root view and local field count unchanged to ViewDataBinding
		// before any field is set, as Java requires.
		super(obj, view, i);
		this.logoImage = shapeableImageView;
		this.priceBarrier = barrier;
		this.titleText3 = typefacedTextView;
		this.subtitleText2 = typefacedTextView2;
		this.amountText2 = typefacedTextView3;
		this.priceText = typefacedTextView4;
		this.composeContainer = composeView;
		this.fragmentContainer = fragmentContainerView;
		this.errorView = listGuidelinesBinding;
		this.startGuideline = guideline;
		this.endGuideline = guideline2;
		this.offerItem = dealCardBinding;
		this.descriptionText = typefacedTextView5;
		this.scrollView = nestedScrollView;
		this.contentLayout = offerDetailsBinding;
		this.rootLayout2 = constraintLayout;
		this.progressBar = progressBar;
		this.linearLayout = linearLayout;
		this.toolbar = bookingDetailBinding2;
		this.footerBinding = lottieDetailBinding;
		this.bottomLayout = constraintLayout5;
		this.detailsBinding = reservationDetailsBinding;
		this.swipeRefresh = swipeRefreshLayout;
		this.headerBinding = recyclerSectionBinding;
		this.lottieAnimation = lottieAnimationView;
		this.summaryBinding = promoCardBindingBase;
		this.iconBinding = bookingDetailSummaryBinding;
	}

	/**
	 * Each concrete subclass defines how the model and the two flags are stored and applied to the
	 * views.
	 */
	public abstract void setBookingDetail(BookingDetail bookingDetail);

	public abstract void setShowError(Boolean bool);

	public abstract void setShowProgress(Boolean bool);
}
