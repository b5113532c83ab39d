/*
 * Binds an expandable savings card made of a border background, collapsed and expanded views,
 * icons including a Lottie animation, texts and a RecyclerView under a root ConstraintLayout. The
 * public constructor has mapBindings fill 15 slots from the id table. The private constructor
 * casts each slot for AbstractItemBinding, clears the root tag, registers the binding on the root
 * and calls invalidateAll. mDirtyFlags is the only state, and executeBindings just clears it
 * because there are no variables or observed fields.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.CustomBorderView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SavingsExpandableCardBinding extends AbstractItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 14 come from these ids and slot 0 is the root, matching the 15 passed to
        // mapBindings. For example, R.id.lottieIcon fills slot 7, which the constructor casts to
        // LottieAnimationView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.collapsedView, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.backView, 4);
        sViewsWithIds.put(R.id.frontView, 5);
        sViewsWithIds.put(R.id.saving_text, 6);
        sViewsWithIds.put(R.id.lottieIcon, 7);
        sViewsWithIds.put(R.id.iconBarrier, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.expandBtn, 11);
        sViewsWithIds.put(R.id.expandGroup, 12);
        sViewsWithIds.put(R.id.restaurantsRv, 13);
        sViewsWithIds.put(R.id.bgBarrier, 14);
    }

    public SavingsExpandableCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds));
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
            // Any nonzero value makes hasPendingBindings() report pending work.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    private SavingsExpandableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order: slot 4, from backView, comes first, and the
        // root in slot 0 is passed as a ConstraintLayout in eleventh place. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0, (View) bindings[4], (CustomBorderView) bindings[1], (Barrier) bindings[14], (ConstraintLayout) bindings[2], (ImageView) bindings[11], (Group) bindings[12], (View) bindings[5], (ImageView) bindings[3], (Barrier) bindings[8], (LottieAnimationView) bindings[7], (ConstraintLayout) bindings[0], (RecyclerView) bindings[13], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[10], (TypefacedTextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This runs after the root's tag is cleared and links this binding to the root view.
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
