/*
 * Binds a layout of three text views and four plain views. mapBindings fills eight slots from the
 * root, six id-mapped views and a tagged view in slot 1, which the parent receives as a text view.
 * Each executeBindings pass that follows invalidateAll applies
 * TypefacedTextView.setDrawableHeightLargerToText to moreRow. No variables or observable fields
 * are bound, so that call is the binding's only effect on the views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class HelpFeedbackBinding extends BaseTextViewsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root, cast to ConstraintLayout. It is kept only so its tag can be cleared in the
     * constructor.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadowBg, 2);
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.help, 4);
        sViewsWithIds.put(R.id.verticalDivider1, 5);
        sViewsWithIds.put(R.id.verticalDivider2, 6);
        sViewsWithIds.put(R.id.feedback, 7);
    }

    public HelpFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HelpFeedbackBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (TypefacedTextView) bindings[7]
                , (TypefacedTextView) bindings[4]
                , (TypefacedTextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[5]
                , (View) bindings[6]
                );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // moreRow is a parent field. Clearing its tag after mapBindings, like the root's, leaves
        // both views untagged once bound.
        this.moreRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step so an invalidateAll from another thread is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when invalidateAll has set the bit since the last pass, so a repeated
        // executeBindings with nothing pending skips the helper.
        if ((dirtyFlags & 0x1L) != 0) {
                TypefacedTextView.setDrawableHeightLargerToText(this.moreRow, 1);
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
