/*
 * Binds an item layout with title, point, restaurant-name and date texts, an open image, a
 * divider, a details RecyclerView, a group and a start guideline, all under a ConstraintLayout
 * root. This class declares no root field of its own: slot 0 goes to the superclass, which owns
 * rootLayout, so the tag can be cleared only after super has returned. No expressions are bound,
 * so a rebind only clears the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class EazyPointBinding extends EazyPointHistoryItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startMargin, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.point, 3);
        sViewsWithIds.put(R.id.restaurant_name, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.open, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.eazy_point_details, 8);
        sViewsWithIds.put(R.id.rvGroup, 9);
    }

    public EazyPointBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EazyPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so the layout's view types must
        // match these casts or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[5]
            , (View) bindings[7]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[4]
            , (Group) bindings[9]
            , (Guideline) bindings[1]
            , (TypefacedTextView) bindings[2]
            );
        // rootLayout is the inherited field filled from slot 0 during the super call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there are no views to update.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
