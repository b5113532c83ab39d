/*
 * Shows or hides a list section from one boolean, the expanded variable. setExpanded, or
 * setVariable with id 27, records the value, sets a dirty bit and schedules a rebind.
 * executeBindings then applies the same visibility to the RecyclerView, the action text and the
 * footer text. The empty text is looked up by id and is never changed here.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class EmptyStateBinding extends ExpandableListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the empty text is found by id; slots 1 to 3 are found by their layout tags, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.empty_text, 4);
    }

    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and bit 0x1 means expanded changed; either one
                // triggers the visibility update.
                mDirtyFlags = 0x2L;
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
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 27 are told of the change before the view rebind is scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Expanded = mExpanded;

                int recyclerViewVisibility = 0;
                // Mask 0x3 covers both bits. After setExpanded(true) the flags hold 0x1, so all
                // three views become VISIBLE; after setExpanded(false) they become GONE. With
                // neither bit set, no view is touched.
                if ((dirtyFlags & 0x3L) != 0) {
                    if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= Expanded ? 0x8L : 0x4L;
                    }

                    recyclerViewVisibility = Expanded ? View.VISIBLE : View.GONE;
                }   if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.actionText.setVisibility(recyclerViewVisibility);
            this.footerText.setVisibility(recyclerViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            // The cast unboxes the argument, so a null or non-Boolean value throws instead of
            // returning false.
            setExpanded((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
