package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class TextPairBindingImpl extends TitleSubtitleBinding2  {


    private static final androidx.databinding.e_2.i_2 includes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map here, yet slots 1 and 2 are still read below.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TextPairBindingImpl(androidx.databinding.b_2 bindingComponent, View root) {
        // 3 slots: the root at 0, titleText at 1 and subtitleText at 2.
        this(bindingComponent, root, androidx.databinding.e_2.y(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private TextPairBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        E(root);
        v();
    }

    @Override
    protected void k() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a v() arriving meanwhile leaves a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only v() ever sets bit 0x1, so the drawable setup reruns once per v() call.
        if ((dirtyFlags & 0x1L) != 0) {
                TypefacedTextView.setDrawableHeightLargerToTextNColor(titleText, 2);
                TypefacedTextView.setDrawableHeightLargerToTextNColor(subtitleText, 2);
        }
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
    public void v() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        B();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
