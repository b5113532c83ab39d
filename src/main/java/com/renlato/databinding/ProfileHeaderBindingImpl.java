/*
 * Binds a layout of an inner container, an image, a profile name, a second image, a mobile number
 * and an edit link to the fields of RestaurantInfoBinding. The private constructor casts seven
 * mapped slots into the superclass, clears the tag of its contentLayout and tags the root with
 * this binding. invalidateAll then marks a pass, which executeBindings clears without setting any
 * view value.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ProfileHeaderBindingImpl extends RestaurantInfoBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slot 0 is the root and the ids fill 1 to 6, so seven slots are mapped.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.layout, 1);
        viewsWithIds.put(R.id.imageView, 2);
        viewsWithIds.put(R.id.profile_name, 3);
        viewsWithIds.put(R.id.prime_image, 4);
        viewsWithIds.put(R.id.mobile_number, 5);
        viewsWithIds.put(R.id.edit_profile, 6);
    }

    private long mDirtyFlags = -1L;

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 0 are both ConstraintLayout and travel third and fifth; swapping them would
        // compile and hand the superclass the wrong container. The image at slot 2 must be a
        // CircleImageView or the cast throws.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[6]
            , (CircleImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TypefacedTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TypefacedTextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing for any id and reports true.
     */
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
