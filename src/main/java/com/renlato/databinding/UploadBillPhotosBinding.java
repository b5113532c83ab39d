/*
 * Binds a bill-photo upload layout. A root ConstraintLayout sits in slot 0, and eight views found
 * by id in slots 1 to 8 are passed to the superclass, among them a RecyclerView, an ImageView, a
 * LinearLayout and several text views. With no bound expressions, invalidation sets one bit and a
 * rebind pass just clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class UploadBillPhotosBinding extends FragmentUploadBillBinding  {

    /**
     * There are no includes; the id table below is the only guide for mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight ids fill slots 1 to 8 after the root, which is why the constructor asks for nine
        // slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tnc, 2);
        sViewsWithIds.put(R.id.addPhotosLabel, 3);
        sViewsWithIds.put(R.id.addPhoto, 4);
        sViewsWithIds.put(R.id.max_limit, 5);
        sViewsWithIds.put(R.id.footerBtnDivider, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.continueBtn, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public UploadBillPhotosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UploadBillPhotosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Swapping any two
        // would give a field the wrong view or cause a failed cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared once the view is stored in mRoot.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the starting all-ones mask with 0x1 and requests the first rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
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
