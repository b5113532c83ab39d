/*
 * Connects a layout with two included layouts, a list and a progress bar to
 * FragmentClaimedOfferBinding, and keeps the included bindings in step with this one.
 * mapBindings() fills five slots: the root at 0, the error_view and empty_view includes at 1 and
 * 2, and the ids of viewIdMap at 3 and 4. invalidateAll() marks this binding and both includes,
 * and hasPendingBindings() is true if any of the three is pending. executeBindings() clears its
 * own flag and then runs each include's pending bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class ListWithStatusBindingImpl extends FragmentClaimedOfferBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray viewIdMap;
    static {
        // Sized 5 to match the slot count passed to mapBindings(): root plus slots 1 through 4.
        bindingIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The first argument 0 places the includes directly under the root slot. The arrays pair
        // by position, so error_view goes to slot 1 and empty_view to slot 2.
        bindingIncludes.setIncludes(
            0
            , new String[] {"error_view", "empty_view"}
            , new int[] {1, 2}
            , new int[] { R.layout.error_view,
                R.layout.empty_view}
        );
        // Ids start at 3 because slots 1 and 2 are taken by the includes.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.list, 3);
        viewIdMap.put(R.id.progress_bar, 4);
    }

    /**
     * Starts nonzero so the binding is pending from construction; invalidateAll() in the
     * constructor then sets 4.
     */
    private long pendingFlags = -1L;
    public ListWithStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, bindingIncludes, viewIdMap));
    }

    /**
     * Both included bindings are passed to executeBindingsOn() after this binding's own flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view of this binding is written, so clearing the flag is its whole share of the
            // rebind.
            pendingFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked first, under the lock; the includes are asked outside it,
            // each through its own hasPendingBindings().
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending, because hasPendingBindings() and executeBindings() only compare against zero.
            pendingFlags = 4;
        }
        // The included bindings are marked before requestRebind() runs for this one.
        footerBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    private ListWithStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The 2 reserves two local field slots. By the include table, slot 1 holds the error_view
        // binding, cast here to ProfileHeaderBinding2, and slot 2 holds the empty_view binding,
        // cast to SimpleTextContainerBinding.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
                , (com.renlato.databinding.SimpleTextContainerBinding) bindingObjects[2]
                , (com.renlato.databinding.ProfileHeaderBinding2) bindingObjects[1]
                , (androidx.recyclerview.widget.RecyclerView) bindingObjects[3]
                , (android.widget.ProgressBar) bindingObjects[4]
        );
        this.rootLayout.setTag(null);
        // Registers each include as contained in this binding; both fields exist only once the
        // super call has assigned them.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        // Marks this binding and both includes pending, then schedules the first rebind.
        invalidateAll();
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
