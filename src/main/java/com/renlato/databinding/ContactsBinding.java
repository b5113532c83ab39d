/*
 * Binds an inflated contacts screen to typed view references and keeps three nested include
 * bindings in step with it. The public constructor has mapBindings walk the view tree into a
 * 16-slot array. The private constructor passes most slots to the superclass and keeps two for
 * itself. No variable or observed field feeds any view, so a rebind only clears the dirty flags
 * and forwards to the nested bindings. invalidateAll, hasPendingBindings and executeBindings each
 * treat this binding and its three children as one unit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.customrecyclerview.AlphabeticRecyclerView;
import com.renlato.R;

public class ContactsBinding extends FragmentShareBookingBinding {
    /**
     * Slot 0 is the root and slot 1 the content frame. The includes under them land in slots 2 to
     * 4; for example, the snackbar layout under slot 1 goes to slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 15. With the root, the frame and the three includes, each of the
     * 16 slots has exactly one source.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ProfileHeaderBinding2 errorViewBinding;
    private final ConstraintLayout rootLayout12;
    /**
     * Starts at -1, with every bit set, so the object counts as dirty before invalidateAll first
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"error_view", "empty_view"}, new int[]{2, 3}, new int[]{R.layout.error_view, R.layout.empty_view});
        sIncludes.setIncludes(1, new String[]{"snackbar_layout"}, new int[]{4}, new int[]{R.layout.snackbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.contacts_list, 7);
        sViewsWithIds.put(R.id.no_contacts, 8);
        sViewsWithIds.put(R.id.enable_btn, 9);
        sViewsWithIds.put(R.id.deniedGroup, 10);
        sViewsWithIds.put(R.id.share_bg, 11);
        sViewsWithIds.put(R.id.share_inner_bg, 12);
        sViewsWithIds.put(R.id.share_tv, 13);
        sViewsWithIds.put(R.id.shadow, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    public ContactsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 16 covers the highest slot used by sIncludes and sViewsWithIds, which is 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the bit position of the flag that invalidateAll sets: 1 << 2 = 4.
        // The arguments follow the superclass parameter order rather than slot order; for example,
        // the list in slot 7 comes first.
        super(bindingComponent, root, 2
            , (AlphabeticRecyclerView) bindings[7]
            , (TypefacedTextView) bindings[6]
            , (Group) bindings[10]
            , (SimpleTextContainerBinding) bindings[3]
            , (TypefacedTextView) bindings[9]
            , (TypefacedTextView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ProgressBar) bindings[15]
            , (View) bindings[14]
            , (View) bindings[11]
            , (View) bindings[12]
            , (TypefacedTextView) bindings[13]
            , (FrameLayout) bindings[1]
            , (SummaryCardBinding) bindings[4]
            );
        // Registering a nested binding as contained routes its rebind requests and pending
        // executions through this binding instead of scheduling them on its own.
        setContainedBinding(this.includedTabs);
        this.errorViewBinding = (ProfileHeaderBinding2) bindings[2];
        setContainedBinding(this.errorViewBinding);
        this.rootLayout12 = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, which leaves the tag free
        // for other use.
        this.rootLayout12.setTag(null);
        this.contentFrame.setTag(null);
        setContainedBinding(this.includedEmpty);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass rather than running it now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is 1 << 2, one bit past the two field bits, and records that a full rebind is
                // due.
                mDirtyFlags = 4;
        }
        // The children are marked dirty before requestRebind, so their flags are already set when
        // the shared pass reaches them.
        this.errorViewBinding.invalidateAll();
        this.includedTabs.invalidateAll();
        this.includedEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock. One pending child makes the whole tree report
        // pending.
        if (this.errorViewBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedTabs.hasPendingBindings()) {
            return true;
        }
        if (this.includedEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared first and under the lock, so an invalidateAll from another
            // thread during the pass leaves a set flag instead of being wiped out afterwards.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pass immediately, in this fixed order.
        ViewDataBinding.executeBindingsOn(this.errorViewBinding);
        ViewDataBinding.executeBindingsOn(this.includedTabs);
        ViewDataBinding.executeBindingsOn(this.includedEmpty);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so setting a variable changes no view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no field change ever asks for a rebind.
        return false;
    }
}
