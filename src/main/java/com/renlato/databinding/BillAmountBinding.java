/*
 * Concrete binding for a layout that has no variables and no included layouts. The constructor
 * maps the view tree into a 29-slot array, passes the typed views to BillAmountBinding's
 * superclass, tags the root and marks itself dirty. All binding state is one long: invalidateAll
 * sets it to 1 and schedules a rebind, executeBindings clears it to 0 without writing to any view,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BillAmountBinding extends BillCalculatorSheetBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to the slot mapBindings fills for it. Slot 0 is not listed because it
	 * holds the root. The largest slot here, 28, is why the constructor asks for 29 slots.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.guide_start, 1);
		sViewsWithIds.put(R.id.guide_end, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.cancel, 4);
		sViewsWithIds.put(R.id.top_divider, 5);
		sViewsWithIds.put(R.id.title_enter_bill, 6);
		sViewsWithIds.put(R.id.title_barrier, 7);
		sViewsWithIds.put(R.id.currency, 8);
		sViewsWithIds.put(R.id.bill_amount_et, 9);
		sViewsWithIds.put(R.id.cost_for_two, 10);
		sViewsWithIds.put(R.id.restaurant_offer_group, 11);
		sViewsWithIds.put(R.id.restaurant_offer_title, 12);
		sViewsWithIds.put(R.id.selected_offer, 13);
		sViewsWithIds.put(R.id.payment_offer_title, 14);
		sViewsWithIds.put(R.id.view_payment_offer, 15);
		sViewsWithIds.put(R.id.payemnt_offer_dropdown, 16);
		sViewsWithIds.put(R.id.card_img, 17);
		sViewsWithIds.put(R.id.title_restaurant_offer, 18);
		sViewsWithIds.put(R.id.restaurant_offer, 19);
		sViewsWithIds.put(R.id.viewSpace, 20);
		sViewsWithIds.put(R.id.payment_offer_group, 21);
		sViewsWithIds.put(R.id.get_prime_group, 22);
		sViewsWithIds.put(R.id.prime_offer_icon, 23);
		sViewsWithIds.put(R.id.get_prime, 24);
		sViewsWithIds.put(R.id.get_prime_text, 25);
		sViewsWithIds.put(R.id.prime_offer_group, 26);
		sViewsWithIds.put(R.id.calculate_inner_bg, 27);
		sViewsWithIds.put(R.id.calculate_btn, 28);
	}

	private long mDirtyFlags;

	public BillAmountBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks root and returns an array with one entry per slot, 0 to 28. sIncludes
		// is null because no other binding is embedded in this layout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
	}

	private BillAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passing 0 local fields means no observable is tracked. Each slot is cast to the type the
		// superclass expects, and the argument order follows that constructor rather than slot
		// order. A view of another type in a slot throws ClassCastException here.
		super(bindingComponent, root, 0,
				(TypefacedEditText) bindings[9],
				(TypefacedTextView) bindings[28],
				(View) bindings[27],
				(ImageView) bindings[4],
				(ImageView) bindings[17],
				(TypefacedTextView) bindings[10],
				(TypefacedTextView) bindings[8],
				(TypefacedTextView) bindings[24],
				(View) bindings[22],
				(TypefacedTextView) bindings[25],
				(Guideline) bindings[2],
				(Guideline) bindings[1],
				(NestedScrollView) bindings[0],
				(ImageView) bindings[16],
				(Group) bindings[21],
				(TypefacedTextView) bindings[14],
				(Group) bindings[26],
				(ImageView) bindings[23],
				(TypefacedTextView) bindings[19],
				(Group) bindings[11],
				(TypefacedTextView) bindings[12],
				(TypefacedTextView) bindings[13],
				(TypefacedTextView) bindings[3],
				(Barrier) bindings[7],
				(TypefacedTextView) bindings[6],
				(TypefacedTextView) bindings[18],
				(View) bindings[5],
				(View) bindings[15],
				(View) bindings[20]);
		// Every bit set; invalidateAll() below replaces it with 1 before the constructor returns.
		this.mDirtyFlags = -1L;
		// Clears the tag that marked this view for mapping.
		this.scrollContainer.setTag(null);
		// Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
		// it.
		setRootTag(root);
		// Runs last, once every field is assigned. A fresh binding therefore reports pending
		// bindings until its first executeBindings.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Only the flag is cleared. There are no variables, so no view is written.
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Read under the same lock invalidateAll() writes with.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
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
		// The constructor registers no local fields, so this always answers false and no field
		// change requests a rebind.
		return false;
	}
}
