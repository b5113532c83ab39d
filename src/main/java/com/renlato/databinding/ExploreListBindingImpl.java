/*
 * Binds a ConstraintLayout root to ListWithProgressBinding; the root includes two child layouts
 * (error_view and empty_view), a progress bar and a list. mapBindings fills five slots: root 0,
 * the two include bindings 1 and 2, and the views with ids 3 and 4. The class has no variables of
 * its own. Its work is to keep the two contained bindings in step, so invalidateAll,
 * hasPendingBindings and executeBindings each handle the local dirty flag and then forward to both
 * children.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ExploreListBindingImpl extends ListWithProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both included layouts sit directly under slot 0, the root, and are stored in slots 1 and
        // 2. The size of 5 matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"error_view", "empty_view"},
            new int[] {1, 2},
            new int[] {com.renlato.R.layout.error_view,
                com.renlato.R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.exploreList, 4);
    }

    public ExploreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExploreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids are declared, so they take bits 0x1 and 0x2 of the dirty flags and
        // the full-invalidate bit used below is 0x4.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renlato.databinding.SimpleTextContainerBinding) bindings[2]
            , (com.renlato.databinding.ProfileHeaderBinding2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rootLayout.setTag(null);
        // Registering each contained binding routes that child's rebind requests through this
        // parent, which then runs them from executeBindings.
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
