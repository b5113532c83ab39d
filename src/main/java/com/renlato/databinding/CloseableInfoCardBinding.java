/*
 * Binds a closeable card layout that has no data expressions, so the class only wires views and
 * tracks whether a rebind is pending. The public constructor has mapBindings walk the inflated
 * tree into a six-slot array. It passes the typed slots to NoEventsBottomSheetBinding and keeps
 * slot 0, the root ConstraintLayout, for itself. invalidateAll sets mDirtyFlags to 0x1,
 * hasPendingBindings tests it for non-zero, and executeBindings clears it, each under the instance
 * lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CloseableInfoCardBinding extends NoEventsBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; slot 0 is reserved for the
        // root, so these run 1 to 5.
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public CloseableInfoCardBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is one past the highest slot, 5; a smaller count would leave no slot for
        // subTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CloseableInfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order closeBtn (2), image (3), subTitle (5), title
        // (4), topView (1), and the zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers have already run, so this replaces the all-ones starting value of
        // mDirtyFlags with 0x1 and asks the library to schedule executeBindings.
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
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
