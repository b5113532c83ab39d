/*
 * Maps a four-slot location card layout into IconCardBinding fields and keeps a dirty word whose
 * only effect is on hasPendingBindings, because binding passes clear it without touching any view.
 * Slots 1 to 3 come from view ids; slot 0, the card layout, is found by tag and has that tag
 * cleared.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class LocationBinding2 extends IconCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.typefacedTextView7, 2);
        sViewsWithIds.put(R.id.button_loc_restaurant, 3);
    }

    /**
     * Nonzero from the start and set to 1 by the constructor's invalidateAll, so the binding
     * reports pending work until its first pass.
     */
    private long mDirtyFlags = -1;
    public LocationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments follow the IconCardBinding parameter order, taking slots 3, 1,
        // 0 and then 2.
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[2]
        );
        this.cardLayout.setTag(null);
        // Makes this binding retrievable from its root view.
        setRootTag(root);
        // mark the layout dirty so the first pass binds it
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0; no bit is tested later, so this only makes hasPendingBindings true and
            // requests a pass.
            mDirtyFlags = 1L << 0L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; there are no view updates to run.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
