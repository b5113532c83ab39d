/*
 * Binds a layout that nests four child bindings through include tags and applies one value of its
 * own. mapBindings builds a 36-slot array from the include table and the id table. The private
 * constructor casts the slots into HomeScreenBinding fields and registers each child with
 * setContainedBinding. invalidateAll() sets bit 16 and invalidates each child. executeBindings()
 * takes and clears the flags under the lock, applies the drawable height on bit 16, then runs each
 * child. hasPendingBindings() returns true while this binding or any child still has work.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.rollinganimationtextview.RollingAnimationTextView;
import com.renlato.R;

public class PaymentSummaryBinding extends HomeScreenBinding {
	
	private static final ViewDataBinding.IncludedLayouts
	includedLayouts;
	private static final SparseIntArray
	viewsWithIds;
	
	static {
		// 36 slots in total. The include entries claim slots 4 to 7, the id table claims 3 and 8
		// to 35, and slots 0, 1 and 2 are left for the root and tagged views.
		includedLayouts = new ViewDataBinding.IncludedLayouts(36);
		// Index 0 is the root. Its overlay_dummy_toolbar include fills slot 7, which the
		// constructor casts to CardImageOverlayBinding.
		includedLayouts.setIncludes(0,
				new String[]{"overlay_dummy_toolbar"},
				new int[]{7},
				new int[]{R.layout.overlay_dummy_toolbar});
		// The view in slot 1 holds three includes, which fill slots 4, 5 and 6 in the order the
		// names are listed. Each layout must produce the binding type cast from its slot:
		// ProgressListingBinding, GroupDetailBinding and ReservationDetailsBinding.
		includedLayouts.setIncludes(1,
				new String[]{"summary_apply_coupon", "coupon_applied_view", "summary_amount_calc_layout"},
				new int[]{4, 5, 6},
				new int[]{R.layout.summary_apply_coupon, R.layout.coupon_applied_view, R.layout.summary_amount_calc_layout});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.simmerLayout, 3);
		viewsWithIds.put(R.id.scrollView, 8);
		viewsWithIds.put(R.id.start_guide, 9);
		viewsWithIds.put(R.id.end_guide, 10);
		viewsWithIds.put(R.id.payEazyTopView, 11);
		viewsWithIds.put(R.id.backButton, 12);
		viewsWithIds.put(R.id.restaurantName, 13);
		viewsWithIds.put(R.id.restaurantLocation, 14);
		viewsWithIds.put(R.id.confettiView, 15);
		viewsWithIds.put(R.id.billTitle, 16);
		viewsWithIds.put(R.id.initial_amount, 17);
		viewsWithIds.put(R.id.billAmount, 18);
		viewsWithIds.put(R.id.currency, 19);
		viewsWithIds.put(R.id.couponShimmerGroup, 20);
		viewsWithIds.put(R.id.titleShimmer, 21);
		viewsWithIds.put(R.id.rvShimmer, 22);
		viewsWithIds.put(R.id.btnShimmer, 23);
		viewsWithIds.put(R.id.couponGroup, 24);
		viewsWithIds.put(R.id.couponTitle, 25);
		viewsWithIds.put(R.id.couponsRV, 26);
		viewsWithIds.put(R.id.coupon_barrier, 27);
		viewsWithIds.put(R.id.viewCouponBtn, 28);
		viewsWithIds.put(R.id.couponBarrier, 29);
		viewsWithIds.put(R.id.paymentSummaryTitle, 30);
		viewsWithIds.put(R.id.message, 31);
		viewsWithIds.put(R.id.shadow, 32);
		viewsWithIds.put(R.id.select_payment_option, 33);
		viewsWithIds.put(R.id.progressParent, 34);
		viewsWithIds.put(R.id.progress_bar, 35);
	}
	
	/**
	 * Root view from slot 0, kept separate from the base class's rootLayout field; the constructor
	 * clears the tags on both.
	 */
	private final ConstraintLayout
	rootLayout8;
	
	private long
	dirtyFlags = -1L;
	
	public PaymentSummaryBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 36, includedLayouts, viewsWithIds));
	}
	
	@Override
	protected void executeBindings() {
		// The flags are read and zeroed inside the lock, so a flag raised during the pass stays
		// set for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Bit 16 is set only by invalidateAll(), so the drawable height is applied on a full rebind, not on
		// every pass.
		if ((dirtyFlags & 16L) != 0) {
			
			TypefacedTextView.setDrawableHeightLargerToText(this.discountText, 0);
		}
		// The children run after this binding's own step. All four were registered as contained
		// bindings in the constructor.
		ViewDataBinding.executeBindingsOn(this.headerView);
		ViewDataBinding.executeBindingsOn(this.emptyState);
		ViewDataBinding.executeBindingsOn(this.footerView);
		ViewDataBinding.executeBindingsOn(this.actionView);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Own flags are checked under the lock and the children outside it, in the same order
		// executeBindings() uses. The first child with work ends the check.
		if (headerView.hasPendingBindings()) {
			return true;
		}
		if (emptyState.hasPendingBindings()) {
			return true;
		}
		if (footerView.hasPendingBindings()) {
			return true;
		}
		if (actionView.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 16L;
		}
		// Every child is invalidated before requestRebind(), so the scheduled pass finds pending
		// work in all four.
		headerView.invalidateAll();
		emptyState.invalidateAll();
		footerView.invalidateAll();
		actionView.invalidateAll();
		requestRebind();
	}
	
	private PaymentSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Passes 4 as the local field count. Each cast must match what mapBindings placed in that
		// slot; for example, slot 4 is a ProgressListingBinding and slot 35 the ProgressBar for
		// R.id.progress_bar.
		super(bindingComponent, view, 4
				, (ProgressListingBinding) bindings[4]
				, (ImageView) bindings[12]
				, (RollingAnimationTextView) bindings[18]
				, (TypefacedTextView) bindings[16]
				, (ReservationDetailsBinding) bindings[6]
				, (View) bindings[23]
				, (LottieAnimationView) bindings[15]
				, (GroupDetailBinding) bindings[5]
				, (Barrier) bindings[27]
				, (Barrier) bindings[29]
				, (Group) bindings[24]
				, (Group) bindings[20]
				, (TypefacedTextView) bindings[25]
				, (RecyclerView) bindings[26]
				, (TypefacedTextView) bindings[19]
				, (Guideline) bindings[10]
				, (TypefacedTextView) bindings[17]
				, (TypefacedTextView) bindings[2]
				, (TypefacedTextView) bindings[31]
				, (CardImageOverlayBinding) bindings[7]
				, (ConstraintLayout) bindings[1]
				, (View) bindings[11]
				, (TypefacedTextView) bindings[30]
				, (ProgressBar) bindings[35]
				, (LinearLayout) bindings[34]
				, (TypefacedTextView) bindings[14]
				, (TypefacedTextView) bindings[13]
				, (View) bindings[22]
				, (NestedScrollView) bindings[8]
				, (TypefacedTextView) bindings[33]
				, (View) bindings[32]
				, (View) bindings[3]
				, (Guideline) bindings[9]
				, (View) bindings[21]
				, (TypefacedTextView) bindings[28]
		);
		// Makes this binding the container of each included binding. All four are later walked by
		// executeBindings(), hasPendingBindings() and invalidateAll().
		this
		.setContainedBinding(this.headerView);
		this
		.setContainedBinding(this.footerView);
		this
		.setContainedBinding(this.emptyState);
		this
		.discountText
		.setTag(null);
		this
		.rootLayout8 = (ConstraintLayout) bindings[0];
		this
		.rootLayout8
		.setTag(null);
		this
		.setContainedBinding(this.actionView);
		this
		.rootLayout
		.setTag(null);
		
		setRootTag(view);
		
		// Sets bit 16 and invalidates the children, so the first pass applies the drawable height
		// and runs every child.
		invalidateAll();
		
	}

	/**
	 * No variables: any id is accepted without storing anything, and true is returned.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
