/*
 * Binds a search listing screen to the fields of ToolbarRestaurantBinding; the screen is built
 * around a CollapsingToolbarLayout with one included header layout and two included icon layouts.
 * Each boolean setter stores its value, sets one bit in dirtyFlags, notifies observers and
 * requests a rebind. executeBindings then reads a snapshot of those bits and pushes the matching
 * visibility and expanded states to the collapsing toolbar and the included bindings. The nested
 * bindings are invalidated, checked for pending work and executed together with this one, after
 * its own updates.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ListingSearchBinding extends ToolbarRestaurantBinding {

    /**
     * The root (slot 0) includes the header banner at slot 2, and the LinearLayout at slot 1
     * includes the filter and sort icons at slots 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Bits are 0x10 showLeftLayout, 0x20 showHeader, 0x100 showClose, 0x200 showImage and 0x400
     * full invalidation. Bits 0x40 and 0x80 appear in masks for showRecyclerView and showTitle,
     * but no setter here sets them, so those values apply only on a full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"new_header_banner_listing"}, new int[]{2},
                new int[]{R.layout.new_header_banner_listing});
        sIncludes.setIncludes(1,
                new String[]{
                        "filter_icon",
                        "sort_icon"},
                new int[]{3, 4},
                new int[]{R.layout.filter_icon,
                        R.layout.sort_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.location_container, 8);
        sViewsWithIds.put(R.id.location_text, 9);
        sViewsWithIds.put(R.id.tv_location, 10);
        sViewsWithIds.put(R.id.ed_search, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.selected_date_time_guests, 13);
        sViewsWithIds.put(R.id.smart_filter_recycler, 14);
    }

    public ListingSearchBinding(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots: the root, the LinearLayout, three included layouts and ten views found by
        // id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private ListingSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass parameter order; slots 2, 3 and 4 arrive as binding
        // objects for the included layouts rather than as views.
        super(bindingComponent, view, 3, (ImageView) bindings[7]
                , (ConstraintLayout) bindings[6], (LinearLayout) bindings[1]
                , (ImageView) bindings[11],
                (ExpandableTextBinding) bindings[3], (ImageCardBinding) bindings[2], (LinearLayout) bindings[12]
                , (LinearLayout) bindings[8], (TypefacedTextView) bindings[9], (TypefacedTextView) bindings[13]
                , (RecyclerView) bindings[14], (ToggleTextBaseBinding) bindings[4], (Toolbar) bindings[5]
                , (TypefacedTextView) bindings[10]);
        this.headerLayout.setTag(null);
        // Registers the included bindings as children of this binding before the first
        // invalidateAll reaches them.
        setContainedBinding(this.includeOne);
        setContainedBinding(this.includeTwo);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[0];
        this.collapsingToolbar.setTag(null);
        setContainedBinding(this.includeToolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setShowRightLayout(boolean value) {
        // Only stores the value; no dirty bit, notification or rebind follows, and executeBindings
        // never reads showRightLayout.
        this.showRightLayout = value;
    }

    @Override
    public void setShowClose(boolean value) {
        // Sets bit 0x100 and notifies property id 22, the same id setVariable routes here; the new
        // value reaches the views on the next binding pass, not immediately.
        this.showClose = value;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setShowHeader(boolean value) {
        this.showHeader = value;
        synchronized (this) {
            // Bit 0x20 drives only the collapsing toolbar's visibility.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setShowImage(boolean value) {
        this.showImage = value;
        synchronized (this) {
            // Bit 0x200 drives only the visibility of includeToolbar's root.
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setShowLeftLayout(boolean value) {
        this.showLeftLayout = value;
        synchronized (this) {
            // Bit 0x10 shares the filter visibility computation with showClose.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value is read on each pass even when its bit is clear; the masks below decide
        // which values reach the views.
        boolean filterHidden = this.showLeftLayout;
        boolean toolbarHidden = this.showHeader;
        boolean filterExpanded = this.showRecyclerView;
        boolean sortExpanded = this.showTitle;
        boolean filterDisabled = this.showClose;
        boolean sortHidden = this.showImage;
        int filterVisibility = 0;
        // Example: after setShowHeader(true) alone the snapshot is 0x20, which matches 0x420, so
        // toolbarVisibility is 8 (View.GONE) and the collapsing toolbar is hidden; with showHeader
        // false it is 0 (View.VISIBLE).
        int toolbarVisibility =
                ((dirtyFlags & 0x420) != 0) ? toolbarHidden ? 8 : 0
                        : 0;
        // Only bits 0x200 or 0x400 recompute this; otherwise it stays 0, which is never applied
        // because the matching setVisibility call uses the same mask.
        int sortVisibility =
                ((dirtyFlags & 0x600) != 0) ? sortHidden ? 8 : 0
                        : 0;
        // Example: setShowClose(true) with showLeftLayout false leaves bits 0x100, matching 0x510,
        // so filterVisibility becomes 8 and includeOne's root is hidden.
        if ((dirtyFlags & 0x510) != 0) {
            // hidden (GONE) when either flag is set
            filterVisibility = (filterHidden || filterDisabled) ? 8 : 0;
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.includeOne.getRoot().setVisibility(filterVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.includeOne.setExpanded(filterExpanded);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.collapsingToolbar.setVisibility(toolbarVisibility);
        }
        if ((dirtyFlags & 0x600) != 0) {
            this.includeToolbar.getRoot().setVisibility(sortVisibility);
        }
        if ((dirtyFlags & 0x480) != 0) {
            this.includeToolbar.setExpanded(sortExpanded);
        }
        // Nested bindings run after this binding's own changes, so their pass picks up the
        // expanded values just set on them.
        executeBindingsOn(this.includeTwo);
        executeBindingsOn(this.includeOne);
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its three included bindings has dirty
        // flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTwo.hasPendingBindings()) {
            return true;
        }
        if (this.includeOne.hasPendingBindings()) {
            return true;
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x400, which every mask in executeBindings includes, so a
            // full pass recomputes all visibility and expanded states.
            dirtyFlags = 0x400L;
        }
        this.includeTwo.invalidateAll();
        this.includeOne.invalidateAll();
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 22, 25, 30 and 31 are cast to boolean, so a non-Boolean value throws
        // ClassCastException and null throws NullPointerException on unboxing; any other id
        // returns false.
        if (22 == variableId) {
            setShowClose((boolean) variable);
        } else if (25 == variableId) {
            setShowHeader((boolean) variable);
        } else if (30 == variableId) {
            setShowImage((boolean) variable);
        } else if (31 == variableId) {
            setShowLeftLayout((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
