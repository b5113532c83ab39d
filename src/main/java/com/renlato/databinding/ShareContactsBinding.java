package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ShareContactsBinding extends SelectedContactsSheetBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slot 1 has no id entry here, yet bindings[1] is still passed to super.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.contact_divider, 4);
        sViewsWithIds.put(R.id.contacts_list, 5);
        sViewsWithIds.put(R.id.share_bg, 6);
        sViewsWithIds.put(R.id.share_inner_bg, 7);
        sViewsWithIds.put(R.id.share_tv, 8);
        sViewsWithIds.put(R.id.shadow, 9);
    }

    /**
     * All bits are set until invalidateAll() narrows them to 0x1L.
     */
    private long mDirtyFlags = -1L;
    public ShareContactsBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        // Ten slots: root at 0, slot 1 outside the map, 2–9 from the map.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShareContactsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Views follow super's parameter order, not slot order. Several are plain View, so a swap
        // compiles silently.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (RecyclerView) bindings[5]
            , (TypefacedTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (View) bindings[6]
            , (View) bindings[7]
            , (TypefacedTextView) bindings[8]
            , (TypefacedTextView) bindings[1]
            , (View) bindings[2]
            );
        this.container.setTag(null);
        this.label2.setTag(null);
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

    // Applies the pending bindings and clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, then applied outside it. A invalidateAll() during the
        // apply sets the bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll() sets 0x1L, so the first pass after construction applies this. Passes with the bit
        // clear skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableColorAsTextColor(this.label2, 2);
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
