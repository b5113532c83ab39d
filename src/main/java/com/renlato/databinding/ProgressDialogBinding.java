/*
 * Binds a loader dialog layout that has no data expressions. It finds eight views, hands the seven
 * at slots 1 to 7 to its superclass as typed fields, and keeps the root ConstraintLayout for
 * itself. At run time only the dirty-flag bookkeeping remains: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings clears that bit without touching any view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ProgressDialogBinding extends AnimatedLoaderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;

    /**
     * Ids map to slots 1 to 7. Slot 0 is the root, which mapBindings finds without an id entry, so
     * the array size passed below is 8.
     */
    private static final SparseIntArray VIEW_ID_MAPPING =
            new SparseIntArray();

    static {
        VIEW_ID_MAPPING.put(R.id.tilesBg, 1);
        VIEW_ID_MAPPING.put(R.id.top_circle, 2);
        VIEW_ID_MAPPING.put(R.id.bottom_circle, 3);
        VIEW_ID_MAPPING.put(R.id.loaderLottie, 4);
        VIEW_ID_MAPPING.put(R.id.tickLottie, 5);
        VIEW_ID_MAPPING.put(R.id.progressMessage, 6);
        VIEW_ID_MAPPING.put(R.id.progressTimer, 7);
    }

    
    /**
     * Kept here because the superclass constructor receives only slots 1 to 7, not the root at
     * slot 0.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    
    public ProgressDialogBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES,
                VIEW_ID_MAPPING));
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, now that the view is held in
        // rootLayout.
        this.rootLayout.setTag(null);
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

    
    /**
     * Nothing is bound here, so this only zeroes the flags, and hasPendingBindings reports false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
