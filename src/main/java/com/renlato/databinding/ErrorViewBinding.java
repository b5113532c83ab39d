/*
 * Binds an error-view layout that has no variables. Its one piece of work is a static
 * TypefacedTextView call on the title, applied when the whole binding is invalidated. The
 * constructor maps seven slots, tags the root and calls invalidateAll. That sets bit 0x1 and makes
 * the first pass apply the call.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ErrorViewBinding extends GalleryPagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 2 to 6. Slot 1, titleText, carries a binding expression and is found by
        // its tag rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 2);
        sViewsWithIds.put(R.id.error_img, 3);
        sViewsWithIds.put(R.id.error_msg, 4);
        sViewsWithIds.put(R.id.error_view_group, 5);
        sViewsWithIds.put(R.id.restaurantImage, 6);
    }

    private long mDirtyFlags = -1L;

    public ErrorViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, titleText and the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ErrorViewBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1],
            (android.widget.ImageView) bindings[3], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4],
            (android.view.View) bindings[2], (androidx.constraintlayout.widget.Group) bindings[5],
            (com.seltafen.zenvovio.view.ZoomImageView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the tags mapBindings used to find the two bound views, the title and the root.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is this binding's only dirty bit, so every rebind that does work comes from
            // invalidateAll.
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
        // The bits are copied and cleared under the lock, so an invalidateAll during the pass
        // schedules a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs once per full invalidation, not on every rebind request. A pass with 0x1
            // already cleared skips it.
            TypefacedTextView.setDrawableHeightSmallerToText(this.titleText, 2);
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
        // The local field count is 0, so no field change is ever reported.
        return false;
    }
}
