/*
 * Binds a seven-slot ConstraintLayout made of the root, five views located by id and slot 1, which
 * the superclass receives as actionText. Construction runs mapBindings, passes the views by
 * position to UserWelcomeSheetBinding, clears the root and actionText tags, links the root to this
 * binding and calls invalidateAll(). The flag it sets makes the next executeBindings() pass call
 * TypefacedTextView.setSelected on actionText with true. That pass also clears mDirtyFlags, so
 * hasPendingBindings() stays false until invalidateAll() runs again.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CrossTitleBinding extends UserWelcomeSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 6, and slot 1 has no entry here, so mapBindings finds that view by
        // its binding tag rather than by id.
        sViewsWithIds.put(R.id.cross_button, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.helper, 6);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CrossTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CrossTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, with slot 2 going first and slot 1 last. Three
        // TypefacedTextView arguments (slots 4, 3, 1) share a type, so reordering them compiles
        // but binds the wrong views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[6]
            , (RecyclerView) bindings[5]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // actionText is the view from slot 1, and its lookup tag is not needed once the reference
        // is held.
        this.actionText.setTag(null);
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
        synchronized(this) {
            // Reading and clearing under one lock means a concurrent invalidateAll() either lands
            // before this pass or leaves its flag set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by the initial -1 and by invalidateAll(). This runs on the first pass and again only
        // after another invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setSelected(this.actionText, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id and stores nothing, since no variable field exists here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
