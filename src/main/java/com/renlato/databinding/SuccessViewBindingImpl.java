/*
 * Binds a five-view layout (a Lottie animation, two text views, a button text view and a root
 * ConstraintLayout) to fixed view fields. mapBindings fills a five-slot array, four views go to
 * the superclass by position, and the root is stored here with its lookup tag cleared.
 * invalidateAll() then sets the lock-guarded dirty flags to 0x1 and requests a pass, which only
 * clears them.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

/**
 * Binds the Lottie success view. executeBindings() updates no views, so it only resets flags.
 */
public class SuccessViewBindingImpl extends BillUploadedSuccessScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by id; slot 0, the root, is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.successLottie, 1);
        sViewsWithIds.put(R.id.thankyou, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.successBtn, 4);
    }
    /**
     * Kept here because the superclass constructor takes no slot-0 view.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SuccessViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SuccessViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 3, then 4, 1 and 2.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        // The cast fails at runtime if the layout's root is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings() reports false until the next invalidateAll().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is kept, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
