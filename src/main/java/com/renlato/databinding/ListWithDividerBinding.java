/*
 * A concrete VoucherTncBinding for a title, a divider and a list inside a container. The public
 * constructor maps four view slots. The private constructor casts them into the parent's fields
 * and calls invalidateAll. That call sets bit 0, and the next executeBindings reads and clears the
 * flags under a lock. If bit 0 was set, it recolours the title's drawables. hasPendingBindings
 * only reports whether any flag is still set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ListWithDividerBinding extends VoucherTncBinding {

    /**
     * Null because this layout contains no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots 2 and 3. Slots 0 and 1 are the container and the title, which
     * mapBindings finds by their binding tags rather than by id.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Starts at -1, so -1 & 1 is nonzero and a pending bind is reported until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {

        VIEW_ID_MAP.put(R.id.divider, 2);
        VIEW_ID_MAP.put(R.id.recyclerView, 3);

    }

    public ListWithDividerBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));

    }

    @Override
    protected void executeBindings() {

        // Copies the flags to a local value and zeroes the field under the lock, so the work below
        // runs on a stable snapshot. An invalidateAll that arrives meanwhile is kept for the next
        // pass.
        long dirtyFlags = 0L;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        // After invalidateAll, the flags equal 1, and 1 & 1 is 1, so the helper runs. Later passes
        // with the flags at 0 skip it.
        if ((dirtyFlags & 1L) != 0) {

            TypefacedTextView.setDrawableColorAsTextColor(tncTitle, 2);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0)
                return true;

        }

        return false;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            this.dirtyFlags = 1;

        }

        requestRebind();

    }

    private ListWithDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 2 is the divider, slot 0 the container, slot 3 the RecyclerView and slot 1 the
        // title. The order matches VoucherTncBinding's parameter order.
        super(bindingComponent, root, 0, (View) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TypefacedTextView) bindings[1]);

        // Clears the binding tags that mapBindings used to find these two views.
        this.tncContainer.setTag(null);
        this.tncTitle.setTag(null);
        setRootTag(root);

        invalidateAll();


    }

    /**
     * Reports success for any id and stores nothing.
     */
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
