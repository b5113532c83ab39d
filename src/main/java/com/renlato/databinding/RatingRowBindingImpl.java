/*
 * Binds a TableRow holding two AppCompatTextViews and a RatingBar, where the one bound value is
 * mCurrentCount from the superclass. executeBindings() turns that int into a single-color
 * ColorStateList and sets it as the RatingBar's progress tint when bit 0x1 or 0x2 is dirty.
 * Because invalidateAll() sets 0x2, the tint is applied on the first pass after construction.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.adapters.Converters;

import com.renlato.R;

public class RatingRowBindingImpl extends RatingItemBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1L sets both bits of the 0x3 mask until the constructor's invalidateAll() sets 2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.TableRow ratingRow;

    public RatingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four bindings: the TableRow at 0, the RatingBar at 1, and the two ids below at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag set during the pass stays for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currentCount = mCurrentCount;

        // progress tint lists need API 21
        if ((dirtyFlags & 0x3L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
            // Example: after invalidateAll() the flags are 2, and 2 & 0x3 is 2, so on API 21 and
            // later the tint becomes mCurrentCount's color. On older APIs the flags are still
            // cleared and no tint is set.
            this.ratingBar.setProgressTintList(Converters.convertColorToColorStateList(currentCount));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1, keeping bit 0x1 separate. The 0x3 mask in executeBindings() still matches
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingTitle, 2);
        sViewsWithIds.put(R.id.ratingTV, 3);
    }

    private RatingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RatingBar) bindings[1]
            );
        this.ratingRow = (android.widget.TableRow) bindings[0];
        this.ratingRow.setTag(null);
        // ratingRow and ratingBar, the two views not in sViewsWithIds, have their tags cleared
        // here.
        this.ratingBar.setTag(null);
        setRootTag(root);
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
