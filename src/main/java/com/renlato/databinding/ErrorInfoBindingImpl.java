/*
 * Binds the error info layout, which has no variables and no expressions. It maps four slots from
 * the root: the root ConstraintLayout is kept in a private field, and the icon, text and close
 * views go to ImageTitleBinding2. The dirty flags only record that a pass is pending, and
 * executeBindings clears them without touching any view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class ErrorInfoBindingImpl extends ImageTitleBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view, found in slot 0 of the bindings array. The only thing done to it is clearing
     * its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 until invalidateAll in the constructor sets it to 0x1. Either value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_info_icon, 1);
        sViewsWithIds.put(R.id.error_text, 2);
        sViewsWithIds.put(R.id.close_icon, 3);
    }

    public ErrorInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root in slot 0 and the three ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorInfoBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 0 local fields, so no observable is tracked and onFieldChange is never given work.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only clears the flags. After the first pass, hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
