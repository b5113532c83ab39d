/*
 * Binds a 21-view main screen layout to fixed view fields and keeps the root CoordinatorLayout in
 * a field of its own. Construction runs in order: mapBindings fills a 21-slot array, the
 * superclass gets twenty of the views by position, the root is stored here with its tag cleared,
 * the binding is registered on the root, and invalidateAll() schedules a pass. The dirty-flag word
 * is guarded by this object's lock. invalidateAll() sets it to 0x1, hasPendingBindings() reports
 * it nonzero, and executeBindings() sets it back to zero without reading it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

/**
 * Binds the main screen. executeBindings() updates no views, so the dirty flag only marks whether a pass is
 * pending.
 */
public class MainActivityBindingImpl extends HomeActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 20. Slot 0, the root, has no id entry because it is found by its
     * layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.child_rl, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.shadow, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.footer_layout, 6);
        sViewsWithIds.put(R.id.progressParent, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.appLaunchLoader, 9);
        sViewsWithIds.put(R.id.bottomGuide, 10);
        sViewsWithIds.put(R.id.topGuide, 11);
        sViewsWithIds.put(R.id.firstView, 12);
        sViewsWithIds.put(R.id.secondView, 13);
        sViewsWithIds.put(R.id.thirdView, 14);
        sViewsWithIds.put(R.id.fourthView, 15);
        sViewsWithIds.put(R.id.fifthView, 16);
        sViewsWithIds.put(R.id.topFirstView, 17);
        sViewsWithIds.put(R.id.topSecondView, 18);
        sViewsWithIds.put(R.id.topThirdView, 19);
        sViewsWithIds.put(R.id.locationLoaderGroup, 20);
    }
    /**
     * Kept here because the superclass constructor takes no slot-0 view.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots cover indices 0 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in superclass parameter order, starting with slot 9, not in slot order. Most
        // are plain View or Guideline types, so a swapped position would still compile.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.AppLaunchLoader) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.seltafen.zenvovio.view.BottomNavigationHelper) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (com.seltafen.zenvovio.view.NonSwipeableViewPager) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // The cast fails at runtime if the layout's root is no longer a CoordinatorLayout.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The layout tag was needed only for lookup, so it is cleared once the view is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that calls executeBindings().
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
            // No bit is tested first, because this pass updates nothing; clearing is its only
            // effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
