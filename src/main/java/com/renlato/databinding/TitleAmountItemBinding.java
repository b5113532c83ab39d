/*
 * Concrete binding for a row with a title and an amount inside a ConstraintLayout root, extending
 * WinningItemRowBinding. The public constructor maps the inflated tree into three slots and passes
 * them to the private one. The private constructor hands two views to the superclass, clears the
 * root's tag and schedules a first bind. The class binds no variables and observes no fields, so
 * executeBindings only clears the dirty flags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TitleAmountItemBinding extends WinningItemRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1, and executeBindings resets it to
     * 0. So hasPendingBindings is true from construction until the first executeBindings.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    // view id -> slot in the mapped bindings array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.amount, 2);
    }

    public TitleAmountItemBinding(DataBindingComponent bindingComponent,
                                  View root) {
        // 3 is the slot count: slot 0 holds the root ConstraintLayout, and slots 1 and 2 hold
        // title and amount from viewIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TitleAmountItemBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The superclass receives slot 2 (amount) before slot 1 (title). Both are cast to
        // AppCompatTextView, so any other view type under those ids throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, then setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for every id and stores nothing.
     */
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
