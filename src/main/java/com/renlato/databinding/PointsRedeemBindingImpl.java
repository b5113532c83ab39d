/*
 * Maps a layout of an image, a lock icon, a title, how_to text, the recycler_point list and a
 * guideline into the superclass fields. The root CardView is bindings[0] and is passed to the
 * superclass rather than held here. No values reach the views, and hasPendingBindings() only
 * reports whether mDirtyFlags is non-zero.
 */
package com.renlato.databinding;

import android.view.View;

import com.renlato.R;

/**
 * Binds the points-redeem card. It has no variables, so after setup the only state is one dirty
 * bit that executeBindings() clears.
 */
public class PointsRedeemBindingImpl extends AbstractCardPointItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public PointsRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight bindings: the CardView root at 0 and the seven ids in sViewsWithIds at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings() false until invalidateAll() runs again.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // constraintParent at 1 is an inner ConstraintLayout, separate from the CardView root at
        // 0.
        sViewsWithIds.put(R.id.constraintParent, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.lock, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recycler_point, 5);
        sViewsWithIds.put(R.id.how_to, 6);
        sViewsWithIds.put(R.id.startGuideline, 7);
    }

    private PointsRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from index order (1, 6, 2, 3, 0, 5, 7, 4), so adding a view
        // means changing both this argument list and the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            );
        // cardView is bindings[0], the root. Its tag is cleared, and setRootTag(root) then ties
        // the root to this binding.
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 1, so hasPendingBindings() reports pending work until the first
        // executeBindings().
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
