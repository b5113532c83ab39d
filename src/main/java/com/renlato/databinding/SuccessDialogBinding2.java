/*
 * Binds a layout of six identified views that has no variables and no expressions. It hands them
 * to OfferRowBinding and keeps the RelativeLayout root privately. mapBindings fills a 7-slot
 * array, with slot 0 as the root and slots 1 to 6 from the id table. The only state is a dirty
 * flag that invalidateAll() sets to 1, executeBindings() clears, and hasPendingBindings() reports.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SuccessDialogBinding2 extends OfferRowBinding {
	
	private static final ViewDataBinding.IncludedLayouts
	includedLayouts;
	private static final SparseIntArray
	viewsWithIds;
	
	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.success_container, 1);
		viewsWithIds.put(R.id.dialog_cancel, 2);
		viewsWithIds.put(R.id.icon_booking_status, 3);
		viewsWithIds.put(R.id.popup_msg, 4);
		viewsWithIds.put(R.id.sub_message, 5);
		viewsWithIds.put(R.id.view_detail, 6);
	}
	
	/**
	 * Root from slot 0. The base constructor receives only slots 1 to 6, so the root is kept here.
	 */
	private final RelativeLayout
	rootLayout;
	
	/**
	 * Starts with every bit set, but the constructor's invalidateAll() replaces it with 1 before
	 * any pass.
	 */
	private long
	dirtyFlags = -1L;
	
	public SuccessDialogBinding2(DataBindingComponent bindingComponent, View view) {
		// 7 slots: the root plus the six mapped ids.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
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
			// The single flag makes hasPendingBindings() report pending work until the next executeBindings() clears it.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	private SuccessDialogBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, so slot 1, the LinearLayout,
		// comes fifth and slots 2 to 4 come first.
		super(bindingComponent, view, 0
				, (ImageView) bindings[2]
				, (ImageView) bindings[3]
				, (TypefacedTextView) bindings[4]
				, (TypefacedTextView) bindings[5]
				, (LinearLayout) bindings[1]
				, (TypefacedTextView) bindings[6]
		);
		this
		.rootLayout = (RelativeLayout) bindings[0];
		this
		.rootLayout
		.setTag(null);
		
		setRootTag(view);
		
		// Raises the flag and requests the first pass.
		invalidateAll();
		
	}

	/**
	 * No variables: any id is accepted without effect, and true is returned.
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
