/*
 * Wires twelve views of a header sheet into the fields of GetCardBottomSheetBinding and binds no
 * variables. The static id map gives each view id a slot from 1 to 11. mapBindings fills a
 * twelve-slot array with the root in slot 0, and the private constructor hands those slots to the
 * superclass. executeBindings only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class HeaderSheetBinding extends GetCardBottomSheetBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewIdMap;
	static {
		// The numbers are indexes into the binding array, not view ids; each listed view is found
		// by its id.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.header_line, 1);
		viewIdMap.put(R.id.topBg, 2);
		viewIdMap.put(R.id.bottomBg, 3);
		viewIdMap.put(R.id.icon, 4);
		viewIdMap.put(R.id.cross_button, 5);
		viewIdMap.put(R.id.title, 6);
		viewIdMap.put(R.id.sub_title, 7);
		viewIdMap.put(R.id.desc, 8);
		viewIdMap.put(R.id.button, 9);
		viewIdMap.put(R.id.card_icon, 10);
		viewIdMap.put(R.id.helper, 11);
	}

	private long dirtyFlags = -1L;

	public HeaderSheetBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so a pass only resets the 0x1 bit that invalidateAll set.
			this.dirtyFlags = 0;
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
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	private HeaderSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order. Slot 0 is the
		// ConstraintLayout root, whose tag is cleared below through rootLayout.
		super(bindingComponent, root, 0
			, (View) bindings[3]
			, (TypefacedTextView) bindings[9]
			, (ImageView) bindings[10]
			, (ImageView) bindings[5]
			, (TypefacedTextView) bindings[8]
			, (View) bindings[1]
			, (View) bindings[11]
			, (ImageView) bindings[4]
			, (ConstraintLayout) bindings[0]
			, (TypefacedTextView) bindings[7]
			, (TypefacedTextView) bindings[6]
			, (View) bindings[2]
			);
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any id without storing the value.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
