/*
 * Wires a six-slot view map from the layout into the RadioOptionBinding fields and reapplies two
 * fixed text-drawable settings on each binding pass. Construction maps the views, passes them to
 * the superclass in constructor-parameter order and marks itself dirty. executeBindings later
 * clears the dirty word and, when bit 0 was set, calls the two TypefacedTextView helpers. The
 * dirty word mDirtyFlags is the only mutable state, and it is read and written under this object's
 * monitor.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BookingTypeBinding extends RadioOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 5 come from view ids, and slots 0 to 2 are left for mapBindings to find by
        // view tag; the 6 given to mapBindings is the total slot count.
        sViewsWithIds.put(R.id.radioButton, 3);
        sViewsWithIds.put(R.id.bookingGroup, 4);
        sViewsWithIds.put(R.id.noBooking, 5);
    }

    /**
     * Nonzero from construction until the first executeBindings, because it starts at -1 and the
     * constructor's invalidateAll sets it to 1; so hasPendingBindings is true for a fresh
     * instance.
     */
    private long mDirtyFlags = -1;
    public BookingTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookingTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[1]
                , (Group) bindings[4]
                , (TypefacedTextView) bindings[2]
                , (TypefacedTextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (RadioButton) bindings[3]
        );
        // These three views are the tag-located slots, and their tags are cleared once mapping is
        // done.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.optionLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // mark the layout dirty so the first pass binds it
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 (value 1) is the only bit executeBindings tests, so this value is enough to
            // make the next pass rerun the helper calls.
            mDirtyFlags = 1L << 0L;
        }
        // Called outside the lock, so the monitor is not held while the rebind is requested.
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means an invalidateAll that arrives during
            // the pass sets a fresh bit for the next pass instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction dirtyFlags is 1, and 1 & 1 = 1, so the calls run; a second pass with
        // nothing invalidated sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableHeightAsText(this.titleText, 0);
            TypefacedTextView.setDrawableHeightAsText(this.descriptionText, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and reports it as set while storing nothing, so no variable
        // changes what executeBindings does.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no field is observed and no
        // field change ever requests a rebind.
        return false;
    }
}
