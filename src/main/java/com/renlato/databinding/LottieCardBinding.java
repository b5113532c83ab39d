/*
 * Binds a card layout of text, images, Lottie animation views, guidelines and a barrier, passing
 * sixteen slot views to BaseLottieCardBinding. No values are bound: executeBindings only clears
 * mDirtyFlags. Construction maps the tree, clears the tag on subTextContainer, registers the
 * binding on the root and calls invalidateAll, which sets the flag and schedules one pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class LottieCardBinding extends BaseLottieCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 marks everything dirty; invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1..15 map ids. Slot 0 is the root ConstraintLayout, exposed as rootLayout.
        sparseIntArray.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.cardBg, 3);
        sViewsWithIds.put(R.id.imageBg, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subTitle, 6);
        sViewsWithIds.put(R.id.lottieAnimation, 7);
        sViewsWithIds.put(R.id.topTitleBarrier, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.lottieImage, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.discountInfo, 12);
        sViewsWithIds.put(R.id.infoIcon, 13);
        sViewsWithIds.put(R.id.bottomDivider, 14);
        sViewsWithIds.put(R.id.subtitleAnimation, 15);
    }

    public LottieCardBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots = root + 15 ids. Add one here for each id added above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots in its own parameter order, not slot order; slots 7, 10 and 15
        // must be LottieAnimationView and slot 8 a Barrier, or the casts throw.
        super(bindingComponent, root, 0, (View) bindings[14], (View) bindings[3], (TypefacedTextView) bindings[11], (TypefacedTextView) bindings[12], (Guideline) bindings[2], (ImageView) bindings[9], (View) bindings[4], (ImageView) bindings[13], (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[10], (ConstraintLayout) bindings[0], (Guideline) bindings[1], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[5], (Barrier) bindings[8], (LottieAnimationView) bindings[15]);
        this.subTextContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this class sets.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
