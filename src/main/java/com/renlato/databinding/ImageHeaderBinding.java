/*
 * Fits an image-and-text layout into its CardUserWelcomeSheetItemBinding base. mapBindings gathers
 * the root and three mapped views into a 4-slot array, and the private constructor casts them to
 * two TypefacedTextViews, an ImageView and the root ConstraintLayout. Binding state is a single
 * lock-guarded flag: invalidateAll() sets it to 1, executeBindings() sets it to 0, and
 * hasPendingBindings() tests it against 0. No data reaches the views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ImageHeaderBinding extends CardUserWelcomeSheetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.desc, 3);
    }

    public ImageHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse order, 3 down to 0. Slot 1 must hold the ImageView or the
        // cast fails.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // Any nonzero value marks a pending rebind. This -1 is replaced by 1 when invalidateAll()
        // runs three lines later.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so nothing observed can change and the result is
        // always false.
        return false;
    }
}
