/*
 * Binds a layout of text, edit, image, guideline and plain views. mapBindings fills a 20-slot
 * array from the root, 18 id-mapped views and one tagged view in slot 1, and the private
 * constructor passes all 20 to the parent in the parent's parameter order. The only behaviour is
 * in executeBindings, which applies TypefacedTextView.setDrawableColorAsTextColor to
 * saveButtonText whenever the single dirty bit is set. invalidateAll sets that bit and
 * requestRebind schedules the pass, so the call runs once after construction and once after each
 * later invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CardDigitsBinding extends AddCreditCardSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 2 to 19 are located by id. Slot 1 has no entry here, so mapBindings finds that
        // view through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.top_divider, 4);
        sViewsWithIds.put(R.id.enterText, 5);
        sViewsWithIds.put(R.id.starsText, 6);
        sViewsWithIds.put(R.id.cardDigitsET, 7);
        sViewsWithIds.put(R.id.underline, 8);
        sViewsWithIds.put(R.id.error, 9);
        sViewsWithIds.put(R.id.greyBg, 10);
        sViewsWithIds.put(R.id.help_title, 11);
        sViewsWithIds.put(R.id.help_text, 12);
        sViewsWithIds.put(R.id.chat, 13);
        sViewsWithIds.put(R.id.call, 14);
        sViewsWithIds.put(R.id.bottomHelper, 15);
        sViewsWithIds.put(R.id.button_bg, 16);
        sViewsWithIds.put(R.id.button_inner_bg, 17);
        sViewsWithIds.put(R.id.button_tv, 18);
        sViewsWithIds.put(R.id.shadow, 19);
    }

    public CardDigitsBinding(DataBindingComponent bindingComponent, View root) {
        // 20 must be the highest slot index plus one, or the bindings[19] lookup in the private
        // constructor runs off the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CardDigitsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[15]
                , (View) bindings[16]
                , (View) bindings[17]
                , (TypefacedTextView) bindings[18]
                , (ImageView) bindings[14]
                , (TypefacedEditText) bindings[7]
                , (ImageView) bindings[13]
                , (Guideline) bindings[3]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[9]
                , (View) bindings[10]
                , (TypefacedTextView) bindings[12]
                , (TypefacedTextView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[19]
                , (TypefacedTextView) bindings[6]
                , (Guideline) bindings[2]
                , (TypefacedTextView) bindings[1]
                , (View) bindings[4]
                , (View) bindings[8]
                );
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings matched on. This runs after the parent constructor has
        // assigned rootLayout and saveButtonText, so both fields are set by now.
        this.rootLayout.setTag(null);
        this.saveButtonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. An invalidateAll arriving during this
        // pass then sets the bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit ever set. This branch runs on every pass that follows an
        // invalidateAll and is skipped when executeBindings runs with nothing pending.
        if ((dirtyFlags & 0x1L) != 0) {
                TypefacedTextView.setDrawableColorAsTextColor(this.saveButtonText, 2);
        }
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
