/*
 * Resolves an eight-slot layout into the superclass fields: the root ConstraintLayout is slot 0,
 * and the seven id-mapped views fill slots 1 to 7. The layout binds no variables, so
 * executeBindings only resets the dirty flag, while invalidateAll sets it and schedules a rebind.
 * The constructor ends with invalidateAll, so a pass is requested right after creation.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class VoucherDetailBinding extends MultipleClaimsFragmentBinding {
	private static final IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;
	private long dirtyFlags = -1L;

	static {
		// Slot numbers here must match the indices cast in the private constructor; for example,
		// voucherList is slot 5 and reaches the superclass as a RecyclerView.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.cross_button, 1);
		viewIdMap.put(R.id.share_button, 2);
		viewIdMap.put(R.id.heading, 3);
		viewIdMap.put(R.id.subHeading, 4);
		viewIdMap.put(R.id.voucherList, 5);
		viewIdMap.put(R.id.how_to, 6);
		viewIdMap.put(R.id.view_detail_btn, 7);
	}

	public VoucherDetailBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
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

	private VoucherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The two ImageViews are slots 1 and 2, the ids cross_button and share_button, passed in
		// that order.
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (TypefacedTextView) bindings[3]
				, (TypefacedTextView) bindings[6]
				, (ConstraintLayout) bindings[0]
				, (ImageView) bindings[2]
				, (TypefacedTextView) bindings[4]
				, (TypefacedTextView) bindings[7]
				, (RecyclerView) bindings[5]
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
