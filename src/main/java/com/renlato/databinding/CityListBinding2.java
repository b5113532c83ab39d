/*
 * Wraps a scrolling city list page that contains a title, search view, auto-location button,
 * RecyclerView, a footer row and an included paging footer layout. The constructor collects ten
 * slots through mapBindings. It keeps the scroll view, page title and footer frame as its own
 * fields and passes the rest, including the footer's binding, to ListSectionBinding. Every pass of
 * executeBindings also executes the footer binding. hasPendingBindings and invalidateAll likewise
 * cover both this binding and the footer, so the two are kept in step.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CityListBinding2 extends ListSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private final TypefacedTextView pageTitle;
    private final FrameLayout mboundView2;
    private long mDirtyFlags;

    static {
        // Ten slots in total. Under the view at slot 2, the layout pagging_footer_view is
        // included, and its binding is placed at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                10);
        sIncludes.setIncludes(
                2, new String[]{"pagging_footer_view"}, new int[]{3}, new int[]{R.layout.pagging_footer_view});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 4. Slots 1 and 2 are not listed here, and mapBindings fills them from
        // the tags on those views.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.footerLL, 5);
        sViewsWithIds.put(R.id.footerBtnDivider, 6);
        sViewsWithIds.put(R.id.button_auto_location, 7);
        sViewsWithIds.put(R.id.search_view, 8);
        sViewsWithIds.put(R.id.cityListRV, 9);
    }

    public CityListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CityListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because of the included footer binding. For that reason, this
        // binding's own rebind flag is 0x2 rather than 0x1.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[9]
                , (View) bindings[6]
                , (LinearLayout) bindings[5]
                , (PagingFooterBinding) bindings[3]

                , (TypefacedTextView) bindings[8]
                , (TypefacedTextView) bindings[4]
        );
        this.mDirtyFlags = -1;
        // Registers the footer binding as contained in this one, so that it is tied to this
        // binding as its parent.
        this.setContainedBinding(this.footerInclude);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.pageTitle = (TypefacedTextView) bindings[1];
        this.pageTitle.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Set only by invalidateAll, including the constructor's call. For example, after
        // invalidateAll the flags are 0x2, so the title is marked selected. A later pass with
        // flags 0 skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            TypefacedTextView.setSelected(this.pageTitle, true);
        }
        // Runs on every pass, whatever the local flags, so the footer's own pending changes are
        // applied together with this binding's.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included footer also counts, even when this binding's own flags are
        // clear.
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // The footer is invalidated before the rebind is requested, so the same pass re-applies
        // it.
        this.footerInclude.invalidateAll();
        this.requestRebind();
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
