/*
 * Wraps a card layout whose root is a CardView holding one image view with the id banner. The
 * public constructor lets mapBindings collect both views into a two-slot array, and the private
 * constructor passes them to ListingBannerItemBinding. No values are ever written to the views:
 * invalidateAll sets a dirty bit and requests a rebind, and executeBindings only clears that bit
 * again.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class BannerCardBinding2 extends ListingBannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The banner image goes to slot 1 of the bindings array and the root card takes slot 0, so
        // the array size passed to mapBindings is 2.
        sViewsWithIds.put(R.id.banner, 1);
    }

    public BannerCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]

                , (CardView) bindings[0]
        );
        // Starting from all bits set marks the binding dirty before invalidateAll narrows the
        // flags to the single 0x1 bit.
        this.mDirtyFlags = -1;
        // The root card is cleared of the tag it carries in the inflated layout once its view has
        // been collected.
        this.bannerCard.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this bit is set, hasPendingBindings reports true until the next
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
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
