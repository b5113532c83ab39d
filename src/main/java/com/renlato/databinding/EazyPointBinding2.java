/*
 * Binds a list item layout to RedemptionPointItemBinding; its root is a ConstraintLayout holding
 * an ImageView and a TypefacedTextView. Construction maps the view tree into a three-slot array,
 * hands slots 2 and 1 to the superclass, keeps the root privately and triggers a rebind. Binding
 * passes do no view work: executeBindings only clears dirtyFlags, so hasPendingBindings turns
 * false after the first pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class EazyPointBinding2 extends RedemptionPointItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.number_eazy_point, 1);
        sViewsWithIds.put(R.id.check, 2);
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1; executeBindings resets it
     * to 0.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public EazyPointBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes,
                sViewsWithIds));
    }

    private EazyPointBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The ImageView comes from slot 2 and the text view from slot 1, following the superclass
        // parameter order.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TypefacedTextView)
                bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root view back to this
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
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted although the layout declares no variables, so callers
        // get true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
