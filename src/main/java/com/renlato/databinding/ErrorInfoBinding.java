/*
 * Concrete binding that finds the views of its layout and hands them to SummaryCardBinding.
 * mapBindings fills a seven-slot array, with the root in slot 0 and the views listed in
 * sViewsWithIds in slots 1 to 6. The private constructor unpacks that array into the parent's
 * fields. No values are bound, so a binding pass only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ErrorInfoBinding extends SummaryCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subTitle, 3);
        sViewsWithIds.put(R.id.infoDivider, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.infoGroup, 6);
    }

    public ErrorInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots, because infoGroup is the highest mapped slot at 6; a higher slot would fall
        // outside the array.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ErrorInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The order follows the parent constructor, not the slot numbers: errorView (slot 1) comes
        // first and title (slot 2) last. A slot changed in sViewsWithIds must be changed here too.
        super(bindingComponent, view, 0, (LinearLayout) objArr[1], (TypefacedTextView) objArr[5], (View) objArr[4], (Group) objArr[6], (TypefacedTextView) objArr[3], (TypefacedTextView) objArr[2]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass.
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
