package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;

import com.renlato.R;

/**
 * Binds a section card. k() updates no views, so the flag only marks a pending pass.
 */
public class SectionCardBindingImpl extends BookingSectionRowBinding {

    private static final e_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.titleDivider, 4);
        sViewsWithIds.put(R.id.childList, 5);
        sViewsWithIds.put(R.id.seeAllDivider, 6);
        sViewsWithIds.put(R.id.seeAllButton, 7);
    }
    /**
     * The slot-0 card root, kept in this class because it is not passed to super.
     */
    private final androidx.cardview.widget.CardView cardView;

    public SectionCardBindingImpl(androidx.databinding.b_2 bindingComponent, View root) {
        // 8 slots: slot 0 plus IDs 1 to 7.
        this(bindingComponent, root, e_2.y(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SectionCardBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        // Two Guidelines, two Views and two TypefacedTextViews share types here, so swapped
        // positions compile silently.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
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
        // Resets the flags so t() reports false until v() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
