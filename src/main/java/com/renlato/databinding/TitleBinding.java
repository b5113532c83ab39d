/*
 * Binds a layout with a root ConstraintLayout and one TypefacedTextView to the fields of
 * ApplyCouponSectionItemBinding. The public constructor maps the view tree into a two-slot array.
 * The private constructor hands both slots to the superclass, clears the root tag and requests a
 * rebind. With no variables, executeBindings only clears dirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TitleBinding extends ApplyCouponSectionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title needs an id entry, at slot 1; the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    private long dirtyFlags = -1;

    public TitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes,
                sViewsWithIds));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TypefacedTextView)
                bindings[1]);
        // Clears the root's tag after mapping; setRootTag then links the view tree to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // A full invalidation only; hasPendingBindings reports true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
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
