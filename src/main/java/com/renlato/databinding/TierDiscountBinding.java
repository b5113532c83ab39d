/*
 * Binds a tutorial overlay layout to TutorialOverlayBinding's fields: a root container, a tooltip,
 * a tier text view and two included layouts. It binds no values of its own. Its pass clears its
 * flag and runs the two included bindings, and its pending and invalidation checks also cover
 * them.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TierDiscountBinding extends TutorialOverlayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The root at slot 0 includes available_discount_layout into slot 1 and
        // explore_card_discount_view into slot 2, while toolTip and tierInfo take slots 3 and 4 by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"available_discount_layout", "explore_card_discount_view"},
                new int[]{1, 2},
                new int[]{com.renlato.R.layout.available_discount_layout, com.renlato.R.layout.explore_card_discount_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renlato.R.id.toolTip, 3);
        sViewsWithIds.put(com.renlato.R.id.tierInfo, 4);
    }

    /**
     * All bits are set until the first pass, so the overlay starts as pending.
     */
    private long dirtyFlags = -1;

    public TierDiscountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TierDiscountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable local field slots. Slots 1 and 2 are passed as
        // TextViewsBinding2 and PartialLayoutBinding, the bindings mapBindings built for the
        // includes.
        super(bindingComponent, root, 2
                , (TextViewsBinding2) bindings[1]
                , (PartialLayoutBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (com.seltafen.zenvovio.view.tutorials.ToolTip) bindings[3]
        );
        // Links both included bindings to this one so their rebind requests go through this
        // binding.
        setContainedBinding(arrowInclude);
        setContainedBinding(targetInclude);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs on every pass regardless of flags, so the included bindings update together with
        // this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.arrowInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.targetInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either included binding still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (arrowInclude.hasPendingBindings()) {
            return true;
        }
        if (targetInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation. The included bindings are invalidated as well, so
            // the single requested pass refreshes all three.
            dirtyFlags = 4L;
        }
        arrowInclude.invalidateAll();
        targetInclude.invalidateAll();
        requestRebind();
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
