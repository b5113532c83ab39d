/*
 * Binds a list-header layout that has no variables or expressions. It maps six views, hands them
 * to the superclass and tracks one dirty bit. The rebind scheduled at construction only clears
 * that bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ListHeaderBinding extends PaymentModeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 by id. Slot 0 is the root, which the superclass receives as itemLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.marginView, 3);
        sViewsWithIds.put(R.id.viewMore, 4);
        sViewsWithIds.put(R.id.viewMoreGroup, 5);
    }

    private long mDirtyFlags = -1L;

    public ListHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListHeaderBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // The order follows the superclass constructor, not slot order. For example, the
        // ConstraintLayout from slot 0 is the fourth view argument.
        super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.view.View) bindings[3],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4],
            (androidx.constraintlayout.widget.Group) bindings[5]);
        // Clears the root view's tag, which mapBindings used to locate it.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit set, and hasPendingBindings stays true until a pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the bits.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so it always returns false.
        return false;
    }
}
