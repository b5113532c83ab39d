/*
 * Hands a dialog layout's eight mapped views, including a LottieAnimationView, and its root
 * ConstraintLayout to the superclass as typed references. The private constructor takes them from
 * the array mapBindings fills, links root to this binding and marks it dirty. executeBindings only
 * resets that flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class SuccessDialogBinding extends CouponAppliedDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots follow put order, bg in 1 to okButton in 8, and slot 0 is the root, which gives size 9
     * below.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bg, 1);
        viewIds.put(R.id.success_image, 2);
        viewIds.put(R.id.close_btn, 3);
        viewIds.put(R.id.codes, 4);
        viewIds.put(R.id.savingsText, 5);
        viewIds.put(R.id.message, 6);
        viewIds.put(R.id.divider, 7);
        viewIds.put(R.id.okButton, 8);
    }

    public SuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private SuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, not slot order: bg (bindings[1]) comes first, the
        // root (bindings[0]) seventh and success_image (bindings[2]) last as a
        // LottieAnimationView. A mismatched view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        // contentLayout holds bindings[0] through the superclass, and its tag is cleared before
        // setRootTag ties root to this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value means pending until executeBindings writes 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and its value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
