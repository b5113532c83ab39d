/*
 * Resolves a card layout into the superclass fields and applies one fixed binding. On each
 * execution that sees the invalidation bit, it calls TypefacedTextView.setDrawableHeightAsText on
 * titleText and subtitleText with 0. invalidateAll sets that bit and requests a rebind. The
 * constructor calls invalidateAll, so the call happens on the first pass and again after any later
 * invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantCardBinding2 extends NearByRestaurantItemBinding {
	private static final IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;
	private long dirtyFlags = -1L;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.restImgCard, 3);
		viewIdMap.put(R.id.restImage, 4);
		viewIdMap.put(R.id.border, 5);
		viewIdMap.put(R.id.restName, 6);
		viewIdMap.put(R.id.restLocation, 7);
	}

	public RestaurantCardBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and reset under the lock, so an invalidateAll that arrives during
		// the view work is kept for the next pass rather than lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Example: after invalidateAll the flags are 1, so 1 & 1 is nonzero and both calls run; a
		// second execution sees 0 and skips them.
		if ((dirtyFlags & 1) != 0) {
			TypefacedTextView.setDrawableHeightAsText(this.titleText, 0);
			TypefacedTextView.setDrawableHeightAsText(this.subtitleText, 0);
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

	private RestaurantCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (View) bindings[5]
				, (TypefacedTextView) bindings[2]
				, (TypefacedTextView) bindings[1]
				, (ConstraintLayout) bindings[0]
				, (ImageView) bindings[4]
				, (CardView) bindings[3]
				, (TypefacedTextView) bindings[7]
				, (TypefacedTextView) bindings[6]
		);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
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
