/*
 * Binds a LinearLayout-rooted row holding an ImageView and three TypefacedTextView texts, each
 * found by id, with no data expressions. The constructor hands these views to ImageTitleBinding,
 * clears the root layout's tag, attaches the binding to root and invalidates. The resulting pass
 * only clears mDirtyFlags. setVariable and onFieldChange keep nothing and observe nothing.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

public class SearchResultItemBindingImpl extends ImageTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 through 4 in this order. The constructor's casts depend on these
        // indexes, so changing a slot here requires changing the matching cast.
        sViewsWithIds.put(R.id.search_image, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
        sViewsWithIds.put(R.id.txt_name2, 3);
        sViewsWithIds.put(R.id.txt_type, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root at slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private SearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // rootLayout's tag is cleared, and setRootTag then stores this binding on root so it can
        // be looked up from the view.
        this.rootLayout.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
