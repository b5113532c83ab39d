/*
 * Binds a loader-animation layout of guide, image and text views under a root ConstraintLayout.
 * The public constructor has mapBindings fill a 12-slot array from the id table. The private
 * constructor casts each slot for AppLaunchLoaderBinding, clears the root tag, registers the
 * binding on the root view and calls invalidateAll. Only mDirtyFlags is kept here, and
 * executeBindings just clears it because there are no variables or observed fields.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class LoaderAnimationBinding extends AppLaunchLoaderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout6;
    /**
     * -1 marks every bit pending until executeBindings() resets it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 11 come from these ids and slot 0 is the root, giving the 12 used by
        // mapBindings. For example, R.id.movingIV goes to slot 6, which the constructor casts to
        // ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loaderParent, 1);
        sViewsWithIds.put(R.id.centerGuide, 2);
        sViewsWithIds.put(R.id.firstIV, 3);
        sViewsWithIds.put(R.id.secondIV, 4);
        sViewsWithIds.put(R.id.thirdIV, 5);
        sViewsWithIds.put(R.id.movingIV, 6);
        sViewsWithIds.put(R.id.bookTV, 7);
        sViewsWithIds.put(R.id.dot1, 8);
        sViewsWithIds.put(R.id.eatTV, 9);
        sViewsWithIds.put(R.id.dot2, 10);
        sViewsWithIds.put(R.id.saveTV, 11);
    }

    public LoaderAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings() to report pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private LoaderAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: slot 7 comes first and slots 4
        // and 5 come last. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[7], (Guideline) bindings[2], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (ImageView) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[6], (AppCompatTextView) bindings[11], (ImageView) bindings[4], (ImageView) bindings[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout6 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
