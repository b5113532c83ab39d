/*
 * Binds a two-line text layout under a ConstraintLayout root to TitleSubtitleBinding2, locating
 * all three views by their layout tags because no id table exists. After construction, and after
 * each invalidateAll(), executeBindings() applies the TypefacedTextView drawable helper to both
 * texts.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class TextPairBindingImpl extends TitleSubtitleBinding2  {


    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // With a null table, mapBindings places views only by their binding tags, so each view
        // this class needs must carry one.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TextPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, titleText at 1 and subtitleText at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private TextPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the superclass parameters: title text first, then subtitle text.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        );
        // All three tags are cleared after the views are assigned; the two text views are reached
        // through the superclass fields.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Queues the first pass, which sets up both text views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a invalidateAll() arriving meanwhile leaves a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll() ever sets bit 0x1, so the drawable setup reruns once per invalidateAll() call.
        if ((dirtyFlags & 0x1L) != 0) {
                // Both views get the same argument, 2, and on each pass the title call runs before
                // the subtitle call.
                TypefacedTextView.setDrawableHeightLargerToTextNColor(titleText, 2);
                TypefacedTextView.setDrawableHeightLargerToTextNColor(subtitleText, 2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from invalidateAll() until the next pass takes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1, the only bit executeBindings() tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id returns true without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }
}
