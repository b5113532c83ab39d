/*
 * Binds the sorting bottom sheet. A ConstraintLayout root sits at slot 0, and five views found by
 * id go to the superclass in its parameter order: a close text, a LinearLayout, the sorting
 * RecyclerView, a title and a divider. With no variables or observed fields, binding passes only
 * clear flags. Nothing in this class sets the list's adapter or content.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class SortingBottomSheetBinding extends SortRestaurantLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids take slots 1 to 5, and slot 0 is the root, giving 6 slots for mapBindings.
        VIEWS_WITH_IDS.put(R.id.linearLayout, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.close, 3);
        VIEWS_WITH_IDS.put(R.id.top_divider, 4);
        VIEWS_WITH_IDS.put(R.id.sorting_list, 5);
    }

    /**
     * Kept so the root's marker tag can be cleared; the superclass receives the other five views.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set until invalidateAll in the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public SortingBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private SortingBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 1, 5, 2, 4, not slot order. The close text and the
        // title share a type, so swapping those two would compile but bind the wrong view.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 alone marks a pending pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no expression here could reach a view.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
