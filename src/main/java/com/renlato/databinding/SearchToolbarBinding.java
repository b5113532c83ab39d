/*
 * Binds a toolbar layout with a search input, a helper view, a Group and a Toolbar, and keeps the
 * ConstraintLayout root privately. On each pass where bit 0x1 is set, executeBindings calls
 * TypefacedEditText.setupSpeechIcon on the input with true. The flag is copied and cleared under
 * the lock first, so the call runs outside it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.renlato.R;

@SuppressWarnings("all")
public class SearchToolbarBinding extends EditSearchToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The search input at slot 1 has no id entry and is found by its binding tag. Slot 0 is
        // the root, and the ids fill slots 2 to 4, for 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.helper, 3);
        sViewsWithIds.put(R.id.searchGroup, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long dirtyFlags = -1L;

    public SearchToolbarBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 5, sIncludes, sViewsWithIds));
    }

    private SearchToolbarBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) bindings[3],
                (com.seltafen.zenvovio.view.TypefacedEditText) bindings[1],
                (androidx.constraintlayout.widget.Group) bindings[4],
                (androidx.appcompat.widget.Toolbar) bindings[2]);
        // The root is not a superclass parameter, so slot 0 is stored here. searchInput's tag is
        // cleared as well, because mapping used it.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Example: the constructor's invalidateAll leaves the flags at 1, so 1 & 0x1 = 1 and
        // setupSpeechIcon runs. A pass triggered without a fresh invalidation reads 0 and does
        // nothing.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedEditText.setupSpeechIcon(this.searchInput, true);
        }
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
