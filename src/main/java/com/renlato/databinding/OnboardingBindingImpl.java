/*
 * Binds a RelativeLayout-rooted pager layout with 14 slots, one of which holds an included
 * error_view layout with its own binding. The constructor passes the views to PagerLayoutBinding,
 * registers tabs as a contained binding and invalidates. invalidateAll, hasPendingBindings and
 * executeBindings each forward to tabs, so the child is invalidated, checked and executed together
 * with this binding. This binding has no data expressions of its own, so its own pass only clears
 * mDirtyFlags.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

public class OnboardingBindingImpl extends PagerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count and must equal the count passed to mapBindings in the constructor;
        // slots run from 0 to 13.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // This entry states that the root in slot 0 contains an include tagged error_view. Its
        // binding goes into slot 1 and uses R.layout.error_view, so mapBindings creates a child
        // binding there instead of storing a plain view.
        includedLayouts.setIncludes(0, new String[] {"error_view"}, new int[] {1}, new int[] {R.layout.error_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.shadow, 4);
        sViewsWithIds.put(R.id.bottom_barrier, 5);
        sViewsWithIds.put(R.id.bottomBar, 6);
        sViewsWithIds.put(R.id.dotsIndicator, 7);
        sViewsWithIds.put(R.id.skip_btn, 8);
        sViewsWithIds.put(R.id.dont_remember_btn, 9);
        sViewsWithIds.put(R.id.next_btn, 10);
        sViewsWithIds.put(R.id.submit, 11);
        sViewsWithIds.put(R.id.progressParent, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public OnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable-field slot in ViewDataBinding. Slot 1 holds the
        // include's binding object, which is why it is cast to ProfileHeaderBinding2 rather than
        // to a view type.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (ProfileHeaderBinding2) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.NonSwipeableViewPager) bindings[3]
            );
        // tabs is a field inherited from PagerLayoutBinding. Registering it as contained links it
        // to this binding before the first invalidation.
        setContainedBinding(tabs);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating tabs here means one call to this binding forces the child to rebind as
        // well.
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in tabs alone is enough to make this binding report pending work.
        if (tabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs any pending bindings of tabs within this pass, after the own
        // flags are reset.
        executeBindingsOn(tabs);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
