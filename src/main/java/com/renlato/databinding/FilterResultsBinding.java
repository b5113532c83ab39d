/*
 * Binds a layout with two included layouts and several plain views, adding no variables of its
 * own. The constructor maps nine slots, registers the two include bindings as children and marks
 * itself dirty. invalidateAll(), hasPendingBindings() and executeBindings() first handle this
 * binding's own flag and then forward to both children, so pending work in an include still counts
 * as pending here.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class FilterResultsBinding extends EazyPointsOffersFragmentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, so every bit reads as pending; the constructor's invalidateAll() then replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        // Nine slots. Index 0 (the root) contains error_view, bound at slot 2, and index 1
        // contains eazy_point_terms_conditions_itms, bound at slot 3.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"error_view"}, new int[]{2}, new int[]{R.layout.error_view});
        sIncludes.setIncludes(1, new String[]{"eazy_point_terms_conditions_itms"}, new int[]{3}, new int[]{R.layout.eazy_point_terms_conditions_itms});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4 to 8; slots 0 to 3 are the two containers and the two include
        // bindings.
        sViewsWithIds.put(R.id.nested_view, 4);
        sViewsWithIds.put(R.id.filterRecyclerList, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.empty, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    public FilterResultsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FilterResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 hold include bindings rather than views, so they are cast to binding
        // classes. For example, bindings[5], the filterRecyclerList view, goes in fourth as a
        // RecyclerView.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[7]
                , (ProfileHeaderBinding2) bindings[2]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (NestedScrollView) bindings[4]
                , (ProgressBar) bindings[8]
                , (CardImageBinding) bindings[3]
        );
        this.rootLayout.setTag(null);
        // Registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.eazyPointsHeader);
        // Slot 1 is the inner ConstraintLayout that holds the second include; its mapping tag is
        // cleared next.
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full invalidate refreshes both includes.
        this.eazyPointsHeader.invalidateAll();
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is already clear.
        if (this.eazyPointsHeader.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings immediately within this pass,
        // eazyPointsHeader before toolbarInclude.
        ViewDataBinding.executeBindingsOn(this.eazyPointsHeader);
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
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
