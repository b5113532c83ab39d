/*
 * Connects an error dialog layout of six views to OfferItemBinding2. The constructor finds five
 * views by id, passes them to the super constructor and keeps the root ConstraintLayout in a
 * private field. It then requests one pass. No variable or expression is bound, so each pass only
 * clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class ErrorDialogBinding extends OfferItemBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these ids. Slot 0 is the root layout, which is why mapBindings is
        // asked for 6.
        sViewsWithIds.put(R.id.error_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.okButton, 5);
    }
    /**
     * The root is kept here because the super constructor has no parameter for it. Its tag is
     * cleared after mapping.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ErrorDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent
                , root, 6, sIncludes, sViewsWithIds));
    }
    private ErrorDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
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
        // Nothing is bound, so clearing the flag is the whole pass. hasPendingBindings then
        // reports false until invalidateAll sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
