/*
 * Fills PrimeInfoBinding's title and subtitle from the primeData field. With both tables null,
 * mapBindings places the three views in slots 0 to 2, and the constructor passes them to the
 * parent as root layout, title and subtitle. executeBindings walks
 * primeData.activeSubscription.plans.meta, stopping at the first null link. It writes metaText
 * into the title and actionText into the subtitle; both stay null when the chain breaks.
 */
package com.renlato.databinding;

import android.view.View;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PrimeMetaBinding extends PrimeInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    public PrimeMetaBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the title and the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds));
    }
    private PrimeMetaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        // Each of the three mapped views has its marker tag cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation
                // rewrites both texts.
                mDirtyFlags = 0x2L;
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
        // The flags are copied and cleared under the lock, so an invalidation arriving during the
        // pass stays set for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local keeps the whole pass on one object even if the field
        // is replaced meanwhile.
        com.seltafen.zenvovio.model.PrimeData primeData = this.primeData;
        java.lang.String primeDataActiveSubscriptionPlansMetaMetaText = null;
        java.lang.String primeDataActiveSubscriptionPlansMetaActionText = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so both views are
        // written; with flags 0 neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // When primeData is null, both strings stay null and are still passed to the two
                // setters below.
                if (primeData != null) {
                    // read primeData.activeSubscription
                    com.seltafen.zenvovio.model.PrimeData.ActiveSubscription primeDataActiveSubscription = primeData.getActiveSubscription();
                    com.seltafen.zenvovio.model.PrimeData.ActiveSubscription.Plans primeDataActiveSubscriptionPlans = null;
                    com.seltafen.zenvovio.model.PrimeData.ActiveSubscription.Meta primeDataActiveSubscriptionPlansMeta = null;

                    // Each link in the chain is checked separately, so a null subscription leaves
                    // plans and meta null and both texts null.
                    if (primeDataActiveSubscription != null) {
                        // read primeData.activeSubscription.plans
                        primeDataActiveSubscriptionPlans = primeDataActiveSubscription.plans;
                    }
                    if (primeDataActiveSubscriptionPlans != null) {
                        // read primeData.activeSubscription.plans.meta
                        primeDataActiveSubscriptionPlansMeta = primeDataActiveSubscriptionPlans.meta;
                    }

                    // Both texts come from the same meta object, so they are either both read or
                    // both left null.
                    if (primeDataActiveSubscriptionPlansMeta != null) {
                        // read primeData.activeSubscription.plans.meta.metaText
                        primeDataActiveSubscriptionPlansMetaMetaText = primeDataActiveSubscriptionPlansMeta.getMetaText();
                        // read primeData.activeSubscription.plans.meta.actionText
                        primeDataActiveSubscriptionPlansMetaActionText = primeDataActiveSubscriptionPlansMeta.getActionText();
                    }
                }

                // The title goes through TypefacedTextView's static setHtmlText, while the
                // subtitle uses the standard adapter below.
                com.seltafen.zenvovio.view.TypefacedTextView.setHtmlText(this.titleText, primeDataActiveSubscriptionPlansMetaMetaText);
                // TextViewBindingAdapter.setText leaves the view unchanged when the new text
                // equals the current one.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, primeDataActiveSubscriptionPlansMetaActionText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set without assigning primeData, so primeData does not change
        // through this method.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
