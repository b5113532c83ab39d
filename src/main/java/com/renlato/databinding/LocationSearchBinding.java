/*
 * Binds a NestedScrollView-rooted layout with a title text, a search input, a divider, a
 * RecyclerView and two guidelines. Unlike a flag-only cycle, executeBindings does view work: on a
 * pass where bit 0x1 is set, it calls static helpers on titleText and searchInput. The flag is
 * copied and cleared under the lock, and the work then runs on that copy outside it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

@SuppressWarnings("all")
public class LocationSearchBinding extends ChainLocationSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 3 to 6 come from ids. Slots 1 and 2, the text and edit views handed to super,
        // have no entry, so mapBindings finds them by their binding tags. Slot 0 is the scroll
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchDivider, 3);
        sViewsWithIds.put(R.id.locationRV, 4);
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
    }

    @NonNull
    private final NestedScrollView scrollRoot;

    private long dirtyFlags = -1L;

    public LocationSearchBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 7, sIncludes, sViewsWithIds));
    }

    private LocationSearchBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1],
                (androidx.constraintlayout.widget.Guideline) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.view.View) bindings[3],
                (com.seltafen.zenvovio.view.TypefacedEditText) bindings[2],
                (androidx.constraintlayout.widget.Guideline) bindings[5]);
        // The tags are cleared on the two tag-mapped views and on the root after mapping, so their
        // plain tags no longer hold mapping markers.
        this.titleText.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, and the view calls run on the copy
        // outside it. An invalidateAll that arrives during those calls sets the bit again and
        // leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the flags are 1, so 1 & 0x1 is nonzero and both helpers run.
        // A later pass with no invalidation reads 0 and skips them, so the helpers run once per
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableColorAsTextColor(this.titleText, 2);
            TypefacedEditText.setupSpeechIcon(this.searchInput, true);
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
        requestRebind();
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
