/*
 * Concrete binding for a layout that embeds two other layouts and has no variables. The
 * constructor maps the view tree into a 32-slot array, passes typed views and the two included
 * bindings to ContentSearchBinding, links the included bindings as children and tags the root.
 * Each lifecycle call is passed on to both children. invalidateAll marks its own flag and
 * invalidates both children before scheduling a rebind. executeBindings clears its flag and then
 * runs both children. hasPendingBindings is true if this binding or either child is dirty.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public class CouponSearchBinding extends ContentSearchBinding {
	/**
	 * Index 0, the root, embeds error_view into slot 2, and index 1 embeds bank_filter_item into
	 * slot 3. mapBindings therefore puts child bindings, not plain views, in those two slots. The
	 * size 32 matches the slot count.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(32);
		sIncludes.setIncludes(
			0, new String[]{"error_view"}, new int[]{2}, new int[]{R.layout.error_view});
		sIncludes.setIncludes(
			1, new String[]{"bank_filter_item"}, new int[]{3}, new int[]{R.layout.bank_filter_item});
		// Ids start at slot 4 because slots 0 to 3 are filled from tags and includes instead.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.startGuideline, 4);
		sViewsWithIds.put(R.id.endGuideline, 5);
		sViewsWithIds.put(R.id.backArrow, 6);
		sViewsWithIds.put(R.id.title, 7);
		sViewsWithIds.put(R.id.haveCode, 8);
		sViewsWithIds.put(R.id.searchViewParent, 9);
		sViewsWithIds.put(R.id.hintGroup, 10);
		sViewsWithIds.put(R.id.searchText, 11);
		sViewsWithIds.put(R.id.recyclerView, 12);
		sViewsWithIds.put(R.id.searchEditText, 13);
		sViewsWithIds.put(R.id.crossButton, 14);
		sViewsWithIds.put(R.id.couponView, 15);
		sViewsWithIds.put(R.id.couponCode, 16);
		sViewsWithIds.put(R.id.applyBtn, 17);
		sViewsWithIds.put(R.id.sectionRV, 18);
		sViewsWithIds.put(R.id.searchBarrier, 19);
		sViewsWithIds.put(R.id.banksFilterRv, 20);
		sViewsWithIds.put(R.id.subFilterBg, 21);
		sViewsWithIds.put(R.id.subFilterRv, 22);
		sViewsWithIds.put(R.id.subFilterGroup, 23);
		sViewsWithIds.put(R.id.errorTitleTv, 24);
		sViewsWithIds.put(R.id.recommendedCouponRv, 25);
		sViewsWithIds.put(R.id.couponLottie, 26);
		sViewsWithIds.put(R.id.noCouponTitle, 27);
		sViewsWithIds.put(R.id.noCouponDesc, 28);
		sViewsWithIds.put(R.id.okBtn, 29);
		sViewsWithIds.put(R.id.progressParent, 30);
		sViewsWithIds.put(R.id.progress_bar, 31);
	}

	/**
	 * Root view from slot 0. It is kept here because the superclass constructor takes no argument
	 * for it.
	 */
	private final ConstraintLayout rootLayout;

	private long mDirtyFlags;

	public CouponSearchBinding(DataBindingComponent bindingComponent, View root) {
		// 32 is the highest slot, 31, plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
	}

	private CouponSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 2 local fields. Slots 2 and 3 are cast to their binding classes, so if the
		// embedded layout produced a different binding type, a ClassCastException is thrown here.
		super(bindingComponent, root, 2
				, (TypefacedTextView) bindings[17]
				, (ImageView) bindings[6]
				, (RecyclerView) bindings[20]
				, (TypefacedEditText) bindings[16]
				, (LottieAnimationView) bindings[26]
				, (TextInputLayout) bindings[15]
				, (ImageView) bindings[14]
				, (Guideline) bindings[5]
				, (TypefacedTextView) bindings[24]
				, (ProfileHeaderBinding2) bindings[2]
				, (TypefacedTextView) bindings[8]
				, (Group) bindings[10]
				, (TypefacedTextView) bindings[28]
				, (TypefacedTextView) bindings[27]
				, (TypefacedTextView) bindings[29]
				, (ConstraintLayout) bindings[1]
				, (ProgressBar) bindings[31]
				, (LinearLayout) bindings[30]
				, (RecyclerView) bindings[25]
				, (RecyclerView) bindings[12]
				, (Barrier) bindings[19]
				, (TypefacedEditText) bindings[13]
				, (TypefacedTextView) bindings[11]
				, (ConstraintLayout) bindings[9]
				, (RecyclerView) bindings[18]
				, (Guideline) bindings[4]
				, (View) bindings[21]
				, (Group) bindings[23]
				, (BankFilterItemBinding) bindings[3]
				, (RecyclerView) bindings[22]
				, (TypefacedTextView) bindings[7]
		);
		// All bits stay set until invalidateAll at the end overwrites them with 4.
		this.mDirtyFlags = -1L;
		// Registers errorView with this binding as parent; executeBindings(), hasPendingBindings() and invalidateAll() dereference both
		// errorView and bannerView, so neither may be null.
		setContainedBinding(errorView);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Tags on the root and parent are cleared after mapping.
		this.parent.setTag(null);
		setContainedBinding(bannerView);
		setRootTag(root);
		// Runs last because it calls invalidateAll on both included bindings, which must be linked
		// by then.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// This binding's flag is cleared under the lock first. The children then run outside
			// the lock, and this binding itself writes nothing to its views.
			mDirtyFlags = 0L;
		}
		ViewDataBinding.executeBindingsOn(errorView);
		ViewDataBinding.executeBindingsOn(bannerView);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Children are asked only when the own flag is 0, and the first dirty one short-circuits.
		// Example: own flag 0 and the first child dirty returns true without asking the second
		// child.
		if (errorView.hasPendingBindings()) {
			return true;
		}
		if (bannerView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Own flag is bit 2 only; each included binding is then invalidated in turn before
			// requestRebind().
			mDirtyFlags = 4L;
		}
		errorView.invalidateAll();
		bannerView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Stores nothing and returns true for any id passed.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always returns false, so a change reported on either local field never requests a rebind
		// from here.
		return false;
	}
}
