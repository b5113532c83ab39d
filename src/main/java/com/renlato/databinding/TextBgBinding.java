/*
 * Binds a three-view amount item into AmountItemBinding. Its rebind pass has one effect: when the
 * invalidate bit is set, it calls TypefacedTextView.setDrawableHeightAsText on amountText. The
 * flag is set by invalidateAll and read and cleared by executeBindings under this object's lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TextBgBinding extends com.renlato.databinding.AmountItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bg view is mapped by id, into slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.bg, 2);
    }

    public TextBgBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextBgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[2]
                , (TypefacedTextView) bindings[1]
        );
        // Both held views have their mapping tags cleared before the root records this binding.
        this.amountCard.setTag(null);
        this.amountText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1;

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
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a mark made while the pass runs
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x1, so 0x1 & 0x1 is non-zero and the call
        // runs. A second pass with no new invalidate sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableHeightAsText(this.amountText, 2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
