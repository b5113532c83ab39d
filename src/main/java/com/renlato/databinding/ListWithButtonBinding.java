/*
 * Binds a ConstraintLayout that holds two guidelines, a text, a RecyclerView list and a button,
 * none of which carry binding expressions. The constructor maps the six views into slots, passes
 * them to the parent class in its parameter order, and marks the binding dirty. executeBindings
 * only clears that mark, so hasPendingBindings is false after the first pass and a rebind never
 * changes a view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ListWithButtonBinding extends ExploreTrendsInfoBottomSheetBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids get slots 1 to 5; slot 0 is the root, giving the six slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ListWithButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListWithButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes button, end guideline, list, root, start guideline, then text, so the
        // slots are read in the order 5, 2, 4, 0, 1, 3; a mismatched cast fails here at runtime.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (TypefacedTextView) bindings[3]
            );
        // Only the root's tag is cleared; the other views were located by id.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit used; executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
