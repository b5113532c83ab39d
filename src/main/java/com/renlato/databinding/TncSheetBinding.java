/*
 * Concrete binding for a terms sheet, built on OfferBottomSheetBinding. Its root is a
 * NestedScrollView that holds texts, a card icon, guidelines, a terms title and a RecyclerView.
 * Twelve slots are mapped. The constructor casts them into the parent, keeps the root in a private
 * field, and clears the binding tags on titleText, primaryText and the root. On the first pass
 * after each invalidateAll, executeBindings applies two TypefacedTextView drawable helpers to
 * titleText and primaryText.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class TncSheetBinding extends OfferBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // IDs cover slots 3 to 11. Slots 0, 1 and 2 are absent because those views are found
        // through binding tags.
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.subText, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.tncTitle, 6);
        sViewsWithIds.put(R.id.tncRV, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.card_icon, 9);
        sViewsWithIds.put(R.id.startGuideline, 10);
        sViewsWithIds.put(R.id.endGuideline, 11);
    }

    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is cast to NestedScrollView and stored here instead of being passed to the parent
     * constructor.
     */
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public TncSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    private TncSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
        );
        this.titleText.setTag(null);
        this.primaryText.setTag(null);
        // Assigned after the super call, because a field of this class can only be set once the
        // parent constructor has run.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means an invalidateAll that arrives after the copy
        // sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll leaves 0x1, so the first pass sees 0x1 & 0x1 as
        // nonzero and both helpers run with 2. A later pass without invalidation copies 0 and
        // skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.titleText, 2);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.primaryText, 2);
        }
    }
}
