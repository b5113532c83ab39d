/*
 * Binds four TypefacedTextView views and a ConstraintLayout that this class keeps itself.
 * mapBindings fills five slots: the four text slots go to the superclass and slot 0 goes to
 * rootLayout. invalidateAll then schedules a pass. executeBindings only clears mDirtyFlags, so the
 * views keep whatever the layout set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SkipOnboardingBinding extends ReviewSkipDialogBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Ids fill slots 1 to 4. Slot 0 has no entry and holds the ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading, 1);
        sViewsWithIds.put(R.id.subheading, 2);
        sViewsWithIds.put(R.id.dontSkip, 3);
        sViewsWithIds.put(R.id.skip, 4);
    }

    /**
     * Kept here because the superclass constructor receives only the four text views.
     */
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public SkipOnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkipOnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The slot order 3, 1, 4, 2 follows the superclass parameter order. All four views share a
        // type, so a swapped index still compiles but assigns the views to the wrong fields.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[1]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only rootLayout has its tag cleared; the four id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    // No bound expressions; only clears the dirty flags.
    @Override
    protected void executeBindings() {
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
