/*
 * Binds the card landing layout. The public constructor maps the inflated view tree into a 22-slot
 * array. The private constructor hands those slots to the superclass and registers six included
 * layouts as child bindings. invalidateAll marks this binding's own bit and invalidates every
 * child. executeBindings consumes the bits under a lock, applies the title drawable tint, then
 * runs each child's pending bindings. hasPendingBindings reports work waiting in this object or in
 * any child.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CardLandingBinding2 extends ScrollableContentBinding {

    /**
     * Tells mapBindings which include tags sit under which parent slot, so those slots receive
     * child bindings instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slot numbers for views found by id rather than by binding tag; slots 9 to
     * 21 are filled this way.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 64 is the only bit read here. Starting at -1 sets every bit, and the constructor's
     * invalidateAll replaces the value with 64.
     */
    private long dirtyFlags = -1L;

    public CardLandingBinding2(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, one more than the highest slot used (21).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets a fresh bit and leaves the binding pending rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 64 comes only from invalidateAll or the initial -1, so the tint is reapplied only
        // after a full invalidation, such as the first pass after construction.
        if ((dirtyFlags & 64L) != 0L) {
            TypefacedTextView.setDrawableColorAsTextColor(this.titleText, 0);
        }

        // Children are flushed after this binding's own views; each child executes only if it has
        // pending work.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.bottomSectionBinding);
        ViewDataBinding.executeBindingsOn(this.panelBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.topSectionBinding);
        ViewDataBinding.executeBindingsOn(this.infoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checks the children in a fixed order and stops at the first with pending work. The
        // result is false only when the own flags are zero and all six children report none.
        if (footerBinding.hasPendingBindings()) {
            return true;
        } else if (bottomSectionBinding.hasPendingBindings()) {
            return true;
        } else if (panelBinding.hasPendingBindings()) {
            return true;
        } else if (headerBinding.hasPendingBindings()) {
            return true;
        } else if (topSectionBinding.hasPendingBindings()) {
            return true;
        } else if (infoBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 64L;
        }

        // Invalidating each child as well makes the next pass rebind the whole included tree, not
        // just this layout.
        footerBinding.invalidateAll();
        bottomSectionBinding.invalidateAll();
        panelBinding.invalidateAll();
        headerBinding.invalidateAll();
        topSectionBinding.invalidateAll();
        infoBinding.invalidateAll();
        // Schedules an executeBindings pass instead of running one here.
        this.requestRebind();
    }

    private CardLandingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count. The casts pair slots with superclass parameters: for
        // example, slot 3 (the error_view include) becomes the ProfileHeaderBinding2 and slot 0
        // becomes the outer ConstraintLayout.
        super(bindingComponent, root, 6, (TypefacedTextView)bindings[2], (ImageView)bindings[11], (RecyclerView)bindings[14], (LottieLayoutBinding)bindings[6], (TutorialOverlayBinding)bindings[4], (ConstraintLayout)bindings[1], (ProfileHeaderBinding2)bindings[3], (TypefacedTextView)bindings[18], (RecyclerListBinding6)bindings[8], (ConstraintLayout)bindings[0], (NestedScrollView)bindings[10], (View)bindings[21], (ConstraintLayout)bindings[9], (PagerBannerBinding)bindings[7], (LottieLayoutBinding)bindings[5], (ProgressBar)bindings[20], (LinearLayout)bindings[19], (TypefacedTextView)bindings[17], (View)bindings[16], (ImageView)bindings[13], (View)bindings[15], (TypefacedTextView)bindings[12]);
        // Clears the data-binding tag that mapBindings used to find this view, now that the view
        // is held in a field.
        this.titleText.setTag(null);
        // Registering an include as a contained binding links it to this parent, which passes its
        // lifecycle owner on to it.
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.bottomSectionBinding);
        this.contentLayout.setTag(null);
        this.setContainedBinding(this.footerBinding);
        this.setContainedBinding(this.infoBinding);
        this.secondaryContentLayout.setTag(null);
        this.setContainedBinding(this.topSectionBinding);
        this.setContainedBinding(this.panelBinding);
        // Stores this binding on the root view so it can be looked up later from that view.
        this.setRootTag(root);
        // Must run last, because invalidateAll dereferences all six child bindings that the
        // superclass constructor has just assigned.
        this.invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        // Slot 0 holds one include at slot 3. Slot 1 holds five includes at slots 4 to 8, two of
        // them from the same layout file.
        INCLUDES.setIncludes(0, new String[]{"error_view"}, new int[]{3}, new int[]{R.layout.error_view});
        INCLUDES.setIncludes(1, new String[]{"explore_card_discount_layout", "new_card_user_reward_item", "new_card_user_reward_item", "credit_card_hotel_layout", "card_landing_faq"}, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.explore_card_discount_layout, R.layout.new_card_user_reward_item, R.layout.new_card_user_reward_item, R.layout.credit_card_hotel_layout, R.layout.card_landing_faq});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.parent, 9);
        VIEWS_WITH_IDS.put(R.id.nestedScroll, 10);
        VIEWS_WITH_IDS.put(R.id.cardImage, 11);
        VIEWS_WITH_IDS.put(R.id.user_name, 12);
        VIEWS_WITH_IDS.put(R.id.topBanner, 13);
        VIEWS_WITH_IDS.put(R.id.cardLandingRV, 14);
        VIEWS_WITH_IDS.put(R.id.topDivider, 15);
        VIEWS_WITH_IDS.put(R.id.tncBg, 16);
        VIEWS_WITH_IDS.put(R.id.tnc, 17);
        VIEWS_WITH_IDS.put(R.id.expandBtn, 18);
        VIEWS_WITH_IDS.put(R.id.progressParent, 19);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 20);
        VIEWS_WITH_IDS.put(R.id.overlayBg, 21);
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
