/*
 * Finds the root and six id'd views in one mapBindings pass, passes the six to ReviewDialogBinding
 * and keeps the root ConstraintLayout for itself. The public constructor maps the views, and the
 * private one distributes the slots and then calls invalidateAll(), which sets the flag and
 * schedules the first rebind.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding with no bound expressions. executeBindings() only clears the flag, so the views keep what the layout
 * sets.
 */
public class ImageHeadingBindingImpl extends ReviewDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 stays the root, so the ids take slots 1 to 6 in listing order, e.g. R.id.heading
        // goes to slot 3.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.image_bg_view, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.subheading, 4);
        sViewsWithIds.put(R.id.left_btn, 5);
        sViewsWithIds.put(R.id.right_btn, 6);
    }
    // views

    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public ImageHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots cover the root plus the six id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1, so this returns true until the first executeBindings() pass.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this class sets; any nonzero value keeps
                // hasPendingBindings() true until the next executeBindings() pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    private ImageHeadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: heading (3)
        // first, then image (2), the background view (1), the left button (5), the right button
        // (6) and the subheading (4).
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[3]
                , (ImageView) bindings[2]
                , (View) bindings[1]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[6]
                , (TypefacedTextView) bindings[4]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag(root) then links the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
