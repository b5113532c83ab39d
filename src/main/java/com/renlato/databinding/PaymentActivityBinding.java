/*
 * Concrete binding for a layout with two embedded layouts and no variables. It maps a 13-slot
 * array from the view tree and passes the typed views and both included bindings to
 * AppBarLoaderBinding. It then links the children, clears mapping tags and tags the root. Dirty
 * tracking is one long set to 4 by invalidateAll and cleared by executeBindings. invalidateAll,
 * executeBindings and hasPendingBindings each also reach both children.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class PaymentActivityBinding extends AppBarLoaderBinding {
	/**
	 * Index 0 embeds generic_button_layout into slot 2, and index 1 embeds
	 * prime_purchase_loader_screen into slot 3. The constructor casts those slots to
	 * FlowInfoBinding and AnimatedLoaderBinding.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(13);
		sIncludes.setIncludes(
			0, new String[]{"generic_button_layout"}, new int[]{2}, new int[]{R.layout.generic_button_layout});
		sIncludes.setIncludes(
			1, new String[]{"prime_purchase_loader_screen"}, new int[]{3}, new int[]{R.layout.prime_purchase_loader_screen});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appbar, 4);
		sViewsWithIds.put(R.id.fragment_container, 5);
		sViewsWithIds.put(R.id.footer_layout, 6);
		sViewsWithIds.put(R.id.progressParent, 7);
		sViewsWithIds.put(R.id.progress, 8);
		sViewsWithIds.put(R.id.paymentProcessing, 9);
		sViewsWithIds.put(R.id.progressMessage, 10);
		sViewsWithIds.put(R.id.progressTimer, 11);
		sViewsWithIds.put(R.id.payeazySuccessParent, 12);
	}

	/**
	 * Root view from slot 0, kept here because the superclass constructor takes no argument for
	 * it.
	 */
	private final CoordinatorLayout rootView;

	private long mDirtyFlags;

	public PaymentActivityBinding(DataBindingComponent bindingComponent, View root) {
		// 13 is the highest slot, 12, plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private PaymentActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 2 local fields. Each slot must hold the type it is cast to, or ClassCastException
		// is thrown before any field is set.
		super(bindingComponent, root, 2
				,(AppBarLayout) bindings[4]
				, (FlowInfoBinding) bindings[2]
				, (FrameLayout) bindings[6]
				, (FrameLayout) bindings[5]
				, (ComposeView) bindings[12]
				, (CircularProgressIndicator) bindings[9]
				, (AnimatedLoaderBinding) bindings[3]
				, (LinearLayout) bindings[1]
				, (ProgressBar) bindings[8]
				, (TypefacedTextView) bindings[10]
				, (LinearLayout) bindings[7]
				, (TypefacedTextView) bindings[11]
		);
		// All bits stay set until invalidateAll at the end writes 4.
		this.mDirtyFlags = -1L;
		// Makes this binding the parent of the included one. invalidateAll() below calls into toolbarContent
		// and loaderView, so both must already be non-null.
		setContainedBinding(toolbarContent);
		this.rootView = (CoordinatorLayout) bindings[0];
		this.rootView.setTag(null);
		setContainedBinding(loaderView);
		// Clears the mapping tag on this view as well, after both children are linked.
		this.emptyContainer.setTag(null);
		setRootTag(root);
		// Final step, run only after the root and both included bindings are assigned.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Cleared under the lock before the children run. Any new invalidation after this
			// point leaves the flag nonzero again.
			mDirtyFlags = 0L;
		}
		ViewDataBinding.executeBindingsOn(toolbarContent);
		ViewDataBinding.executeBindingsOn(loaderView);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Children are asked only when the own flag is 0, and the first dirty one returns true at
		// once.
		if (toolbarContent.hasPendingBindings()) {
			return true;
		}
		if (loaderView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 4L;
		}
		// Both included bindings are invalidated before requestRebind() runs.
		toolbarContent.invalidateAll();
		loaderView.invalidateAll();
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
		// Always false, so no change on either local field requests a rebind from here.
		return false;
	}
}
