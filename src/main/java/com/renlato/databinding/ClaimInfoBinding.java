/*
 * Concrete binding over VoucherItemBinding2 for a card layout holding an image and several
 * TypefacedTextView labels. Construction maps six slots, clears the tags on the two tag-mapped
 * views (cardView and dateText) and invalidates. The scheduled executeBindings then calls
 * TypefacedTextView.setDrawableColorAsTextColor on dateText with the literal 2 whenever bit 0x1 is
 * set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ClaimInfoBinding extends VoucherItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Covers slots 2 to 5; slots 0 and 1 come from binding tags, and those are the two views whose
     * tags are cleared in the constructor.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.claimLabel, 3);
        viewsWithIds.put(R.id.claimText, 4);
        viewsWithIds.put(R.id.claimDesc, 5);
    }
    private long dirtyFlags = -1L;

    public ClaimInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots because index 5 is the highest used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ClaimInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow VoucherItemBinding2's constructor order; swapping two
        // TypefacedTextView slots would compile and quietly bind the wrong views.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means an invalidation during this pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                TypefacedTextView.setDrawableColorAsTextColor(this.dateText, 2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored, since no binding step reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
