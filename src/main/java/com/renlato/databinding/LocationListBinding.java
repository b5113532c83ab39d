/*
 * Binds a list screen that includes the empty_view layout as a child binding. mapBindings fills
 * seven slots: the root at 0, the filter input at 1, the list container at 2, id-mapped views at
 * 3, 5 and 6, and the included binding at 4. After a full invalidation, executeBindings sets up
 * the filter input once. On every pass it also runs the child's bindings, and dirty checks and
 * invalidation both reach the child, so the two bindings update together.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.renlato.R;

public class LocationListBinding extends ProgressListBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final SimpleTextContainerBinding emptyView;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Sized to the seven slots. setIncludes says the view in slot 2 holds an include tagged
        // empty_view, inflated from R.layout.empty_view, whose binding goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"empty_view"}, new int[]{4}, new int[]{R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    public LocationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll or the initial -1. For example, after invalidateAll j
        // is 1, so setupSpeechIcon gets false and setAllDrawableHeightAsTextNColor gets true on
        // the filter input.
        if ((j & 1) != 0) {
            TypefacedEditText.setupSpeechIcon(this.filterInput, false);
            TypefacedEditText.setAllDrawableHeightAsTextNColor(this.filterInput, true);
        }
        // Placed outside the bit check, so the included binding's own pending changes are applied
        // on every parent pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending whenever the child is, so a change in the child alone still
        // triggers a pass.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The child is invalidated before the rebind request, so the pass that follows refreshes
        // both bindings.
        this.emptyView.invalidateAll();
        requestRebind();
    }

    private LocationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 1 and 2 have no entry in sViewsWithIds; mapBindings finds them by their binding
        // tags.
        super(bindingComponent, view, 0, (RecyclerView) objArr[6], (FrameLayout) objArr[2], (View) objArr[3], (ProgressBar) objArr[5], (TypefacedEditText) objArr[1]);
        this.listContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.emptyView = (SimpleTextContainerBinding) objArr[4];
        // Registers emptyView as a child of this binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.emptyView);
        this.filterInput.setTag(null);
        setRootTag(view);
        invalidateAll();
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
