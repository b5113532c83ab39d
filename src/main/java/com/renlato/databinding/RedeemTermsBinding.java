/*
 * Binds a four-view sheet layout to the fields of its superclass: a ConstraintLayout root, a title
 * text, a divider and a RecyclerView. Its rebind cycle clears the dirty flag and updates no views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

@SuppressWarnings("all")
public class RedeemTermsBinding extends EazyPointSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // tc_title, divider and tc_redeem take slots 1 to 3, and the root takes slot 0, so four
        // slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tc_title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.tc_redeem, 3);
    }

    private long dirtyFlags = -1L;

    public RedeemTermsBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 4, sIncludes, sViewsWithIds));
    }

    private RedeemTermsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The views are passed in superclass order: divider, root, list, title. Nothing here sets
        // an adapter or a layout manager on the RecyclerView, so those must come from elsewhere.
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]);
        // Clears the root's plain tag after mapping, then records the binding on the root before
        // requesting the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
