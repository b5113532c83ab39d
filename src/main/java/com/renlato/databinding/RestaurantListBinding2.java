/*
 * Binds a list screen layout with two included layouts, a RecyclerView, a progress bar and a
 * go-to-top control, and no variables of its own. The constructor maps seven slots, registers
 * headerInclude and footerInclude as children and marks itself dirty. Invalidation, pending checks
 * and binding passes handle this binding first and then both children, header before footer.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class RestaurantListBinding2 extends LeaderboardListingBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(7);
        // Root index 0 holds error_view at slot 1 and empty_view at slot 2.
        sIncludes.setIncludes(0, new String[]{"error_view", "empty_view"}, new int[]{1, 2}, new int[]{R.layout.error_view, R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        // The plain views take slots 3 to 6.
        sViewsWithIds.put(R.id.restaurant_list, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.got_to_top, 5);
        sViewsWithIds.put(R.id.bt_go_top, 6);
    }

    public RestaurantListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RestaurantListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (empty_view) arrives as SimpleTextContainerBinding and bindings[1]
        // (error_view) as ProfileHeaderBinding2; localFieldCount is 2.
        super(bindingComponent, root, 2, (ImageView) bindings[6]
                , (SimpleTextContainerBinding) bindings[2]
                , (ProfileHeaderBinding2) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (ProgressBar) bindings[4]
                , (RecyclerView) bindings[3]
        );
        // Registering each include as a child routes its rebind requests through this binding.
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.headerInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 only marks work as pending; executeBindings() never tests that bit.
            mDirtyFlags = 0x4L;
        }
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work also makes this binding report pending.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings immediately, inside this pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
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
