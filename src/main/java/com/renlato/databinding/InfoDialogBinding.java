/*
 * Binds a layout of eight identified views that has no variables and no expressions, passing them
 * to the PaymentFailureSheetBinding constructor. mapBindings fills a 9-slot array, with slot 0 as
 * the root and slots 1 to 8 from the id table. One dirty flag, set by invalidateAll() and cleared
 * by executeBindings(), is the only state, and hasPendingBindings() reports it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class InfoDialogBinding extends PaymentFailureSheetBinding {
	
	private static final ViewDataBinding.IncludedLayouts
	includedLayouts;
	/**
	 * Slot numbers here must agree with the casts in the private constructor; for example,
	 * R.id.button maps to 7, and bindings[7] is the first argument, cast to a text view.
	 */
	private static final SparseIntArray
	viewsWithIds;
	
	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.startGuideline, 1);
		viewsWithIds.put(R.id.endGuideline, 2);
		viewsWithIds.put(R.id.cross_button, 3);
		viewsWithIds.put(R.id.largeIcon, 4);
		viewsWithIds.put(R.id.text, 5);
		viewsWithIds.put(R.id.subText, 6);
		viewsWithIds.put(R.id.button, 7);
		viewsWithIds.put(R.id.info, 8);
	}
	
	private long
	dirtyFlags = -1L;
	
	public InfoDialogBinding(DataBindingComponent bindingComponent, View view) {
		// 9 is the root plus the eight mapped ids.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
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
			// The only flag. executeBindings() clears it and has nothing to apply.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	private InfoDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Arguments follow the base constructor's parameter order rather than slot order, so slot
		// 7 comes first and slot 0, the ConstraintLayout root, comes sixth.
		super(bindingComponent, view, 0
				, (TypefacedTextView) bindings[7]
				, (ImageView) bindings[3]
				, (Guideline) bindings[2]
				, (TypefacedTextView) bindings[8]
				, (ImageView) bindings[4]
				, (ConstraintLayout) bindings[0]
				, (Guideline) bindings[1]
				, (TypefacedTextView) bindings[6]
				, (TypefacedTextView) bindings[5]
		);
		// Clears the tag on closeIcon, the one field handled here besides the root.
		this
		.closeIcon
		.setTag(null);
		
		setRootTag(view);
		
		// Starts dirty so hasPendingBindings() reports a pending pass.
		invalidateAll();
		
	}

	/**
	 * No variables: every id is accepted without effect, and true is returned.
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
