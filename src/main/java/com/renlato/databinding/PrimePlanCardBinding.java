/*
 * Concrete binding for a prime plan card with 19 slots. Slot 0 is the root, and slots 1 to 3 have
 * no id entry, so they are located by binding tag. Slots 4 to 18 are found through the id table
 * and passed with the tagged views to the parent constructor. On each full rebind, executeBindings
 * applies fixed drawable-height styling through TypefacedTextView helpers to the subtitle, title
 * and offer text views. It binds no variables.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimePlanCardBinding extends DetailCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are absent from this table because mapBindings finds those views by their
        // binding tags.
        viewsWithIds.put(R.id.guide_start, 4);
        viewsWithIds.put(R.id.guide_end, 5);
        viewsWithIds.put(R.id.detail_bg, 6);
        viewsWithIds.put(R.id.grey_bg, 7);
        viewsWithIds.put(R.id.view3, 8);
        viewsWithIds.put(R.id.extend_btn_bg, 9);
        viewsWithIds.put(R.id.savings_text, 10);
        viewsWithIds.put(R.id.savings_amt, 11);
        viewsWithIds.put(R.id.barrier, 12);
        viewsWithIds.put(R.id.name, 13);
        viewsWithIds.put(R.id.prime_icon, 14);
        viewsWithIds.put(R.id.duration, 15);
        viewsWithIds.put(R.id.savings_text_prime, 16);
        viewsWithIds.put(R.id.plan_name, 17);
        viewsWithIds.put(R.id.prime_savings_group, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PrimePlanCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slots 0 through 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    private PrimePlanCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not slot order, so slot 12 comes first, then
        // slot 6. Each cast must match the view type declared in the layout for that id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags on the tagged text views once mapping has used them.
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerText.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first styling pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is copied and cleared under the lock, so an invalidateAll that arrives mid-pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 is the only bit in use. It is set after invalidateAll, and also by the initial
        // all-ones value.
        if ((dirtyFlags & 0x1L) != 0) {
            // All three calls pass constant arguments, so every pass applies the same styling.
            TypefacedTextView.setDrawableHeightAsTextWithBlackColor(this.subtitleText, 0);
            TypefacedTextView.setDrawableHeightAsTextNColor(this.titleText, 2);
            TypefacedTextView.setDrawableHeightAsText(this.offerText, 0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change schedules a rebind.
        return false;
    }
}
