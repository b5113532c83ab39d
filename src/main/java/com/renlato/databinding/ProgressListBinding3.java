/*
 * Binds a layout whose ConstraintLayout root contains two included layouts, a FrameLayout and a
 * ProgressBar, and passes all but the root to AxisLandingFragmentBinding. The included layouts get
 * their own bindings, which this binding adopts as children. invalidateAll, hasPendingBindings and
 * executeBindings each forward to errorView and textContainer after handling the parent's own
 * dirty bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ProgressListBinding3 extends AxisLandingFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes error_view and empty_view into slots 1 and 2. The size 5
        // covers the root, these two includes, and the two id'd views in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"error_view", "empty_view"}, new int[] {1, 2}, new int[] {R.layout.error_view, R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_frag, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ProgressListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (SimpleTextContainerBinding) bindings[2]
            , (ProfileHeaderBinding2) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Marking the included bindings as contained routes their rebind requests to this binding,
        // so their work runs inside this binding's executeBindings.
        this.setContainedBinding(this.textContainer);
        this.setContainedBinding(this.errorView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(textContainer);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one. These checks sit
        // outside this binding's lock because each child guards its own flags.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (textContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        textContainer.invalidateAll();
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
