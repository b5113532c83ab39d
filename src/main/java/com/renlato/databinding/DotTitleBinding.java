/*
 * Binds a three-view layout to its superclass fields: a ConstraintLayout root, a dot text and a
 * title text. The rebind cycle only sets and clears the dirty flag, since no expressions are
 * evaluated in executeBindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

@SuppressWarnings("all")
public class DotTitleBinding extends TitleActionBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 and 2, and slot 0 is the root, which matches the 3 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dott, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
    }

    private long dirtyFlags = -1L;

    public DotTitleBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }

    private DotTitleBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The dot (slot 1) is passed before the root (slot 0) and the title (slot 2). dott and
        // titleTv are both TypefacedTextView, so the compiler does not catch a swap of their
        // positions.
        super(
                bindingComponent,
                root,
                0,
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to clear it, so a pass
        // running on another thread is seen consistently.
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
