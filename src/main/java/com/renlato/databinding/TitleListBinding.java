/*
 * Maps a three-slot layout into the superclass fields: the root sits at slot 0 and the views with
 * ids title and parent_RV at slots 1 and 2. A single dirty flag is tracked. Nothing is bound, so
 * executeBindings only clears the flag, and hasPendingBindings is true only between an
 * invalidateAll and the next execution.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TitleListBinding extends ParentSearchItemsBinding {
	private static final IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;
	/**
	 * All bits are set at first, so the binding reports pending work until the first execution
	 * clears it.
	 */
	private long dirtyFlags = -1L;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.title, 1);
		viewIdMap.put(R.id.parent_RV, 2);
	}

	public TitleListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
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
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (RecyclerView) bindings[2]
				, (TypefacedTextView) bindings[1]
		);
		// Clears the tag by which the root was located during mapping.
		this.rootLayout.setTag(null);
		setRootTag(root);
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
