/*
 * Binds a form whose NestedScrollView root holds a header container, a code input, a partner
 * spinner with its titles, info and error texts, a progress bar, and an included error_view layout
 * with its own binding. The constructor maps thirteen slots, registers the included binding as a
 * child and schedules a first pass. Invalidation, pending checks and binding passes are each
 * forwarded to the child. The first pass after a full invalidation also sets up the speech icon on
 * the code input.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.FragmentContainerView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CouponCodeBinding extends ReservationFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mScrollView;
    @Nullable
    private final ProfileHeaderBinding2 mErrorView;

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 includes the error_view layout, and that layout's binding goes into
        // slot 3. Slots 4 to 12 are the id views below, and slots 0 to 2 are found through their
        // marker tags.
        sIncludes.setIncludes(1
            , new String[]{"error_view"}
            , new int[]{3}
            , new int[]{R.layout.error_view});
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar , 4);
        sViewsWithIds.put(R.id.viewContainer , 5);
        sViewsWithIds.put(R.id.linearLayout7 , 6);
        sViewsWithIds.put(R.id.spinnerTitle , 7);
        sViewsWithIds.put(R.id.spinnerParent , 8);
        sViewsWithIds.put(R.id.spinner_partner , 9);
        sViewsWithIds.put(R.id.codeTitle , 10);
        sViewsWithIds.put(R.id.info , 11);
        sViewsWithIds.put(R.id.errorCouponCode , 12);
    }


    public CouponCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CouponCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[10]
            , (FragmentContainerView) bindings[1]
            , (TypefacedTextView) bindings[12]
            , (TypefacedEditText) bindings[2]
            , (TypefacedTextView) bindings[11]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[4]
            , (RelativeLayout) bindings[8]
            , (AppCompatSpinner) bindings[9]
            , (TypefacedTextView) bindings[7]
            , (LinearLayout) bindings[5]
            );
        this.headerView.setTag(null);
        this.codeInput.setTag(null);
        this.mScrollView = (NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mErrorView = (ProfileHeaderBinding2) bindings[3];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding rather than scheduled separately.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags under the lock. An invalidation arriving during
            // this pass therefore sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll. The speech icon is therefore set up on the first
        // pass and after each full invalidation, but not on a pass run only for the child.
        if ((dirtyFlags & 0x1L) != 0) {
                TypefacedEditText.setupSpeechIcon(this.codeInput, true);
        }
        // Runs the child's pending bindings within this pass, so both layouts update together.
        ViewDataBinding.executeBindingsOn(mErrorView);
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
