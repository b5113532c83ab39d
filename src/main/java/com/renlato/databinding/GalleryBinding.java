/*
 * Binds a gallery screen layout to CurlViewPagerBinding, including one nested error_view layout
 * whose binding sits in slot 1. The static tables give mapBindings 13 slots: the root at 0, the
 * included binding at 1 and the id-matched views at 2 to 12. The constructor registers the
 * included binding as contained, so invalidateAll, executeBindings and hasPendingBindings each
 * pass through to it after handling this binding's own flag. The superclass call assigns that
 * child before invalidateAll runs, and invalidateAll depends on that order.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.curlview.CurlView;
import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public class GalleryBinding extends CurlViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Size 13 matches the slot count passed to mapBindings. The include is declared under slot
        // 0, the root, and its binding is stored at slot 1, where it is cast to
        // ProfileHeaderBinding2.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, new String[]{"error_view"}, new int[]{1}, new int[]{R.layout.error_view});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.galleryViewPager, 3);
        viewIdMap.put(R.id.curlView, 4);
        viewIdMap.put(R.id.shadow, 5);
        viewIdMap.put(R.id.shadowBottom, 6);
        viewIdMap.put(R.id.bottomShadowBarrier, 7);
        viewIdMap.put(R.id.close, 8);
        viewIdMap.put(R.id.menuCount, 9);
        viewIdMap.put(R.id.tabLayout, 10);
        viewIdMap.put(R.id.recycler_gallery, 11);
        viewIdMap.put(R.id.progress_bar, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public GalleryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private GalleryBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 is the number of observable local fields declared to ViewDataBinding; it decides
        // which dirty bit invalidateAll uses below.
        super(bindingComponent, root, 1,
                (View) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[2],
                (CurlView) bindings[4], (ProfileHeaderBinding2) bindings[1],
                (ViewPager) bindings[3], (TextView) bindings[9], (ProgressBar) bindings[12],
                (RecyclerView) bindings[11], (View) bindings[5], (View) bindings[6],
                (TabLayout) bindings[10]);

        // Makes this binding the child's container, so the child's rebind requests go through this
        // parent instead of being scheduled on their own.
        setContainedBinding(ProfileHeaderBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flag has
        // been cleared.
        ViewDataBinding.executeBindingsOn(ProfileHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after this binding's lock is released; a clean parent still
        // reports pending work when the child has some.
        if (ProfileHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is 1 shifted left by the local field count, so one field gives 2L;
            // hasPendingBindings only tests for nonzero.
            dirtyFlags = 2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        ProfileHeaderBinding.invalidateAll();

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
