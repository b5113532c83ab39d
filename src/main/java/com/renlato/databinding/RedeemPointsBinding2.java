/*
 * Concrete binding for a small layout with no variables and no includes. It maps a 5-slot array,
 * passes slots 1 to 4 to RedemptionItemsBinding and keeps the root itself. The same long flag is
 * set to 1 by invalidateAll, cleared by executeBindings and read by hasPendingBindings. All three
 * access it under the binding's lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RedeemPointsBinding2 extends RedemptionItemsBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.circle_view, 1);
		sViewsWithIds.put(R.id.dashed_line, 2);
		sViewsWithIds.put(R.id.redeem_points, 3);
		sViewsWithIds.put(R.id.redeem_points_desc, 4);
	}

	/**
	 * Root from slot 0, held here because the superclass takes only slots 1 to 4.
	 */
	private final ConstraintLayout rootLayout;

	private long mDirtyFlags;

	public RedeemPointsBinding2(DataBindingComponent bindingComponent, View root) {
		// 5 covers slots 0 to 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private RedeemPointsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 0 local fields. Slots 1 and 2 are plain views and slots 3 and 4 must be
		// TypefacedTextView, or ClassCastException is thrown.
		super(bindingComponent, root, 0,
				(View) bindings[1],
				(View) bindings[2],
				(TypefacedTextView) bindings[3],
				(TypefacedTextView) bindings[4]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs last, so a new binding reports pending bindings until executeBindings clears the
		// flag.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only the flag is cleared, because nothing is written to the views.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// True while mDirtyFlags is nonzero; read under the same lock that executeBindings() and invalidateAll() write it
		// with.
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
		// No local fields are registered, so this always answers false.
		return false;
	}
}
