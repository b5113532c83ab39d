/*
 * Binds a banner card: a ConstraintLayout root holding heading and subheading texts, a plain View,
 * a CardView and a banner image. The constructor maps six slots, passes the views to the parent,
 * tags the root with this binding and schedules a first pass. That pass only clears the dirty
 * flag, since no variables or observed fields exist.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PromoCardBinding extends ExploreBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {

        // Slots 1 to 5 come from view ids. Slot 0 is the root, found by its marker tag.
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.heading , 1);
        sViewsWithIds.put(R.id.subheading , 2);
        sViewsWithIds.put(R.id.marginView , 3);
        sViewsWithIds.put(R.id.card , 4);
        sViewsWithIds.put(R.id.banner , 5);
    }


    public PromoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (CardView) bindings[4]
            , (TypefacedTextView) bindings[1]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[2]
            );
        // Clears the marker tag after mapping, before setRootTag stores this binding on the root.
        this.contentLayout.setTag(null);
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
        // True only between an invalidation and the next executeBindings. There are no child
        // bindings to check.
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
        // There are no observed fields, so a field change never requests a rebind.
        return false;
    }
}
