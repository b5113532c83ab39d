/*
 * Binds a scrolling card layout that contains two included layouts, holds their bindings as
 * restaurantsInclude and faqInclude, and forwards each lifecycle step to them. invalidateAll sets
 * its own flag, then invalidates both includes. hasPendingBindings reports true if this binding or
 * either include is dirty. executeBindings clears its own flags, then runs each include's pending
 * pass; nothing is written to this class's own views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeMembershipCardBinding extends AxisLandingItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // 17 entries, one per slot; entry 1 says the view at slot 1 holds the two included
        // layouts, which land in slots 2 and 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"my_prime_faq_layout", "faq_main_item"}, new int[]{2, 3}, new int[]{R.layout.my_prime_faq_layout, R.layout.faq_main_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.beginGuideline, 4);
        sViewsWithIds.put(R.id.endGuideline, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.card_image_view, 7);
        sViewsWithIds.put(R.id.card_detail, 8);
        sViewsWithIds.put(R.id.descriptionRV, 9);
        sViewsWithIds.put(R.id.buttonSectionBg, 10);
        sViewsWithIds.put(R.id.card_status_title, 11);
        sViewsWithIds.put(R.id.card_status_subtitle, 12);
        sViewsWithIds.put(R.id.buttonDescription, 13);
        sViewsWithIds.put(R.id.registerNow, 14);
        sViewsWithIds.put(R.id.background_view, 15);
        sViewsWithIds.put(R.id.tncButton, 16);
    }

    public PrimeMembershipCardBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the NestedScrollView root, slot 1 the ConstraintLayout holding the includes,
        // slots 2 and 3 the included bindings, and 4 to 16 the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PrimeMembershipCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count; slots 2 and 3 hold binding objects, not views, so they are
        // cast to binding types.
        super(bindingComponent, root, 2, (View) bindings[15], (Guideline) bindings[4], (TypefacedTextView) bindings[13], (View) bindings[10], (TypefacedTextView) bindings[8], (ImageView) bindings[7], (TypefacedTextView) bindings[12], (TypefacedTextView) bindings[11], (RecyclerView) bindings[9], (Guideline) bindings[5], (ConstraintRecyclerTitleBinding) bindings[3], (NestedScrollView) bindings[0], (ConstraintLayout) bindings[1], (TypefacedTextView) bindings[14], (RecyclerListBinding4) bindings[2], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[16]);
        // Registering each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.faqInclude);
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.restaurantsInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is set alone; nothing here reads single bits, only zero or nonzero.
            this.mDirtyFlags = 4;
        }
        // Includes are invalidated before this binding schedules its own pass, so their flags are
        // already set when executeBindings reaches them.
        this.restaurantsInclude.invalidateAll();
        this.faqInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock, since each include guards its own flags.
        if (this.restaurantsInclude.hasPendingBindings()) {
            return true;
        }
        if (this.faqInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs each include's pending bindings inside this pass, rather than waiting for a
        // separately scheduled frame.
        ViewDataBinding.executeBindingsOn(this.restaurantsInclude);
        ViewDataBinding.executeBindingsOn(this.faqInclude);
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
