/*
 * Binds a tabbed info layout with a header, a title icon and text, a know-more text, a TabLayout,
 * a ViewPager and a search input. The constructor maps eight slots and passes seven views to the
 * base class. executeBindings snapshots and clears the dirty word under the lock, then turns on
 * the speech icon of searchInput if bit 0x1 was set. invalidateAll at construction sets that bit,
 * so the first scheduled pass applies it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class InfoTabBinding extends LeaderboardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 2. Slot 1 has no entry here but mapBindings still fills it, and the
        // constructor passes it fourth as a TypefacedEditText. The eight slots are the root at 0,
        // that view at 1, and the six ids at 2 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.titleIcon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.knowMore, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1, which executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public InfoTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InfoTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // searchInput also has its tag cleared, since executeBindings writes to it.
        this.searchInput.setTag(null);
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
        // The flags are copied and zeroed inside the lock, and the work is done outside it. An
        // invalidateAll that lands mid-pass therefore leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the word is 0x1, so the speech icon is set up. A later pass with no
        // new invalidate sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                // Passes true as the fixed second argument each time this bit is set.
                com.seltafen.zenvovio.view.TypefacedEditText.setupSpeechIcon(this.searchInput, true);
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
