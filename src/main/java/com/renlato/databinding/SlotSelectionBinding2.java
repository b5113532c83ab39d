/*
 * Binds a layout with a NestedScrollView root, four text views, three recycler views, a group, a
 * linear container and a barrier. The constructor maps eleven slots, keeps the scroll view
 * privately and hands the rest to the parent. There are no variables, observed fields or included
 * layouts, so each pass only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SlotSelectionBinding2 extends ContentListBarrierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set, so the binding reports pending work from construction. invalidateAll
     * then leaves only bit 0x1, which executeBindings clears.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mScrollView;

    static {

        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.dateTimeGuests , 1);
        sViewsWithIds.put(R.id.textMessage , 2);
        sViewsWithIds.put(R.id.slotTitle , 3);
        sViewsWithIds.put(R.id.slotRV , 4);
        sViewsWithIds.put(R.id.headerTitle , 5);
        sViewsWithIds.put(R.id.dealRV , 6);
        sViewsWithIds.put(R.id.otherDealsRV , 7);
        sViewsWithIds.put(R.id.slotParent , 8);
        sViewsWithIds.put(R.id.dealListParent , 9);
        sViewsWithIds.put(R.id.slots_barrier , 10);
    }


    public SlotSelectionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SlotSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[1]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[6]
            , (TypefacedTextView) bindings[5]
            , (RecyclerView) bindings[7]
            , (Group) bindings[8]
            , (RecyclerView) bindings[4]
            , (TypefacedTextView) bindings[3]
            , (Barrier) bindings[10]
            , (TypefacedTextView) bindings[2]
            );
        // The root is not a parent field, so it is stored here and its marker tag is cleared. Slot
        // 0 never has an id entry.
        this.mScrollView = (NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until it runs, hasPendingBindings returns true.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is accepted, the value is dropped and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }
}
