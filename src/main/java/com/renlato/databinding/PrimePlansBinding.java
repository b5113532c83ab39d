/*
 * Finds eight views by id, plus the root ConstraintLayout, and passes them all to
 * PrimePlanBottomSheetBinding. The eight are two guidelines, a child view, a horizontal bar image,
 * a title, a close image, a continue text view and a RecyclerView. It binds no data;
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags, and each reads or writes
 * it under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimePlansBinding extends PrimePlanBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; any nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.child, 3);
        sViewsWithIds.put(R.id.horizontalBar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.closeBtn, 6);
        sViewsWithIds.put(R.id.primePlansRv, 7);
        sViewsWithIds.put(R.id.continueBtn, 8);
    }

    public PrimePlansBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 and the ids 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PrimePlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order 3, 6, 8, 2, 4, 0, 7, 1, 5. container below is
        // a superclass field set by this call.
        super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[6], (TypefacedTextView) bindings[8], (Guideline) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (Guideline) bindings[1], (TypefacedTextView) bindings[5]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without keeping the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
