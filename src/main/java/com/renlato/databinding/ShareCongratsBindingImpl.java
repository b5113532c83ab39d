/*
 * Locates the ScrollView root and fifteen id'd views in one mapBindings pass, hands the fifteen to
 * RestaurantDetailBinding4 and keeps the root for itself. There are no bound expressions.
 * invalidateAll() sets the dirty flag and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is still set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ShareCongratsBindingImpl extends RestaurantDetailBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Ids take slots 1 to 15 in listing order, from R.id.cross_button in slot 1 to R.id.view13
        // in slot 15; slot 0 is the root.
        sViewsWithIds.put(R.id.cross_button, 1);
        sViewsWithIds.put(R.id.image_start_guideline, 2);
        sViewsWithIds.put(R.id.image_end_guideline, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.thanks_text, 7);
        sViewsWithIds.put(R.id.congrats_subtext, 8);
        sViewsWithIds.put(R.id.shareGroup, 9);
        sViewsWithIds.put(R.id.share_heading, 10);
        sViewsWithIds.put(R.id.share_btn, 11);
        sViewsWithIds.put(R.id.uploadGroup, 12);
        sViewsWithIds.put(R.id.upload_heading, 13);
        sViewsWithIds.put(R.id.upload_btn, 14);
        sViewsWithIds.put(R.id.view13, 15);
    }
    // views

    private final ScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public ShareCongratsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots cover the root in slot 0 plus the fifteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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
            // Reads the flag under the same lock that executeBindings() and invalidateAll() write
            // it under; Java does not promise atomic access to a non-volatile long otherwise.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    private ShareCongratsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots are scattered: the subtext
        // in slot 8 comes first and the cross button in slot 1 second. Each cast must match the
        // layout's view type, e.g. the share and upload groups in slots 9 and 12 as LinearLayout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[8]
                , (ImageView) bindings[1]
                , (Guideline) bindings[5]
                , (ImageView) bindings[6]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (TypefacedTextView) bindings[11]
                , (LinearLayout) bindings[9]
                , (TypefacedTextView) bindings[10]
                , (Guideline) bindings[4]
                , (TypefacedTextView) bindings[7]
                , (TypefacedTextView) bindings[14]
                , (LinearLayout) bindings[12]
                , (TypefacedTextView) bindings[13]
                , (View) bindings[15]
                );
        // Slot 0 is the root view given to the public constructor, so the layout root must be a
        // ScrollView for this cast to succeed.
        this.mboundView0 = (ScrollView) bindings[0];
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
