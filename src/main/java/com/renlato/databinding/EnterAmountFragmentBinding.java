/*
 * Binds a layout that has two included layouts and no variables of its own; its work is resolving
 * views into the superclass fields and keeping the included bindings in step. The public
 * constructor maps the root into an array of slots. The private one casts each slot to its field,
 * registers the included bindings, and calls invalidateAll to mark everything dirty.
 * executeBindings clears this binding's flags and runs both included bindings. hasPendingBindings
 * reports pending work if this binding or either included one is dirty.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;
import com.renlato.R;

/**
 * Concrete binding for NewPayeazyFragmentBinding with two included layouts. Rebinds and pending
 * checks are forwarded to their bindings.
 */
public class EnterAmountFragmentBinding extends NewPayeazyFragmentBinding {
	/**
	 * Describes the includes: tagged view 0 contains error_view at slot 2, and tagged view 1
	 * contains payeazy_offer_item_layout at slot 3.
	 */
	private static final IncludedLayouts includes;
	/**
	 * Maps view ids without binding tags to slots 4 through 22, so mapBindings can place them in
	 * the 23-slot array.
	 */
	private static final SparseIntArray viewIdMap;
	/**
	 * Starts with every bit set, so the binding reads as pending even before the constructor's
	 * invalidateAll runs.
	 */
	private long dirtyFlags = -1L;

	static {
		includes = new IncludedLayouts(23);
		includes.setIncludes(0, new String[]{"error_view"}, new int[]{2}, new int[]{R.layout.error_view});
		includes.setIncludes(1, new String[]{"payeazy_offer_item_layout"}, new int[]{3}, new int[]{R.layout.payeazy_offer_item_layout});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.main, 4);
		viewIdMap.put(R.id.scrollContainer, 5);
		viewIdMap.put(R.id.backBtn, 6);
		viewIdMap.put(R.id.restaurantName, 7);
		viewIdMap.put(R.id.restaurantLocation, 8);
		viewIdMap.put(R.id.helpBtn, 9);
		viewIdMap.put(R.id.locationToolTip, 10);
		viewIdMap.put(R.id.icon, 11);
		viewIdMap.put(R.id.locationMsg, 12);
		viewIdMap.put(R.id.info, 13);
		viewIdMap.put(R.id.bookingDetail, 14);
		viewIdMap.put(R.id.bg, 15);
		viewIdMap.put(R.id.enterAmount, 16);
		viewIdMap.put(R.id.currency, 17);
		viewIdMap.put(R.id.amount, 18);
		viewIdMap.put(R.id.coverChargeText, 19);
		viewIdMap.put(R.id.continueBtn, 20);
		viewIdMap.put(R.id.progressParent, 21);
		viewIdMap.put(R.id.progress_bar, 22);
	}

	public EnterAmountFragmentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewIdMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}

		// The included bindings are executed here rather than on their own schedule, so their
		// views update in the same pass as this one.
		ViewDataBinding.executeBindingsOn(couponSection);
		ViewDataBinding.executeBindingsOn(errorLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}

		if (couponSection.hasPendingBindings()) {
			return true;
		}

		if (errorLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		this.couponSection.invalidateAll();
		this.errorLayout.invalidateAll();
		requestRebind();
	}

	private EnterAmountFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the local field count given to ViewDataBinding; slot 2 is cast to
		// ProfileHeaderBinding2 and slot 3 to FastfoodHomeBinding, matching the include table.
		super(bindingComponent, root, 2
				, (TypefacedEditText) bindings[18]
				, (ImageView) bindings[6]
				, (View) bindings[15]
				, (TypefacedTextView) bindings[14]
				, (TypefacedTextView) bindings[20]
				, (TypefacedTextView) bindings[19]
				, (TypefacedTextView) bindings[17]
				, (TypefacedTextView) bindings[16]
				, (ProfileHeaderBinding2) bindings[2]
				, (ImageView) bindings[9]
				, (ImageView) bindings[11]
				, (TypefacedTextView) bindings[13]
				, (TypefacedTextView) bindings[12]
				, (ToolTip) bindings[10]
				, (ConstraintLayout) bindings[4]
				, (FastfoodHomeBinding) bindings[3]
				, (ConstraintLayout) bindings[1]
				, (ConstraintLayout) bindings[0]
				, (ProgressBar) bindings[22]
				, (LinearLayout) bindings[21]
				, (TypefacedTextView) bindings[8]
				, (TypefacedTextView) bindings[7]
				, (NestedScrollView) bindings[5]
		);
		// Registers each included binding with this one as its containing binding.
		this.setContainedBinding(this.couponSection);
		this.setContainedBinding(this.errorLayout);
		((View) bindings[0]).setTag(null);
		((View) bindings[1]).setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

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
