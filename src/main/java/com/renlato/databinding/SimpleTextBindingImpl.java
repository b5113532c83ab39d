/*
 * Binds a layout of a ConstraintLayout container and three text views to the fields of
 * ThreeTextBaseBinding. Only the view in slot 3 is found by id; the container and two text views
 * are found by their binding tags in slots 0 to 2, which the constructor then clears. A full
 * rebind calls setDrawableHeightAsTextWithWhiteColor on the first and second text views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SimpleTextBindingImpl extends ThreeTextBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the only id-mapped view. Slots 0 to 2 come from tags, so mapBindings needs 4
        // slots in all.
        sViewsWithIds.put(R.id.text, 3);
    }

    // bit 0x1 requests a full rebind
    private long mDirtyFlags = -1L;

    public SimpleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SimpleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the first and third parameters, with the container from slot 0
        // between them. Swapping the text views here would still cast without error, since they
        // share a type.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[2]
                , (TypefacedTextView) bindings[3]
        );
        this.firstText.setTag(null);
        this.container.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock first. For example, after the constructor's
        // invalidateAll they are 0x1, the check below passes and both setters run. A later pass
        // with no new invalidate sees 0 and does nothing.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableHeightAsTextWithWhiteColor(this.firstText, 0);
            TypefacedTextView.setDrawableHeightAsTextWithWhiteColor(this.secondText, 2);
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
