/*
 * Binds an eight-slot tree rooted in a NestedScrollView, including one nested binding for an
 * error_view layout, and passes the views to BuffetListBinding. The included binding is registered
 * as contained. invalidateAll(), hasPendingBindings() and executeBindings() each handle this
 * binding's own mDirtyFlags and then forward to sectionBinding. No values are applied at this
 * level, so executeBindings() only clears its flag and runs the include's pending bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class DateListBinding extends BuffetListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The eight slots are 0 for the scroll view, 1 for the layout holding the include, 2 for
        // the included binding, and 3 to 7 for the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The first argument is the slot of the include's parent (slot 1), and the include's
        // binding goes into slot 2, inflated from R.layout.error_view.
        sIncludes.setIncludes(
            1,
            new String[] {"error_view"},
            new int[] {2},
            new int[] {R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.date_rv, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ConstraintLayout container;

    public DateListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field, matching the single include. bindings[2] is cast to
        // ProfileHeaderBinding2, so if slot 2 holds another binding type the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (ProfileHeaderBinding2) bindings[2]
            , (RecyclerView) bindings[5]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[7]
            );
        // Registers sectionBinding as a child, so its rebind requests are routed through this
        // binding rather than scheduled on their own.
        setContainedBinding(this.sectionBinding);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // This container is slot 1, the include's parent, and is distinct from the R.id.container
        // view in slot 3 that goes to the superclass.
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits above bit 0x1, which is left for the one local field declared in
                // the constructor.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind(), so the pass this schedules finds the
        // child dirty too.
        sectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true, even when this binding's own
        // flag is clear.
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(sectionBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id without storing the value, since no variable field exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
