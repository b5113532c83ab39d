/*
 * Binds a layout with a savings text, a divider and a prediction text to the fields of
 * SummaryItemBinding2. mapBindings fills four slots. The private constructor casts them into the
 * superclass, clears rootLayout's tag and tags the root with this binding. invalidateAll requests
 * the first pass, which only resets mDirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SavingsPredictionBindingImpl extends SummaryItemBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Three ids in slots 1 to 3 and the root in slot 0 give four slots.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.savingsText, 1);
        viewsWithIds.put(R.id.divider, 2);
        viewsWithIds.put(R.id.predictionText, 3);
    }

    private long mDirtyFlags = -1L;

    public SavingsPredictionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SavingsPredictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider at slot 2 goes first as a plain View, so any view type passes that cast; the
        // two text views come from slots 3 and 1.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TypefacedTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the pending bit under the lock before requestRebind, so the scheduled pass sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
