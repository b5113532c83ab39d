/*
 * Binds a layout that declares no variables and no expressions. The constructor maps views into an
 * array, passes the typed views to the superclass and schedules one rebind. That rebind only
 * clears the dirty bits. mDirtyFlags is the one piece of state shared by invalidateAll,
 * hasPendingBindings and executeBindings, and it is read and written under this instance's
 * monitor.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class AddPhotosBinding extends OverlayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to their slots in the array that mapBindings returns. Slot 0, the
        // root, is not in this table and is located separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyImage, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.add_photos_bg, 3);
        sViewsWithIds.put(R.id.add_photos_inner_bg, 4);
        sViewsWithIds.put(R.id.add_photos_tv, 5);
        sViewsWithIds.put(R.id.shadow, 6);
        sViewsWithIds.put(R.id.addButtonGroup, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending as soon as it exists. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AddPhotosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root in slot 0 plus the seven id slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddPhotosBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds. For example, the Group passed first is slot 7,
        // addButtonGroup, and slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[7],
            (android.view.View) bindings[3], (android.view.View) bindings[4],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5], (android.widget.ImageView) bindings[1],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[6],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]);
        // Clears the plain tag on the root layout now that mapBindings has found it. setRootTag
        // then ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class sets. The lock keeps the write from interleaving with
            // executeBindings reading and clearing the flags.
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
            // There is nothing to bind, so a pass only consumes the pending bits, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field can report a
        // change.
        return false;
    }
}
