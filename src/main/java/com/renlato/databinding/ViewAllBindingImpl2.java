/*
 * Binds a layout to the fields of IconCardBaseBinding; the layout holds a ConstraintLayout root, a
 * title text view, a second ConstraintLayout, a shadow view and an image. Slots 0 and 1, the root
 * and the title, are found by binding tags that the constructor clears, and slots 2 to 4 are found
 * by id. A full rebind calls setDrawableColorAsTextColor on the title, and nothing else is bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ViewAllBindingImpl2 extends IconCardBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewAllShadow, 2);
        sViewsWithIds.put(R.id.viewAllParent, 3);
        sViewsWithIds.put(R.id.imageView7, 4);
    }
    // bit 0x1 requests a full rebind
    private long mDirtyFlags = -1L;

    public ViewAllBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAllBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters, so the image from slot 4 comes first and
        // the shadow view from slot 2 comes last.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (TypefacedTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.view.View) bindings[2]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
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
        // mDirtyFlags starts at -1, so this returns true even before the first invalidateAll.
        // After executeBindings it returns false until the next invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen in one locked step, so a concurrent invalidateAll is not
        // wiped. With the constructor's 0x1 the setter below runs once; with 0 it is skipped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                TypefacedTextView.setDrawableColorAsTextColor(this.titleText, 2);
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
