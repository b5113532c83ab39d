/*
 * Binds an image gallery layout: a ViewPager, page up and down arrows with current and total
 * counts, a top bar with edit, done, close and title texts, a no-image text, a progress bar, and a
 * bottom caption bar with an edit field and trash icon. The public constructor asks mapBindings
 * for 22 slots: the FragmentContainerView root at 0 and 21 views with ids at 1 to 21. The private
 * constructor passes the 21 child views to the base class and keeps the root. invalidateAll then
 * schedules a rebind whose pass only clears the dirty word, since no view is written from data.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class ImageGalleryBinding extends TabbedPagerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this id table, not the constructor's argument order. For example,
        // R.id.pager is slot 1 but is the fifteenth view passed to the base class, cast to
        // ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.image_number_layout, 2);
        sViewsWithIds.put(R.id.page_down, 3);
        sViewsWithIds.put(R.id.current_image_count, 4);
        sViewsWithIds.put(R.id.total_image_count, 5);
        sViewsWithIds.put(R.id.page_up, 6);
        sViewsWithIds.put(R.id.headerShadow, 7);
        sViewsWithIds.put(R.id.top_layout, 8);
        sViewsWithIds.put(R.id.edit, 9);
        sViewsWithIds.put(R.id.done, 10);
        sViewsWithIds.put(R.id.toolbarTitle, 11);
        sViewsWithIds.put(R.id.toolbarSubtitle, 12);
        sViewsWithIds.put(R.id.countSide, 13);
        sViewsWithIds.put(R.id.count, 14);
        sViewsWithIds.put(R.id.close, 15);
        sViewsWithIds.put(R.id.no_image, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.bottom_layout, 18);
        sViewsWithIds.put(R.id.caption, 19);
        sViewsWithIds.put(R.id.caption_edit, 20);
        // R.id.trash at slot 21 is the highest slot, so mapBindings needs 22.
        sViewsWithIds.put(R.id.trash, 21);
    }
    // views
    @NonNull
    private final com.seltafen.zenvovio.view.FragmentContainerView rootContainer;
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1, and any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ImageGalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ImageGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view type found at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.ProgressBar) bindings[17]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            );
        this.rootContainer = (com.seltafen.zenvovio.view.FragmentContainerView) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root so it
        // can be found from that view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind, so the scheduled pass sees
                // pending work.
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

    @Override
    protected void executeBindings() {
        // No view reads these flags, so the pass only zeroes them.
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
