package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import com.renlato.R;

/**
 * Binds the Lottie success view. k() updates no views, so it only resets flags.
 */
public class SuccessViewBindingImpl extends LottieStatusBinding {

    private static final e_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.successLottie, 1);
        sViewsWithIds.put(R.id.thankyou, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.successBtn, 4);
    }
    /**
     * The slot-0 root, kept here because it is not passed to super.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SuccessViewBindingImpl(androidx.databinding.b_2 bindingComponent, View root) {
        // 5 slots: slot 0 plus IDs 1 to 4.
        this(bindingComponent, root, e_2.y(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SuccessViewBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        // Order is positional. Three of these are TypefacedTextViews, so swapping them still
        // compiles.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        E(root);
        v();
    }

    @Override
    public void v() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void k() {
        // Resets the flags so t() reports false until the next v().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
