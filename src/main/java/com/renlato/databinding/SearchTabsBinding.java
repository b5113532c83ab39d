/*
 * Binds the search tabs bottom sheet. mapBindings fills ten slots: the root ConstraintLayout at
 * slot 0 and nine views found by id at slots 1 to 9. The private constructor passes them to the
 * superclass in that class's own parameter order. No variables or includes are bound, so the dirty
 * flags only record that a pass is due, and executeBindings just clears them.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public class SearchTabsBinding extends FragmentRestaurantOfferBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with all bits set, then replaced by 1 through invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public SearchTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SearchTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: clear_search (slot 8) comes first, then
        // ed_search (7), left_guides (1), pager (9), the root (0), right_guides (2), search_bg
        // (6), tabLayout (5), title (3) and top_divider (4).
        super(bindingComponent, root, 0, (ImageView)bindings[8], (TypefacedEditText)bindings[7], (androidx.constraintlayout.widget.Guideline)bindings[1], (ViewPager2)bindings[9], (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], (androidx.constraintlayout.widget.Guideline)bindings[2], View.class.cast(bindings[6]), (TabLayout)bindings[5], (TypefacedTextView)bindings[3], View.class.cast(bindings[4]));
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Null because the layout has no include tags.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.left_guides, 1);
        VIEWS_WITH_IDS.put(R.id.right_guides, 2);
        VIEWS_WITH_IDS.put(R.id.title, 3);
        VIEWS_WITH_IDS.put(R.id.top_divider, 4);
        VIEWS_WITH_IDS.put(R.id.tabLayout, 5);
        VIEWS_WITH_IDS.put(R.id.search_bg, 6);
        VIEWS_WITH_IDS.put(R.id.ed_search, 7);
        VIEWS_WITH_IDS.put(R.id.clear_search, 8);
        VIEWS_WITH_IDS.put(R.id.pager, 9);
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
