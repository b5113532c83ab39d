/*
 * Maps a listing row into 9 slots for the superclass: two guidelines, a see-all text, a title, a
 * subtitle, a background view, a banner image and a RecyclerView. The superclass also receives the
 * root from slot 0 as rootLayout. There are no includes, variables or observed fields, so a
 * binding pass only clears the single dirty bit that invalidateAll sets.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SeeAllListingBinding extends ExplorePrimeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 8, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.startGuide, 1);
        sViewsWithIds.put(R.id.endGuide, 2);
        sViewsWithIds.put(R.id.seeAll, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
        sViewsWithIds.put(R.id.guideListing, 6);
        sViewsWithIds.put(R.id.bgBanner, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }

    public SeeAllListingBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SeeAllListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so the invalidate flag is 1. The arguments follow the superclass
        // parameter order: slot 7, the banner image, first, then slot 2, the end guideline.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (Guideline) bindings[2]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[8]
            , (TypefacedTextView) bindings[3]
            , (Guideline) bindings[1]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[4]
            );
        // Clears the marker tag mapBindings used on the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 = 1 << 0.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so this flag alone decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists to report a change.
        return false;
    }
}
