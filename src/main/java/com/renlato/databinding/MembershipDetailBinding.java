/*
 * Connects the membership detail screen's 26 slots, one of them an included sub-layout, to the
 * fields of IndigoBluChipUserLayoutBinding. The parent binds no variables of its own.
 * executeBindings, hasPendingBindings and invalidateAll each handle the parent's single dirty bit
 * and then delegate to includedHeader, so both bindings are refreshed, queried and invalidated
 * together.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class MembershipDetailBinding extends IndigoBluChipUserLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;
	static {
		// Slot 0, the root, includes the error_view layout, and its binding lands in slot 1. The
		// 26 matches the slot count given to mapBindings.
		includedLayouts = new ViewDataBinding.IncludedLayouts(26);
		includedLayouts.setIncludes(0, new String[] {"error_view"}, new int[] {1}, new int[] {R.layout.error_view});
		viewIdMap = new SparseIntArray();
		// Slots 2 to 25 are found by view id; slot 0 is the root and slot 1 the include.
		viewIdMap.put(R.id.parent, 2);
		viewIdMap.put(R.id.start, 3);
		viewIdMap.put(R.id.end, 4);
		viewIdMap.put(R.id.backBtn, 5);
		viewIdMap.put(R.id.navTitle, 6);
		viewIdMap.put(R.id.header, 7);
		viewIdMap.put(R.id.partner, 8);
		viewIdMap.put(R.id.partnerBg, 9);
		viewIdMap.put(R.id.partnerImage, 10);
		viewIdMap.put(R.id.partnerDes, 11);
		viewIdMap.put(R.id.line1, 12);
		viewIdMap.put(R.id.sectionTitle, 13);
		viewIdMap.put(R.id.line2, 14);
		viewIdMap.put(R.id.indigoMemberView, 15);
		viewIdMap.put(R.id.membershipTitle, 16);
		viewIdMap.put(R.id.membershipId, 17);
		viewIdMap.put(R.id.rewardType, 18);
		viewIdMap.put(R.id.image, 19);
		viewIdMap.put(R.id.partnerType, 20);
		viewIdMap.put(R.id.rv, 21);
		viewIdMap.put(R.id.note, 22);
		viewIdMap.put(R.id.switchBtn, 23);
		viewIdMap.put(R.id.progressParent, 24);
		viewIdMap.put(R.id.progress_bar, 25);
	}
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public MembershipDetailBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		// Applies the included binding's pending changes inside this pass, so one call on the
		// parent updates both.
		ViewDataBinding.executeBindingsOn(includedHeader);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work is reported when either the parent bit or anything in the included binding
		// is still unapplied.
		if (includedHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		includedHeader.invalidateAll();
		requestRebind();
	}

	private MembershipDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order. Slot 1 is cast to
		// ProfileHeaderBinding2 and becomes includedHeader.
		super(bindingComponent, root, 1
			, (ImageView) bindings[5]
			, (Guideline) bindings[4]
			, (ProfileHeaderBinding2) bindings[1]
			, (Group) bindings[7]
			, (ImageView) bindings[19]
			, (Group) bindings[15]
			, (View) bindings[12]
			, (View) bindings[14]
			, (TypefacedTextView) bindings[17]
			, (TypefacedTextView) bindings[16]
			, (TypefacedTextView) bindings[6]
			, (TypefacedTextView) bindings[22]
			, (NestedScrollView) bindings[2]
			, (TypefacedTextView) bindings[8]
			, (View) bindings[9]
			, (TypefacedTextView) bindings[11]
			, (ImageView) bindings[10]
			, (TypefacedTextView) bindings[20]
			, (ProgressBar) bindings[25]
			, (LinearLayout) bindings[24]
			, (TypefacedTextView) bindings[18]
			, (RecyclerView) bindings[21]
			, (TypefacedTextView) bindings[13]
			, (Guideline) bindings[3]
			, (TypefacedTextView) bindings[23]
			);
		// Registers includedHeader as contained in this binding, so the child's rebind requests
		// are forwarded to the parent.
		setContainedBinding(this.includedHeader);
		// The root ConstraintLayout is kept in a private field here rather than passed to the
		// superclass.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Accepts any id and stores nothing.
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
