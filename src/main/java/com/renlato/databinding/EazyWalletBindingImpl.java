/*
 * Binds a layout holding a root ConstraintLayout, twelve id-tagged views and two included layouts,
 * for which executeBindings sets no values. The constructor maps the inflated tree into a 15-slot
 * array, hands the views and included bindings to the base class, then calls invalidateAll.
 * dirtyFlags is shared by executeBindings, hasPendingBindings and invalidateAll under this
 * object's monitor. Those methods also forward to errorInclude and headerInclude, so this binding
 * counts as pending while either included binding is.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class EazyWalletBindingImpl extends MyRewardsBinding  {

    /**
     * Marks which slots hold included layouts: the root (slot 0) includes error_view and
     * empty_view, mapped to binding slots 1 and 2. The size 15 matches the count given to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"error_view", "empty_view"},
            new int[]{1, 2},
            new int[]{R.layout.error_view, R.layout.empty_view});
        // Maps each view id to its slot in the bindings array, which fills slots 3 to 14; for
        // example R.id.rewardList lands in slot 14, which the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back_btn, 5);
        sViewsWithIds.put(R.id.pointsGroup, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.eazywallet, 8);
        sViewsWithIds.put(R.id.eazywallet_label, 9);
        sViewsWithIds.put(R.id.eazypoints, 10);
        sViewsWithIds.put(R.id.eazypoints_label, 11);
        sViewsWithIds.put(R.id.vouchers, 12);
        sViewsWithIds.put(R.id.vouchers_label, 13);
        sViewsWithIds.put(R.id.rewardList, 14);
    }
    // views
    private final ConstraintLayout rootLayout14;
    /**
     * Starts with every bit set, so the object counts as pending until executeBindings first runs;
     * any nonzero value means pending.
     */
    private long dirtyFlags = -1L;

    public EazyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EazyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.renlato.databinding.SimpleTextContainerBinding) bindings[2]
            , (com.renlato.databinding.ProfileHeaderBinding2) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            );
        // Links both included bindings to this one so their rebind requests are routed through it.
        this.setContainedBinding(this.headerInclude);
        this.setContainedBinding(this.errorInclude);
        this.rootLayout14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout14.setTag(null);
        setRootTag(root);
        // Runs last because it calls invalidateAll on errorInclude and headerInclude, which must
        // already be set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock invalidateAll uses and before any other work, so an
            // invalidation arriving mid-run leaves the flag set and causes another pass.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(errorInclude);
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        errorInclude.invalidateAll();
        headerInclude.invalidateAll();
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
