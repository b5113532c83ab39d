/*
 * Binds a selectable tag card. The root is the CardView at slot 0, and the title, select button,
 * flow tag container and two guidelines are found by id. There are no variables, observed fields
 * or included layouts, so a binding pass only clears the dirty flags and leaves the views as
 * inflated.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class SelectableTagBinding extends SelectOfferItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids take slots 1 to 5, and slot 0 is the root, so mapBindings gets a size of 6.
        VIEWS_WITH_IDS.put(R.id.guideline_end, 1);
        VIEWS_WITH_IDS.put(R.id.guideline_start, 2);
        VIEWS_WITH_IDS.put(R.id.flowTagContainer, 3);
        VIEWS_WITH_IDS.put(R.id.title, 4);
        VIEWS_WITH_IDS.put(R.id.select_btn, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public SelectableTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private SelectableTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.nex3z.flowlayout.FlowLayout) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
        );
        // cardView is the root, and its marker tag is cleared once mapping is done.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
