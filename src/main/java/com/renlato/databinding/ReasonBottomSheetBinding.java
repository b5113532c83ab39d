/*
 * Resolves a layout into the superclass fields and tracks only a single dirty state, because the
 * layout binds no variables and contains no includes. The public constructor maps the root into
 * nine slots using the id table. The private one casts each slot to its field, clears the root's
 * binding tag and calls invalidateAll. A later rebind only clears the dirty flag, so
 * hasPendingBindings turns false after the first execution.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ReasonBottomSheetBinding extends ScrollableListBaseBinding {
	private static final IncludedLayouts includes = null;
	/**
	 * Holds ids for every view except the root, which sits in slot 0 and is found by its binding
	 * tag; the mapped slots run from 1 to 8.
	 */
	private static final SparseIntArray viewIdMap;
	private long dirtyFlags = -1L;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.closeBtn, 1);
		viewIdMap.put(R.id.title, 2);
		viewIdMap.put(R.id.subtitle, 3);
		viewIdMap.put(R.id.nestedRv, 4);
		viewIdMap.put(R.id.reasonRv, 5);
		viewIdMap.put(R.id.btn, 6);
		viewIdMap.put(R.id.progressParent, 7);
		viewIdMap.put(R.id.progress, 8);
	}

	public ReasonBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No view is written: executing only marks the binding clean.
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

	private ReasonBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 is the local field count, since nothing observable is bound.
		super(bindingComponent, root, 0
				, (TypefacedTextView) bindings[6]
				, (ImageView) bindings[1]
				, (ScrollView) bindings[4]
				, (ConstraintLayout) bindings[0]
				, (ProgressBar) bindings[8]
				, (LinearLayout) bindings[7]
				, (RecyclerView) bindings[5]
				, (TypefacedTextView) bindings[3]
				, (TypefacedTextView) bindings[2]
		);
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
