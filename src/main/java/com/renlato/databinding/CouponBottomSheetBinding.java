/*
 * Binds a bottom-sheet layout of twenty-two views, rooted at a ConstraintLayout, none of which
 * carry binding expressions. The constructor maps each id to a slot, passes the typed views to the
 * parent class in the parent's parameter order, and marks the binding dirty. executeBindings only
 * clears that mark, so after the first pass hasPendingBindings stays false until invalidateAll
 * runs again, and no view is ever changed by a rebind.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CouponBottomSheetBinding extends EliteBenefitDetailsBottomSheetBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids get slots 1 to 21 here; slot 0 is the root ConstraintLayout, which is why mapBindings
     * below is sized 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontalBar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.nestedRv, 4);
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.couponBg, 7);
        sViewsWithIds.put(R.id.couponDescription, 8);
        sViewsWithIds.put(R.id.unlockCouponTv, 9);
        sViewsWithIds.put(R.id.dashedBg, 10);
        sViewsWithIds.put(R.id.couponCode, 11);
        sViewsWithIds.put(R.id.copyIcon, 12);
        sViewsWithIds.put(R.id.validity, 13);
        sViewsWithIds.put(R.id.couponBgBarrier, 14);
        sViewsWithIds.put(R.id.tncTitle, 15);
        sViewsWithIds.put(R.id.tncRv, 16);
        sViewsWithIds.put(R.id.barrier_view, 17);
        sViewsWithIds.put(R.id.continueBtn, 18);
        sViewsWithIds.put(R.id.footerTv, 19);
        sViewsWithIds.put(R.id.progressParent, 20);
        sViewsWithIds.put(R.id.progress_bar, 21);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CouponBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CouponBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order, so each cast must
        // match the slot its id was given. For example, continueBtn sits in slot 18 and is passed
        // third, and progress_bar sits in slot 21 and is passed fifteenth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (TypefacedTextView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (TypefacedTextView) bindings[11]
            , (TypefacedTextView) bindings[8]
            , (View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (TypefacedTextView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (TypefacedTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (TypefacedTextView) bindings[15]
            , (TypefacedTextView) bindings[9]
            , (TypefacedTextView) bindings[13]
            );
        // Only the root's tag is cleared; the other views were located by id.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit used; executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
