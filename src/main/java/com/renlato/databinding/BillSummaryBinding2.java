/*
 * Binds a layout of sixteen identified views that has no variables and no expressions. The public
 * constructor has ViewDataBinding.mapBindings fill a 17-slot array, and the private constructor
 * casts those slots into the DetailRowsBinding fields. The only state is one dirty flag:
 * invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings() reports it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BillSummaryBinding2 extends DetailRowsBinding {
	
	/**
	 * Null means mapBindings has no include tags to resolve in this layout.
	 */
	private static final ViewDataBinding.IncludedLayouts
	includedLayouts;
	/**
	 * Maps each view id to its slot in the array mapBindings returns. Each slot must match a cast
	 * in the private constructor; for example, R.id.calculator goes to slot 16 and is read back as
	 * bindings[16].
	 */
	private static final SparseIntArray
	viewsWithIds;
	
	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.guideline_end, 1);
		viewsWithIds.put(R.id.guideline_start, 2);
		viewsWithIds.put(R.id.center_text, 3);
		viewsWithIds.put(R.id.underLine_one, 4);
		viewsWithIds.put(R.id.total_bill, 5);
		viewsWithIds.put(R.id.restaurant_offer, 6);
		viewsWithIds.put(R.id.restaurant_offer_value, 7);
		viewsWithIds.put(R.id.payment_offer, 8);
		viewsWithIds.put(R.id.payment_offer_value, 9);
		viewsWithIds.put(R.id.total_bill_value, 10);
		viewsWithIds.put(R.id.eazy_discount, 11);
		viewsWithIds.put(R.id.eazy_discount_value, 12);
		viewsWithIds.put(R.id.you_paid, 13);
		viewsWithIds.put(R.id.you_paid_value, 14);
		viewsWithIds.put(R.id.divider_view2, 15);
		viewsWithIds.put(R.id.calculator, 16);
	}
	
	/**
	 * Starts at -1 with every bit set. The constructor's invalidateAll() call replaces it with 1
	 * before any pass runs.
	 */
	private long
	dirtyFlags = -1L;
	
	public BillSummaryBinding2(DataBindingComponent bindingComponent, View view) {
		// 17 is the array length: slot 0 for the root plus slots 1 to 16 for the mapped ids.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, includedLayouts, viewsWithIds));
	}
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The single flag. executeBindings() has nothing to apply and just clears it.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	private BillSummaryBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Local field count 0, so nothing observable is tracked and onFieldChange() returns false.
		super(bindingComponent, view, 0
				, (TypefacedTextView) bindings[16]
				, (TypefacedTextView) bindings[3]
				, (View) bindings[15]
				, (TypefacedTextView) bindings[11]
				, (TypefacedTextView) bindings[12]
				, (Guideline) bindings[1]
				, (Guideline) bindings[2]
				, (ConstraintLayout) bindings[0]
				, (TypefacedTextView) bindings[8]
				, (TypefacedTextView) bindings[9]
				, (TypefacedTextView) bindings[6]
				, (TypefacedTextView) bindings[7]
				, (TypefacedTextView) bindings[5]
				, (TypefacedTextView) bindings[10]
				, (View) bindings[4]
				, (TypefacedTextView) bindings[13]
				, (TypefacedTextView) bindings[14]
		);
		this
		.calculatorCard
		.setTag(null);
		
		// Ties this binding to the root view so that DataBindingUtil.getBinding(view) can find it
		// later.
		setRootTag(view);
		
		// Starts dirty so hasPendingBindings() reports a pending pass.
		invalidateAll();
		
	}

	/**
	 * There are no variables: any id is accepted, nothing is stored, and true is returned.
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
