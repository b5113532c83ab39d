/*
 * Hands a layout's six mapped views and its root ConstraintLayout to the superclass: three plain
 * Views, a RecyclerView, a ShapeableImageView and a LottieAnimationView. mapBindings fills the
 * array by id, and the private constructor reorders the slots into the superclass's parameter
 * order, links root to this binding and marks it dirty. executeBindings then only resets the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TopLottieListBinding extends ExploreFestiveItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.topLottie, 1);
        viewIds.put(R.id.topImage, 2);
        viewIds.put(R.id.division, 3);
        viewIds.put(R.id.emptySpace, 4);
        viewIds.put(R.id.clickableArea, 5);
        viewIds.put(R.id.list, 6);
    }

    public TopLottieListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root slot plus topLottie in 1 through list in 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private TopLottieListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slots: clickableArea (bindings[5]) comes first and topLottie
        // (bindings[1]) last, cast to LottieAnimationView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        // cardLayout was set in the superclass from bindings[0], and its tag is cleared before
        // setRootTag ties root to this binding.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so field changes never apply here.
        return false;
    }
}
