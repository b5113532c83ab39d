/*
 * Wires the apply-for-card layout's views and its included bottom layout into the fields of
 * ProgressListBinding. The public constructor has mapBindings walk the root into a ten-slot array,
 * whose positions come from sIncludes and sViewsWithIds. The private constructor then casts each
 * slot into the superclass constructor. Rebind state is one long, dirtyFlags, guarded by this
 * object's lock. invalidateAll marks it and the include, and executeBindings clears it and then
 * runs the include's pending work.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binds the apply-for-card layout. Its one include is held by the superclass as
 * bottomSheet.
 */
public class ApplyCardBinding extends com.renlato.databinding.ProgressListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: index 0 is the root, 1 is the include and 2 to 9 are the id-mapped views. The
        // count must match the 10 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view at index 0 and its binding lands in slot 1, which the
        // private constructor casts to OptionItemBinding.
        sIncludes.setIncludes(
                0, new String[]{"apply_for_card_bottom_view"},
                new int[]{1}, new int[]{R.layout.apply_for_card_bottom_view});
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array. For example, R.id.pb maps to 7, so
        // bindings[7] is passed on as the ProgressBar.
        sViewsWithIds.put(R.id.bg_card, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.exploreBtn, 5);
        sViewsWithIds.put(R.id.offer_header, 6);
        sViewsWithIds.put(R.id.pb, 7);
        sViewsWithIds.put(R.id.offers_rv, 8);
        sViewsWithIds.put(R.id.bottomBarrier, 9);
    }

    public ApplyCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ApplyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count handed to ViewDataBinding. Arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 1
                , (com.renlato.databinding.OptionItemBinding) bindings[1]
                , (NestedScrollView) bindings[2]
                , (Barrier) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[4]
                , (ImageView) bindings[3]
                , (TypefacedTextView) bindings[6]
                , (RecyclerView) bindings[8]
                , (ProgressBar) bindings[7]
        );
        // Makes this binding the container of bottomSheet, so rebind requests from the include are
        // routed through this one.
        setContainedBinding(bottomSheet);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Java applies the dirtyFlags initializer of -1 once super returns, which is before this
        // call, so the flags end up 0x2.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views are rebound on the next pass.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock: a clean parent still reports pending work while bottomSheet has
        // any.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared before the child runs; no view of this layout itself is set here.
        executeBindingsOn(bottomSheet);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
