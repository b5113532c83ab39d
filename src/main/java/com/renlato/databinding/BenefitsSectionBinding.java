/*
 * Connects a section layout to its RecyclerSectionBinding2 base. mapBindings fills a 4-slot array
 * from the root plus three mapped ids. The private constructor hands the RecyclerView, the plain
 * side View and the title TypefacedTextView to the base, and keeps the root ConstraintLayout in
 * its own field. mDirtyFlags, read and written under this object's lock, is the only mutable
 * state. invalidateAll() raises it and executeBindings() resets it to 0 without touching any view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BenefitsSectionBinding extends RecyclerSectionBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.benefitRv, 2);
        sViewsWithIds.put(R.id.sideView, 3);
    }

    public BenefitsSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BenefitsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2, then 3, then 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (View) bindings[3], (TypefacedTextView) bindings[1]);
        this.mDirtyFlags = -1;
        // The root is cast from slot 0 and its tag is cleared before setRootTag(root) stores this
        // binding on the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is used once constructed; requestRebind() runs outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is never an observed field to report, so the
        // answer is always false.
        return false;
    }
}
