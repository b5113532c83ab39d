/*
 * Hooks a header layout into its CardLandingSingleImageBinding base; the layout has a
 * LottieAnimationView, an ImageView, several text views, two plain Views and two guidelines. The
 * static id table gives mapBindings ten ids, so with the root the array has 11 slots. The private
 * constructor casts each slot in the order the base constructor takes them. After that, the only
 * state is one lock-guarded dirty flag: invalidateAll() sets it and asks for a rebind,
 * executeBindings() clears it, and hasPendingBindings() reads it. Nothing is bound into the views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class HeaderAnimationBinding extends CardLandingSingleImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The constructor depends on these slot numbers; for example, slot 6 must be the
        // LottieAnimationView and slot 7 the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.headerSubText, 4);
        sViewsWithIds.put(R.id.headerMargin, 5);
        sViewsWithIds.put(R.id.lottieImageAnimation, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subTitle, 9);
        sViewsWithIds.put(R.id.bottomDivider, 10);
    }

    public HeaderAnimationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HeaderAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes slot 10 first and the root ConstraintLayout from slot 0 as its eighth
        // view argument. If a slot's view does not match its cast, ClassCastException is thrown at
        // construction.
        super(bindingComponent, root, 0, (View) bindings[10], (Guideline) bindings[2], (TypefacedTextView) bindings[3], (View) bindings[5], (TypefacedTextView) bindings[4], (ImageView) bindings[7], (LottieAnimationView) bindings[6], (ConstraintLayout) bindings[0], (Guideline) bindings[1], (TypefacedTextView) bindings[9], (TypefacedTextView) bindings[8]);
        // Every bit is set, so hasPendingBindings() is true until executeBindings() clears it.
        this.mDirtyFlags = -1;
        // contentLayout is a base-class field. Its tag is cleared here, and setRootTag(root) then
        // records this binding on the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags drop to 1, then requestRebind() is called after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the base was given 0 local fields to observe.
        return false;
    }
}
