/*
 * Binds a collapsing toolbar layout that contains a TabLayout, a Toolbar and an included header
 * layout with its own binding. mapBindings builds the header binding from includes into slot 1,
 * and the constructor registers it as contained before marking everything dirty. Invalidation,
 * pending checks and execution each pass through to the header, so both bindings refresh together.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class EazyPointsBinding extends EazypointPagerToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // This is include data for the root (index 0): the eazypoints_pager_header layout fills
        // slot 1 of a 4-slot array.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
            , new String[] {"eazypoints_pager_header"}
            , new int[] {1}
            , new int[] {R.layout.eazypoints_pager_header});
    }

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.eazyPointsTabs, 3);
    }
    // views
    private final CollapsingToolbarLayout toolbarLayout;

    public EazyPointsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private EazyPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count here is 1 rather than 0. header, the HeaderBinding from slot 1, is
        // cast here and stored by the superclass.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.renlato.databinding.HeaderBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Runs before invalidateAll below, which dereferences header.
        this.setContainedBinding(header);
        this.toolbarLayout = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's own flag is set here; the header keeps its own flag, which
                // hasPendingBindings checks separately.
                dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending bindings on the included header after this binding's flag is cleared.
        ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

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
