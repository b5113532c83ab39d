/*
 * Wraps a welcome screen that contains a scroll view, a success tick shown as both a Lottie
 * animation and an image, a welcome title, three numbered steps with images, titles, descriptions
 * and barriers, and a bottom block with an image, description and button text. The constructor
 * collects 27 slots through mapBindings, passes slots 1 to 26 to IndigoBlueChipsSuccessBinding and
 * keeps the root in rootLayout. Nothing is bound from data. A single dirty bit is set by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class WelcomeStepsBinding extends IndigoBlueChipsSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 26 in order. Together with the root at slot 0, that gives the 27
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.nestedScroll, 1);
        sViewsWithIds.put(R.id.start, 2);
        sViewsWithIds.put(R.id.end, 3);
        sViewsWithIds.put(R.id.welcomeText, 4);
        sViewsWithIds.put(R.id.topImage, 5);
        sViewsWithIds.put(R.id.tickLottie, 6);
        sViewsWithIds.put(R.id.tickImage, 7);
        sViewsWithIds.put(R.id.successText, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.image1, 11);
        sViewsWithIds.put(R.id.step1, 12);
        sViewsWithIds.put(R.id.stepDes1, 13);
        sViewsWithIds.put(R.id.barrier1, 14);
        sViewsWithIds.put(R.id.image2, 15);
        sViewsWithIds.put(R.id.step2, 16);
        sViewsWithIds.put(R.id.stepDes2, 17);
        sViewsWithIds.put(R.id.barrier2, 18);
        sViewsWithIds.put(R.id.image3, 19);
        sViewsWithIds.put(R.id.step3, 20);
        sViewsWithIds.put(R.id.stepDes3, 21);
        sViewsWithIds.put(R.id.barrier3, 22);
        sViewsWithIds.put(R.id.bg, 23);
        sViewsWithIds.put(R.id.image, 24);
        sViewsWithIds.put(R.id.description, 25);
        sViewsWithIds.put(R.id.btn, 26);
    }

    public WelcomeStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private WelcomeStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order. For example, the
        // three barriers from slots 14, 18 and 22 come first, and the scroll view from slot 1 is
        // twelfth. Each slot from 1 to 26 appears exactly once, so adding or removing an id means
        // updating the map above, the array size and this list together.
        super(bindingComponent, root, 0
                , (Barrier) bindings[14]
                , (Barrier) bindings[18]
                , (Barrier) bindings[22]

                , (View) bindings[23]
                , (TypefacedTextView) bindings[26]
                , (TypefacedTextView) bindings[25]
                , (Guideline) bindings[3]
                , (ImageView) bindings[24]
                , (ImageView) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[19]
                , (NestedScrollView) bindings[1]

                , (Guideline) bindings[2]
                , (TypefacedTextView) bindings[12]
                , (TypefacedTextView) bindings[16]
                , (TypefacedTextView) bindings[20]
                , (TypefacedTextView) bindings[13]
                , (TypefacedTextView) bindings[17]
                , (TypefacedTextView) bindings[21]
                , (TypefacedTextView) bindings[8]
                , (ImageView) bindings[7]
                , (LottieAnimationView) bindings[6]
                , (TypefacedTextView) bindings[9]
                , (ImageView) bindings[5]
                , (View) bindings[10]
                , (TypefacedTextView) bindings[4]
        );
        this.mDirtyFlags = -1;
        // The root at slot 0 is not passed to the base class and is reachable only through this
        // field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once it has been collected, before the binding is
        // attached to it with setRootTag.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no variables to apply, clearing the flags is the whole pass. After this,
        // hasPendingBindings returns false until the next invalidateAll.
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
            // The constructor sets all bits first, and this call narrows them to 0x1, which is the
            // only flag this binding uses.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every local field id, so observable changes never request a rebind
        // here.
        return false;
    }
}
