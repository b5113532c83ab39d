/*
 * Binds a card layout that has a root, one text view found by its tag and eight views found by id.
 * The constructor maps the views and invalidates. The only expression, run on full invalidation,
 * calls TypefacedTextView.setDrawableHeightAsText on titleText with the argument 2. No variables
 * are accepted and no fields are observed, so that call repeats only when invalidateAll runs
 * again.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class ResumeBookingCardBinding extends HomeBookingDetailsSnackbarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids start at slot 2 because slot 1 is taken by the view located by its tag rather than
        // by id.
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.restImageCard, 3);
        sViewsWithIds.put(R.id.restImage, 4);
        sViewsWithIds.put(R.id.bookingState, 5);
        sViewsWithIds.put(R.id.details, 6);
        sViewsWithIds.put(R.id.resumeBookingText, 7);
        sViewsWithIds.put(R.id.resumeBtn, 8);
        sViewsWithIds.put(R.id.closeBtn, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ResumeBookingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: root, titleText, and ids 2 to 9.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ResumeBookingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor, not slot order. bindings[1] is the
        // tag-found view, passed as the seventh argument.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.CustomBackground) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The tags that located the root and titleText are cleared once both are held in fields.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x1, the bit that executeBindings tests, replacing the starting all-ones
            // mask.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so an invalidation during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit after construction, so the call below does not rerun on
        // any other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.titleText, 2);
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
