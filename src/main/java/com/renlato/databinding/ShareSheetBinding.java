/*
 * Binds a share sheet inside a NestedScrollView to ReferralSheetBinding's fields, nineteen in all:
 * close and social icons, titles, a share button and several dividers. The root scroll view is
 * slot 0 and is kept here as a private field, because the parent takes only slots 1 to 19. The
 * public constructor maps twenty slots from the view tree. The private one casts and forwards
 * them, then clears the scroll view's tag, records the binding on root and calls invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ShareSheetBinding extends ReferralSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set. The invalidateAll() call at the end of the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.core.widget.NestedScrollView scrollView;

    static {
        // parent is slot 1, the inner ConstraintLayout; slots run in this order to fourthDivider
        // at 19.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.top_background, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.shareBtn, 7);
        sViewsWithIds.put(R.id.shareTv, 8);
        sViewsWithIds.put(R.id.shareIconsParent, 9);
        sViewsWithIds.put(R.id.whatsappIcon, 10);
        sViewsWithIds.put(R.id.twitterIcon, 11);
        sViewsWithIds.put(R.id.instagramIcon, 12);
        sViewsWithIds.put(R.id.telegramIcon, 13);
        sViewsWithIds.put(R.id.othersIcon, 14);
        sViewsWithIds.put(R.id.shareBarrier, 15);
        sViewsWithIds.put(R.id.secondDivider, 16);
        sViewsWithIds.put(R.id.friendsTv, 17);
        sViewsWithIds.put(R.id.thirdDivider, 18);
        sViewsWithIds.put(R.id.fourthDivider, 19);
    }

    public ShareSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root plus nineteen ids. An id mapped past the count would fall outside
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ShareSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters. The close icon (slot 3) comes first, and the five
        // platform icons appear out of slot order: 12, 14, 13, 11, 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        // The cast requires the layout's root element to be a NestedScrollView.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Clears every bit, so hasPendingBindings() reports nothing pending until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writes in executeBindings and invalidateAll.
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

    /**
     * Returns true for any id without storing the value.
     */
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
