/*
 * Binds one String label into a layout of a LinearLayout container, a value text and a title text
 * inherited from LabeledTitleBinding. setLabel stores the label, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object's lock and writes only
 * the views those bits select.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class DrawableTextBinding extends LabeledTitleBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewIdMap = null;
	private final LinearLayout container;
	private final TypefacedTextView valueText;

	/**
	 * Bit 0x1 means the label changed and 0x2 means a full rebind. Starting at -1 sets every bit
	 * until the constructor's invalidateAll replaces it with 0x2.
	 */
	private long dirtyFlags = -1L;

	public DrawableTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
	}
	@Override
	protected void executeBindings() {
		// Copying and clearing inside one lock means a setter running meanwhile sets a fresh bit
		// for the next pass instead of losing it.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String label = this.label;

		long finalDirtyFlags = dirtyFlags;

		// The drawable colour depends on no variable, so it is applied only on a full rebind.
		if ((finalDirtyFlags & 0x2L) != 0) {
			TypefacedTextView.setDrawableColorAsTextColor(this.valueText, 0);
		}
		// Mask 0x3 refreshes the title on a label change or a full rebind.
		if ((finalDirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, label);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public void setLabel(String Label) {
		this.label = Label;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Uses id 33, the same id that setVariable routes to this setter.
		notifyPropertyChanged(33);
		super.requestRebind();
	}

	private DrawableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// mapBindings filled three slots: 0 is the container, 1 the value text, and 2 the title
		// handed to the superclass.
		super(bindingComponent, root, 0
			, (TypefacedTextView) bindings[2]
			);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.valueText = (TypefacedTextView) bindings[1];
		this.valueText.setTag(null);
		this.titleText.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (33 == variableId) {
			setLabel((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
