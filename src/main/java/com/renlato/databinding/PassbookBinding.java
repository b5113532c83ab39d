/*
 * Binds a passbook list screen. The root ConstraintLayout in slot 0 contains three includes in
 * slots 1 to 3: the error view, the empty state and the bottom view. Slots 4 to 10 hold a progress
 * bar, swipe container, list, banner group, banner, icon and barrier. The superclass receives
 * every view and include, and this class keeps only the root reference. The three include bindings
 * are registered as children and are invalidated, checked and executed together with this one,
 * each time in the order errorLayout, emptyLayout, includedToolbar.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.CircleImageView;
import com.renlato.R;

public class PassbookBinding extends ProfileSwipeListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds slot 0, which the superclass is not given.
     */
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Eleven slots: the root, three includes and seven id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three includes under the root take slots 1, 2 and 3 in the order listed.
        sIncludes.setIncludes(0, new String[]{"error_view", "payeazy_passbook_empty", "apply_for_card_bottom_view"}, new int[]{1, 2, 3}, new int[]{R.layout.error_view, R.layout.payeazy_passbook_empty, R.layout.apply_for_card_bottom_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.swipe_container, 5);
        sViewsWithIds.put(R.id.recyclerList, 6);
        sViewsWithIds.put(R.id.prime_banner_group, 7);
        sViewsWithIds.put(R.id.prime_banner, 8);
        sViewsWithIds.put(R.id.partner_icon, 9);
        sViewsWithIds.put(R.id.bottomBarrier, 10);
    }

    public PassbookBinding(DataBindingComponent bindingComponent, View root) {
        // 11 matches the highest slot index, 10, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PassbookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields put the invalidate flag at 1 << 3 = 8. Slot 3 is passed first as
        // OptionItemBinding, then slot 2 as ProgressListBinding and slot 1 as
        // ProfileHeaderBinding2.
        super(bindingComponent, root, 3
            , (OptionItemBinding) bindings[3]
            , (Barrier) bindings[10]
            , (ProgressListBinding) bindings[2]
            , (ProfileHeaderBinding2) bindings[1]
            , (CircleImageView) bindings[9]
            , (ImageView) bindings[8]
            , (Group) bindings[7]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            );
        // Each registered child routes its rebind requests through this binding.
        setContainedBinding(this.includedToolbar);
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.errorLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag mapBindings used on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 = 1 << 3, the bit just above the three field bits.
                mDirtyFlags = 8;
        }
        // The children are invalidated before requestRebind, so the single scheduled pass finds
        // all of them dirty.
        this.errorLayout.invalidateAll();
        this.emptyLayout.invalidateAll();
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the first pending child ends the search with true.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so an invalidation during the pass is kept.
            mDirtyFlags = 0;
        }
        // Each child's pass runs immediately, in this order.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change causes a rebind.
        return false;
    }
}
