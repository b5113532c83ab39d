/*
 * Binds a restaurant detail screen that nests three included layouts: an error view in slot 3 and
 * two sub-layouts in slots 4 and 5. It has no expressions of its own, and its work is to keep
 * those children in step with it. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own flags first, then forward to all three children. The public
 * constructor maps thirty slots using both the include table and the ID table. The private one
 * registers each child with setContainedBinding, and the closing invalidateAll marks this binding
 * and every child dirty.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class RestaurantDetailBindingImpl extends FragRestaurantDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per slot, 30 in all, and setIncludes attaches includes
        // to their parent slot. Slot 1 holds error_view in slot 3, and slot 2 holds
        // rest_sample_bill and restaurant_info_sub in slots 4 and 5; names, slots and layouts must
        // line up index by index.
        sIncludes = new IncludedLayouts(30);
        sIncludes.setIncludes(1
            , new String[] {"error_view"}
            , new int[] {3}
            , new int[] {R.layout.error_view});
        sIncludes.setIncludes(2
            , new String[] {"rest_sample_bill", "restaurant_info_sub"}
            , new int[] {4, 5}
            , new int[] {R.layout.rest_sample_bill,
                R.layout.restaurant_info_sub});
        // The ID-mapped views take slots 6 to 29, after the root, the two parent layouts and the
        // three includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideline, 6);
        sViewsWithIds.put(R.id.rightGuideline, 7);
        sViewsWithIds.put(R.id.networkSpeedText, 8);
        sViewsWithIds.put(R.id.deal_fragment_container, 9);
        sViewsWithIds.put(R.id.sampleBillTitle, 10);
        sViewsWithIds.put(R.id.menuTitle, 11);
        sViewsWithIds.put(R.id.menuSubTitle, 12);
        sViewsWithIds.put(R.id.menuRV, 13);
        sViewsWithIds.put(R.id.dishesTitle, 14);
        sViewsWithIds.put(R.id.recommDishesContainer, 15);
        sViewsWithIds.put(R.id.linkedEventsInclude, 16);
        sViewsWithIds.put(R.id.restInfoTitle, 17);
        sViewsWithIds.put(R.id.featureTitle, 18);
        sViewsWithIds.put(R.id.featureRV, 19);
        sViewsWithIds.put(R.id.viewAllFeatureLine, 20);
        sViewsWithIds.put(R.id.viewAllFeature, 21);
        sViewsWithIds.put(R.id.reviewContainer, 22);
        sViewsWithIds.put(R.id.awardTitle, 23);
        sViewsWithIds.put(R.id.awardRV, 24);
        sViewsWithIds.put(R.id.similarResTitle, 25);
        sViewsWithIds.put(R.id.similarResRV, 26);
        sViewsWithIds.put(R.id.sameLocationListTitle, 27);
        sViewsWithIds.put(R.id.sameLocationListRV, 28);
        sViewsWithIds.put(R.id.progress_bar, 29);
    }
    /**
     * Slot 1 is the parent of the error view include, held here because the base constructor takes
     * no view for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout13;
    /**
     * The child binding for the error_view include in slot 3, held here rather than in the base
     * class.
     */
    @NonNull
    private final ProfileHeaderBinding2 errorViewBinding;

    public RestaurantDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot, 29, plus one, and matches the size of the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RestaurantDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here sets how many observable local fields the base class tracks; this
        // class never reports a change for any of them.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
            , (com.renlato.databinding.DetailsPanelBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[29]
            , (com.nex3z.flowlayout.FlowLayout) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
            , (com.renlato.databinding.DetailRowsBinding) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // setContainedBinding makes this binding the container of the child, so the child's rebind
        // requests are routed through this binding's passes.
        setContainedBinding(this.restaurantInfo);
        this.rootLayout13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout13.setTag(null);
        // Slot 3 was filled by mapping the error_view include, so it holds a child binding rather
        // than a plain view.
        this.errorViewBinding = (com.renlato.databinding.ProfileHeaderBinding2) bindings[3];
        setContainedBinding(this.errorViewBinding);
        this.scrollView.setTag(null);
        setContainedBinding(this.discountCalculator);
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here; each child is then invalidated as well, so a full
                // rebind reaches every include.
                mDirtyFlags = 0x4L;
        }
        errorViewBinding.invalidateAll();
        discountCalculator.invalidateAll();
        restaurantInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order, and the first one with work returns true at once, so
        // later children are not asked.
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        if (discountCalculator.hasPendingBindings()) {
            return true;
        }
        if (restaurantInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only this binding's own bit is cleared here, since all bound content lives in the
            // children.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work now, in the order: error view, then
        // discountCalculator, then restaurantInfo.
        executeBindingsOn(errorViewBinding);
        executeBindingsOn(discountCalculator);
        executeBindingsOn(restaurantInfo);
    }

    // Bits of bindings still to run; all set until the first bind.
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
