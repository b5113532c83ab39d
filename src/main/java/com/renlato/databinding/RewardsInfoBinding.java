/*
 * Binds a card layout of a logo, a heading, several texts and two guidelines to the inherited
 * binding fields. The root CardView is kept in this class rather than passed to the superclass.
 * Binding has no variables, so a rebind only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class RewardsInfoBinding extends EazyPointHowRedeemItemsBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight ids take slots 1 to 8 after the root in slot 0, so mapBindings is given a size of
        // 9.
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.verticalGuideline, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.heading, 4);
        sViewsWithIds.put(R.id.point_earn, 5);
        sViewsWithIds.put(R.id.full_text, 6);
        sViewsWithIds.put(R.id.know_more, 7);
        sViewsWithIds.put(R.id.actionClick, 8);
    }
    /**
     * The card is needed only to clear its tag, because the superclass receives no reference to
     * it.
     */
    private final androidx.cardview.widget.CardView rootCard;
    private long mDirtyFlags = -1L;

    public RewardsInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RewardsInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slots; for example slot 8 is
        // passed first and slot 2 last. Any change to the layout's ids must keep each cast paired
        // with the right index.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
        );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag data binding used to locate the root card during mapping.
        this.rootCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 1 and requests a rebind, so hasPendingBindings is true
        // until the next executeBindings.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes no view values and only clears the flag.
            mDirtyFlags = 0;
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
