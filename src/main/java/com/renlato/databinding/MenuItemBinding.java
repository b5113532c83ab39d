/*
 * Binds a menu row layout that has no variables. It maps five views into the superclass's typed
 * fields, including a CustomImageView and an arrow ImageView. One dirty bit drives
 * hasPendingBindings, and each rebind pass only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class MenuItemBinding extends ImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 4. Slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_detail, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }

    private long mDirtyFlags = -1L;

    public MenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MenuItemBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // The arrow from slot 4 comes first in the superclass's parameter order, and the root from
        // slot 0 is third.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4],
            (com.seltafen.zenvovio.view.CustomImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]);
        // Clears the root's tag now that mapBindings has located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is this binding's only bit. It stays set until executeBindings runs.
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
        // With no expressions, the pass only clears the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change is ever reported.
        return false;
    }
}
