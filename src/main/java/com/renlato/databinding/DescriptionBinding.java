/*
 * Binds an eight-slot ConstraintLayout, handing the root and seven views found by id to
 * RecyclerSheetBinding by position. The constructor clears the container's tag, links the root to
 * this binding and calls invalidateAll(). executeBindings() later only clears mDirtyFlags, since
 * no values are bound, so hasPendingBindings() stays true from construction until that first pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DescriptionBinding extends RecyclerSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from these ids and slot 0 is the root, so the 8 passed to mapBindings
        // covers every slot.
        sViewsWithIds.put(R.id.start_guide, 1);
        sViewsWithIds.put(R.id.end_guide, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.icon_description, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.description_rv, 6);
        sViewsWithIds.put(R.id.image, 7);
    }

    private long mDirtyFlags = -1L;

    public DescriptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two Guideline arguments (slots 2 then 1), two ImageView arguments (slots 4 and 7) and
        // two TypefacedTextView arguments (slots 5 and 3) share types, so swapping a pair compiles
        // but attaches the wrong view. The root in slot 0 is cast to ConstraintLayout, so a root
        // of another type fails here.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (Guideline) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[1]
            , (TypefacedTextView) bindings[3]
            );
        // container is set by the superclass constructor, and its tag is cleared before
        // setRootTag(root) links this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the flag is cleared, because no view values depend on any variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id and keeps nothing, as this class has no variable field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
