/*
 * Binds a layout of six id-tagged views, including two LottieAnimationViews and a Barrier, with no
 * includes and no binding expressions. The constructor maps the tree into a 7-slot array, hands
 * each slot to the base class, clears the root tag and calls invalidateAll. executeBindings only
 * resets dirtyFlags, which hasPendingBindings and invalidateAll share under this object's lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class LottieStatusBindingImpl extends LottieBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root. For example, R.id.lottieIcon maps to slot 3, which the
        // constructor casts to LottieAnimationView, while bg_animation in slot 1 is the other
        // animation view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_animation, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.lottieIcon, 3);
        sViewsWithIds.put(R.id.iconBarrier, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }
    private long dirtyFlags = -1L;

    public LottieStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LottieStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            );
        // Clears the tag of the inherited contentLayout view; setRootTag then records this binding
        // on root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // One set bit is enough, because hasPendingBindings only tests for nonzero and
            // executeBindings resets the value to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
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
