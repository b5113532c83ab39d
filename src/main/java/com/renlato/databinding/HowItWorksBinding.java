/*
 * Binds a layout of fifteen id-tagged views under a ConstraintLayout root to the superclass's view
 * fields, with no variables or expressions of its own. mapBindings fills sixteen slots from the id
 * table, and the private constructor casts them and passes them on. A dirty-flag word under the
 * instance lock tracks whether a rebind is pending, and executeBindings only clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class HowItWorksBinding extends ImageStatsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Every bit is set at construction; the constructor's invalidateAll resets it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 follow slot 0, the root; the constructor's argument list refers to views
        // by these numbers.
        sViewsWithIds.put(com.renlato.R.id.how_work_left_line, 1);
        sViewsWithIds.put(com.renlato.R.id.how_work_right_line, 2);
        sViewsWithIds.put(com.renlato.R.id.how_work_heading_tv, 3);
        sViewsWithIds.put(com.renlato.R.id.how_work_bg3, 4);
        sViewsWithIds.put(com.renlato.R.id.circle_bg1, 5);
        sViewsWithIds.put(com.renlato.R.id.count_one, 6);
        sViewsWithIds.put(com.renlato.R.id.verticel_bg1, 7);
        sViewsWithIds.put(com.renlato.R.id.how_work_tv1, 8);
        sViewsWithIds.put(com.renlato.R.id.circle_bg2, 9);
        sViewsWithIds.put(com.renlato.R.id.count_two, 10);
        sViewsWithIds.put(com.renlato.R.id.verticel_bg2, 11);
        sViewsWithIds.put(com.renlato.R.id.how_work_tv2, 12);
        sViewsWithIds.put(com.renlato.R.id.circle_bg3, 13);
        sViewsWithIds.put(com.renlato.R.id.count_three, 14);
        sViewsWithIds.put(com.renlato.R.id.how_work_tv3, 15);
    }

    public HowItWorksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 16 is one more than the highest slot, 15.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HowItWorksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable is registered and onFieldChange is never reached.
        // Argument order is the superclass parameter order; for example, slots 5, 9 and 13 come
        // first, all cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (android.view.View) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass; with no expressions, the pass only resets the flags.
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
        // The lock makes the cleared value visible to hasPendingBindings on other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
