/*
 * Maps a five-slot layout that embeds two included layouts, wires those child bindings into this
 * one, and forwards invalidation, pending checks and binding passes to both. The root holds the
 * includes at slots 1 and 2, while the recycler and the progress bar come from ids at slots 3 and
 * 4. A pass clears this binding's own dirty word and then runs each child's pending bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class ImageListBinding extends ListWithProgressBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 5 matches the mapBindings array size. setIncludes(0, ...) places the includes
        // inside the view at slot 0 and fills slots 1 and 2, paired by position with the names and
        // layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"error_view", "image_list_empty_layout"}
                , new int[] {1, 2}
                , new int[] {R.layout.error_view, R.layout.image_list_empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagesRecycler, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    private long mDirtyFlags = -1;
    public ImageListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 equals the number of included bindings passed below.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (OverlayItemBinding) bindings[2]
                , (ProfileHeaderBinding2) bindings[1]
                , (RecyclerView) bindings[3]
                , (ProgressBar) bindings[4]
        );
        this.rootLayout.setTag(null);
        // Links each child to this binding, so the child's rebind requests go through this binding
        // instead of being scheduled separately.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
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
        // The children are checked too, so a child with pending work keeps this binding pending
        // even when its own flags are 0.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 (value 4); since executeBindings tests no bits, any nonzero value marks
            // this binding pending.
            mDirtyFlags = 1L << 2L;
        }
        // Invalidating the children here makes the next pass rebind them as well.
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The children run after this binding's own flags are cleared, each executing whatever
        // that child has pending.
        executeBindingsOn(footerInclude);
        executeBindingsOn(headerInclude);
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
