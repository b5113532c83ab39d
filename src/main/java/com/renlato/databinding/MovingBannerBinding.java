/*
 * A concrete binding with no variables, for a banner of three images, text labels and a barrier.
 * The public constructor has ViewDataBinding.mapBindings walk the view tree and fill an 11-slot
 * array, putting the root at slot 0 and each view whose id is in viewIdMap at its mapped slot; the
 * private constructor hands those slots to MainLoaderBinding. dirtyFlags, guarded by the instance
 * lock, marks whether a rebind is pending.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class MovingBannerBinding extends MainLoaderBinding {
    /**
     * Null, so mapBindings resolves no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    // Maps each view id to its index in the bindings array.
    static {
        viewIdMap.put(R.id.image1, 1);
        viewIdMap.put(R.id.image2, 2);
        viewIdMap.put(R.id.image3, 3);
        viewIdMap.put(R.id.moving, 4);
        viewIdMap.put(R.id.barrier, 5);
        viewIdMap.put(R.id.book, 6);
        viewIdMap.put(R.id.dot1, 7);
        viewIdMap.put(R.id.eat, 8);
        viewIdMap.put(R.id.dot2, 9);
        viewIdMap.put(R.id.save, 10);
    }

    public MovingBannerBinding(DataBindingComponent bindingComponent, View root) {
        // The size 11 is one more than the highest index in viewIdMap (10), which gives slots 0
        // through 10, with slot 0 holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables, running the bindings only clears the pending mark, so
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private MovingBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the super constructor's parameter order, not index order:
        // slot 5 comes first, and slot 9 precedes slot 8.
        super(bindingComponent, root, 0, (Barrier) bindings[5], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[7], (TypefacedTextView) bindings[9], (TypefacedTextView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TypefacedTextView) bindings[10]);
        // -1 sets every bit; invalidateAll below replaces it with 1 and requests a rebind.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so nothing is stored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are watched and no change triggers a
        // rebind.
        return false;
    }
}
