/*
 * Binds a constraint layout whose only binding work is a drawable setting on one text view. The
 * constructor gathers every view through mapBindings, hands them to the parent binding and
 * schedules a first pass. executeBindings then applies the drawable call once per invalidation.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through one synchronized long
 * of dirty bits.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

@SuppressWarnings("unchecked")
public class BlockerIconBinding extends GuidelinedCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to bit 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root and slot
        // 1 is the tagged text view, so the id slots start at 2.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.blocker_icon, 2);
        viewIdsMap.put(R.id.guideline_begin, 3);
        viewIdsMap.put(R.id.guideline_end, 4);
        viewIdsMap.put(R.id.title, 5);
        viewIdsMap.put(R.id.bottom_guideline, 6);
    }

    public BlockerIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slots 0 and 1 plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
    }

    private BlockerIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        );
        // Clears the binding marker tag that let mapBindings find this view, so the marker does
        // not stay on the view afterwards.
        this.blockerAction.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding, so a later lookup of the binding from the view can
        // find it.
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the drawable call in executeBindings runs on the
        // first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. An invalidation that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // invalidateAll only ever sets bit 0x1, so this branch runs once after each invalidateAll
        // call.
        if ((dirtyFlags & 0x1L) != 0) {

            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsTextNColor(this.blockerAction, 2);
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
            dirtyFlags = 1;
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
