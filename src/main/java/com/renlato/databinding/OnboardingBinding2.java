/*
 * Binds an onboarding screen to AutoPagerBinding. Its root ConstraintLayout holds a header image,
 * an AutoPager with a DotsIndicator, title and description texts, a loginBtn text view and two
 * guidelines. The public constructor maps the tree into a ten-slot array. The private constructor
 * casts the slots into the superclass fields, keeps the root in rootLayout10 and requests a
 * rebind. No variables or observable fields exist, so a binding pass only clears dirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.AutoPager;
import com.seltafen.zenvovio.view.DotsIndicator;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OnboardingBinding2 extends AutoPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9; slot 0 is the root, giving the ten slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerIV, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.textParent, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.loginBtn, 6);
        sViewsWithIds.put(R.id.dots, 7);
        sViewsWithIds.put(R.id.leftGuideline, 8);
        sViewsWithIds.put(R.id.rightGuideline, 9);
    }

    /**
     * Set to 0x1 by invalidateAll and to 0 by executeBindings; the initial -1 is overwritten
     * during construction.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout10;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes,
                sViewsWithIds));
    }

    private OnboardingBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: description (slot 5)
        // first and viewPager (slot 2) last; a view of another type in a slot throws
        // ClassCastException here.
        super(bindingComponent, view, 0, (TypefacedTextView) bindings[5],
                (DotsIndicator) bindings[7], (ImageView) bindings[1], (Guideline) bindings[8],
                (TypefacedTextView) bindings[6], (Guideline) bindings[9], (ConstraintLayout) bindings[3], (TypefacedTextView) bindings[4], (AutoPager) bindings[2]);
        this.rootLayout10 = (ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without touching any view, which ends the pending state set by
        // invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
