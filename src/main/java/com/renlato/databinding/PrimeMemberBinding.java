/*
 * Concrete binding for a layout with a collapsing toolbar, no variables and no includes. The
 * constructor maps a 9-slot array and hands the typed views to CollapsingToolbarBinding. It then
 * clears the mapping tag, tags the root and calls invalidateAll. One long holds the dirty state: 1
 * after invalidateAll, 0 after executeBindings. hasPendingBindings simply tests it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PrimeMemberBinding extends CollapsingToolbarBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Lists slots 1 to 8. The root fills slot 0, which gives the 9 slots the constructor requests.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.collapsingRL, 1);
		sViewsWithIds.put(R.id.img, 2);
		sViewsWithIds.put(R.id.imageGuideline, 3);
		sViewsWithIds.put(R.id.prime_logo, 4);
		sViewsWithIds.put(R.id.rl_bottom, 5);
		sViewsWithIds.put(R.id.customer_name, 6);
		sViewsWithIds.put(R.id.your_prime_member, 7);
		sViewsWithIds.put(R.id.toolbar, 8);
	}

	private long mDirtyFlags;

	public PrimeMemberBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private PrimeMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 0 local fields, so nothing observable is tracked. Slot 0, the root, must be a
		// CollapsingToolbarLayout, and every other cast must also match the layout or
		// ClassCastException is thrown.
		super(bindingComponent, root, 0,
				(ConstraintLayout) bindings[1],
				(CollapsingToolbarLayout) bindings[0],
				(TypefacedTextView) bindings[6],
				(Guideline) bindings[3],
				(CustomImageView) bindings[2],
				(CustomImageView) bindings[4],
				(LinearLayout) bindings[5],
				(Toolbar) bindings[8],
				(TypefacedTextView) bindings[7]);
		// Every bit set; invalidateAll() below replaces it with 1 before the constructor returns.
		this.mDirtyFlags = -1L;
		// Clears the tag that marked this view for mapping.
		this.collapsingToolbar.setTag(null);
		setRootTag(root);
		// Runs last, leaving the flag at 1 and a rebind requested.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only the flag changes, because there are no variables to write into views.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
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
		// No local fields exist, so this always answers false.
		return false;
	}
}
