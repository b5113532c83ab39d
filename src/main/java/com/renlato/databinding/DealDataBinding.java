/*
 * Binds a layout of three identified views that has no variables and no expressions. The views go
 * to the LabelPairBinding fields, and the ConstraintLayout root is kept privately. mapBindings
 * fills a 4-slot array with slot 0 as the root, and a single dirty flag, set by invalidateAll()
 * and cleared by executeBindings(), is all that hasPendingBindings() reports.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealDataBinding extends LabelPairBinding {
	
	private static final ViewDataBinding.IncludedLayouts
	includedLayouts;
	private static final SparseIntArray
	viewsWithIds;
	
	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.bg_cover, 1);
		viewsWithIds.put(R.id.deal_data_tv, 2);
		viewsWithIds.put(R.id.proceed_btn, 3);
	}
	
	/**
	 * Root view taken from slot 0 of the mapped array. The subclass keeps it because the base
	 * constructor receives only slots 1 to 3.
	 */
	private final ConstraintLayout
	rootLayout;
	
	private long
	dirtyFlags = -1L;
	
	public DealDataBinding(DataBindingComponent bindingComponent, View view) {
		// 4 slots: the root plus the three ids in the table above.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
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
			// The only flag. executeBindings() clears it and applies nothing.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	private DealDataBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
				, (View) bindings[1]
				, (TypefacedTextView) bindings[2]
				, (TypefacedTextView) bindings[3]
		);
		this
		.rootLayout = (ConstraintLayout) bindings[0];
		this
		.rootLayout
		.setTag(null);
		
		setRootTag(view);
		
		// Starts dirty so hasPendingBindings() reports a pending pass.
		invalidateAll();
		
	}

	/**
	 * No variables: any id is accepted and ignored, and true is returned.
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
