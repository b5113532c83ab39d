/*
 * Binds a layout holding couponImage, title and subTitle, and sets no view content. The
 * constructor maps four views, keeps the root ConstraintLayout in its own field and calls
 * invalidateAll(). executeBindings() only clears the dirty flags that hasPendingBindings() reads.
 */
package com.renlato.databinding;

import android.view.View;

import com.renlato.R;

public class CouponItemBindingImpl2 extends ImageTextPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    /**
     * The root is held here because the superclass constructor takes only the three child views.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CouponItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 sizes the bindings array: index 0 is the root, and 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clears every flag, so hasPendingBindings() returns false until the next invalidateAll().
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
        sViewsWithIds.put(R.id.couponImage, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subTitle, 3);
    }

    private CouponItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not index order, so bindings[3]
        // (subTitle) is passed before bindings[2] (title). The 0 local field count matches
        // onFieldChange() always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
