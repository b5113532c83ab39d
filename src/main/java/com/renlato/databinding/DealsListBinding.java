/*
 * Binds a swipe-refresh list screen. Its FrameLayout root holds a progress bar, a refresh
 * container with an active-cards section, redeem texts and a deals text, an empty_view include,
 * and a NestedScrollView that includes error_view. The constructor maps thirteen slots, registers
 * both included bindings as children and schedules a first pass. Invalidation, pending checks and
 * binding passes each go to the error child and then to the empty child. The screen itself binds
 * no values.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealsListBinding extends SwipeRefreshListBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mScrollView;
    @Nullable
    private final ProfileHeaderBinding2 mErrorView;
    @Nullable
    private final SimpleTextContainerBinding mEmptyView;

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root, directly includes empty_view, whose binding goes in slot 3. Slot 1,
        // the scroll view, includes error_view, whose binding goes in slot 2.
        sIncludes.setIncludes(0
            , new String[]{"empty_view"}
            , new int[]{3}
            , new int[]{R.layout.empty_view});
        sIncludes.setIncludes(1
            , new String[]{"error_view"}
            , new int[]{2}
            , new int[]{R.layout.error_view});
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar , 4);
        sViewsWithIds.put(R.id.swipe_container , 5);
        sViewsWithIds.put(R.id.active_cards_layout , 6);
        sViewsWithIds.put(R.id.no_active_coupon_text , 7);
        sViewsWithIds.put(R.id.active_recycler , 8);
        sViewsWithIds.put(R.id.redeem_container , 9);
        sViewsWithIds.put(R.id.redeem_title , 10);
        sViewsWithIds.put(R.id.redeem_text , 11);
        sViewsWithIds.put(R.id.deals , 12);
    }


    public DealsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DealsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (FrameLayout) bindings[0]
            , (TypefacedTextView) bindings[12]
            , (TypefacedTextView) bindings[7]
            , (ProgressBar) bindings[4]
            , (LinearLayout) bindings[9]
            , (TypefacedTextView) bindings[11]
            , (TypefacedTextView) bindings[10]
            , (SwipeRefreshLayout) bindings[5]
            );
        this.listContainer.setTag(null);
        // mapBindings has already created the child bindings. Casting them and calling
        // setContainedBinding links each one to this binding, so its rebinds go through here.
        this.mEmptyView = (SimpleTextContainerBinding) bindings[3];
        setContainedBinding(this.mEmptyView);
        this.mScrollView = (NestedScrollView) bindings[1];
        this.mScrollView.setTag(null);
        this.mErrorView = (ProfileHeaderBinding2) bindings[2];
        setContainedBinding(this.mErrorView);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mErrorView.invalidateAll();
        mEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mErrorView.hasPendingBindings()) {
            return true;
        }
        if (mEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared, because this layout has no expressions of its own. The
        // children then run their pending bindings in this pass, the error view first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mErrorView);
        ViewDataBinding.executeBindingsOn(mEmptyView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id reports success and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
