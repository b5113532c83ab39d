/*
 * Maps a category image, a know-more text, a JetPrivilegeHeaderView and a description text into
 * DestinationBannerViewBinding's fields, and keeps the LinearLayout root privately. There are no
 * variables: construction schedules one pass, each pass only resets mDirtyFlags, and setVariable()
 * reports success without storing anything.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.JetPrivilegeHeaderView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class JetPrivilegeBinding extends DestinationBannerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 4 of the 5-slot array mapBindings returns. Slot 0 is the root.
        sViewsWithIds.put(R.id.category_image, 1);
        sViewsWithIds.put(R.id.knowMore, 2);
        sViewsWithIds.put(R.id.jp_header, 3);
        sViewsWithIds.put(R.id.banner_desciprion, 4);
    }

    /**
     * Starts at -1, so bindings count as pending until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public JetPrivilegeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private JetPrivilegeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the description (slot 4) first, then the category image (1), the
        // header view (3) and the know-more text (2).
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[4], (CustomImageView) bindings[1],
                (JetPrivilegeHeaderView) bindings[3], (TypefacedTextView) bindings[2]);
        // The root is not among the superclass arguments, so this class keeps it and clears its
        // mapping tag.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
