package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;
import androidx.databinding.e_2;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public class HeaderPagerBinding extends ViewPagerTabBinding {

    private static final i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry, yet the constructor still reads them as the root and
        // titleText.
        sViewsWithIds.put(R.id.headerBg, 2);
        sViewsWithIds.put(R.id.backIcon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }

    public HeaderPagerBinding(b_2 bindingComponent, View root) {
        this(bindingComponent, root, e_2.y(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HeaderPagerBinding(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[1]
                , (ImageView) bindings[3]
                , (View) bindings[2]
                , (ViewPager) bindings[6]
                , (TabLayout) bindings[5]
                , (TypefacedTextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        E(root);
        v();
    }

    /**
     * Sets 0x1, the bit k() tests before touching titleText.
     */
    @Override
    public void v() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied and cleared in one locked step, so a v() arriving after the copy keeps its
     * bit for the next pass. The titleText call runs only when 0x1 is set, which means once after
     * each v().
     */
    @Override
    protected void k() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableColorAsTextColor(this.titleText, 0);
        }
    }

}
