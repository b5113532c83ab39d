/*
 * Binds the home screen: a ConstraintLayout root with a pager, a header with location, profile and
 * prime views, a search field, tabs, snackbar groups, a Compose host, loaders and three included
 * layouts. The constructor maps 31 slots, registers each included binding as a child, and
 * invalidates both itself and the children. executeBindings applies one text-view setting when bit
 * 0x10 is dirty and then always runs the three children, while hasPendingBindings reports pending
 * work if this binding or any child has some.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.NonSwipeableViewPager;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public class HomeBinding extends ExplorePagerFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 31 matches the slot count given to mapBindings; setIncludes on slot 0 says the root
        // directly contains error_view, empty_view and home_rating_snackbar, whose bindings go
        // into slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[] { "error_view", "empty_view", "home_rating_snackbar" }, new int[] { 2, 3, 4 }, new int[] { R.layout.error_view, R.layout.empty_view, R.layout.home_rating_snackbar });
        // Ids start at 5 because slots 0 to 4 hold the root, one view not in this map (filled by
        // mapBindings from its binding tag) and the three includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.headerBg, 6);
        sViewsWithIds.put(R.id.loc_icon, 7);
        sViewsWithIds.put(R.id.location_container, 8);
        sViewsWithIds.put(R.id.your_location_txt, 9);
        sViewsWithIds.put(R.id.tv_location, 10);
        sViewsWithIds.put(R.id.locationBarrier, 11);
        sViewsWithIds.put(R.id.bePrimeImage, 12);
        sViewsWithIds.put(R.id.bePrimeLottie, 13);
        sViewsWithIds.put(R.id.profileViewParent, 14);
        sViewsWithIds.put(R.id.profile_text, 15);
        sViewsWithIds.put(R.id.profileImage, 16);
        sViewsWithIds.put(R.id.card_icon, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.edSearch, 19);
        sViewsWithIds.put(R.id.scanIcon, 20);
        sViewsWithIds.put(R.id.tabLayout, 21);
        sViewsWithIds.put(R.id.barrierPagerDivider, 22);
        sViewsWithIds.put(R.id.snackBarRvGroup, 23);
        sViewsWithIds.put(R.id.ratingSnackbarGroup, 24);
        sViewsWithIds.put(R.id.shadowBg, 25);
        sViewsWithIds.put(R.id.ratingShadow, 26);
        sViewsWithIds.put(R.id.homeBookingRecyclerView, 27);
        sViewsWithIds.put(R.id.composeDialogHost, 28);
        sViewsWithIds.put(R.id.animationLoader, 29);
        sViewsWithIds.put(R.id.progress_bar, 30);
    }


    private long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the superclass's parameter order, not slot order, and the three include
        // slots arrive as binding objects rather than views.
        super(bindingComponent, root, 3
            , (View) bindings[29]
            , (Barrier) bindings[18]
            , (View) bindings[22]
            , (ImageView) bindings[12]
            , (LottieAnimationView) bindings[13]
            , (ImageView) bindings[17]
            , (ComposeView) bindings[28]
            , (TypefacedTextView) bindings[1]
            , (TypefacedTextView) bindings[19]
            , (SimpleTextContainerBinding) bindings[3]
            , (ProfileHeaderBinding2) bindings[2]
            , (View) bindings[6]
            , (RecyclerView) bindings[27]
            , (ImageView) bindings[7]
            , (Barrier) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (NonSwipeableViewPager) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[16]
            , (TypefacedTextView) bindings[15]
            , (ConstraintLayout) bindings[14]
            , (ProgressBar) bindings[30]
            , (View) bindings[26]
            , (RatingProgressBinding) bindings[4]
            , (Group) bindings[24]
            , (ImageView) bindings[20]
            , (View) bindings[25]
            , (Group) bindings[23]
            , (TabLayout) bindings[21]
            , (TypefacedTextView) bindings[10]
            , (TypefacedTextView) bindings[9]
            );
        this.titleText.setTag(null);
        // Registering each include as a contained binding makes the child forward its rebind
        // requests to this binding, so parent and children update in one pass.
        setContainedBinding(headerInclude);
        setContainedBinding(bottomInclude);
        this.footerLayout.setTag(null);
        setContainedBinding(sectionInclude);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, as invalidateAll does, so dirtiness raised during the
        // update is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x10, so this call runs after a full invalidation, including the
        // one in the constructor, and is skipped on other passes.
        if ((dirtyFlags & 0x10L) != 0) {
            TypefacedTextView.setDrawableHeightLargerToText(this.titleText, 0);
        }
        // Children run on every pass, whatever this binding's own bits are.
        ViewDataBinding.executeBindingsOn(bottomInclude);
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(sectionInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flags, so pending work in any of the three
        // includes keeps the screen reported as pending.
        if (bottomInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (sectionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated before the single requestRebind, so the one pass scheduled here
        // picks up their updates as well.
        bottomInclude.invalidateAll();
        headerInclude.invalidateAll();
        sectionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing; executeBindings reads no variables in this
        // layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
