/*
 * Binds a layout with an image, two guidelines, a text container, a title and a description to the
 * fields of GuidelineSectionBinding. mapBindings fills seven slots from the root. The private
 * constructor casts them into the superclass and keeps slot 0 in its own rootLayout field.
 * invalidateAll then marks one pending pass, which executeBindings clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OnboardingSlideBindingImpl extends GuidelineSectionBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Six ids at slots 1 to 6 plus the root at slot 0 make the seven slots requested from
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.imageView, 1);
        viewsWithIds.put(R.id.leftGuideline, 2);
        viewsWithIds.put(R.id.rightGuideline, 3);
        viewsWithIds.put(R.id.textParent, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.description, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public OnboardingSlideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private OnboardingSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Description from slot 6 is passed first and title from slot 5 last, following the
        // superclass parameter order; both are TypefacedTextView, so swapping them compiles
        // silently.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[6]
            , (ImageView) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TypefacedTextView) bindings[5]
            );
        // The root from slot 0 is kept here rather than passed up; its tag is cleared once
        // mapBindings has used it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
