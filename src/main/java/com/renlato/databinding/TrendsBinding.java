/*
 * Binds a tabbed trends screen: a ConstraintLayout root with a view pager, a tab layout and one
 * included error_view layout. The included binding is registered as a child, is invalidated
 * together with this binding, runs at the end of every pass, and counts toward hasPendingBindings.
 * This binding has no expressions of its own, so its pass only clears its flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public class TrendsBinding extends TabbedPagerBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 slots: the root, the error_view include at slot 1, then the pager and the tabs at 2
        // and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] { "error_view" }, new int[] { 1 }, new int[] { R.layout.error_view });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trends_pager, 2);
        sViewsWithIds.put(R.id.trends_tab, 3);
    }


    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TrendsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 reaches the superclass as the included binding, cast to ProfileHeaderBinding2,
        // ahead of the pager and the tab layout.
        super(bindingComponent, root, 1
            , (ProfileHeaderBinding2) bindings[1]
            , (ViewPager) bindings[2]
            , (TabLayout) bindings[3]
            );
        // Registered right after super assigns toolbarInclude, so the child already forwards its
        // rebind requests here when invalidateAll runs.
        setContainedBinding(toolbarInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child runs after this binding's flag is cleared, on every pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks the binding as pending; executeBindings does not test it.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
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
