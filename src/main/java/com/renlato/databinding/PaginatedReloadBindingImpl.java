/*
 * Binds a layout made of a root ConstraintLayout, an ImageView and a ProgressBar, with no includes
 * and no binding expressions. The constructor fills a 3-slot array and passes slots 2, 0 and 1 to
 * the base class in that order. The flag methods only track whether a rebind is due.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PaginatedReloadBindingImpl extends PagingHorizontalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.reload_tab takes slot 1 and R.id.paginationProgress takes slot 2; with the root in
        // slot 0, an array of size 3 covers exactly these.
        sViewsWithIds.put(R.id.reload_tab, 1);
        sViewsWithIds.put(R.id.paginationProgress, 2);
    }
    /**
     * Starts fully set so a newly built object reports pending bindings; invalidateAll replaces it
     * with 1 before construction ends.
     */
    private long dirtyFlags = -1L;

    public PaginatedReloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaginatedReloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1L;
        }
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
