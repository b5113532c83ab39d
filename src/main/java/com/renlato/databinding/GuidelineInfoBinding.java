/*
 * Concrete binding over AlertBottomSheetBinding for a sheet with an info icon, a heading, a title,
 * a divider, a guideline and a TypefacedTextView button. The root ConstraintLayout is kept in a
 * private field here rather than passed to the base. Construction maps seven slots, clears the
 * tags on the root and the button, and invalidates. executeBindings then calls
 * setDrawableColorAsTextColor on the button with the literal 2 whenever bit 0x1 is set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class GuidelineInfoBinding extends AlertBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Covers slots 2 to 6; slots 0 and 1, the root and the button, come from binding tags, hence
     * the two setTag(null) calls.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.endGuideline, 2);
        viewsWithIds.put(R.id.divider, 3);
        viewsWithIds.put(R.id.infoIcon, 4);
        viewsWithIds.put(R.id.headingTV, 5);
        viewsWithIds.put(R.id.title, 6);
    }
    private long dirtyFlags = -1L;
    /**
     * Slot 0 is not passed to the base constructor, so this class keeps it; it is only used in the
     * constructor to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    public GuidelineInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots because index 6 is the highest used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private GuidelineInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[6]
            , (View) bindings[3]
            , (Guideline) bindings[2]
            , (TypefacedTextView) bindings[5]
            , (ImageView) bindings[4]
            , (TypefacedTextView) bindings[1]
            );
        // Read after super returns; the bindings array is still available here because it is a
        // constructor parameter.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps an invalidation made during binding for the
        // following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Example: after construction the flags are 0x1, so this call runs once; the next
                // pass sees 0 and skips it.
                TypefacedTextView.setDrawableColorAsTextColor(this.button, 2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
