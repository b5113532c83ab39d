/*
 * Binds a deal card. Each pass reads the superclass's dealInfo field and turns its notes,
 * remaining text, ribbon text, allowed pax, inactive flag and QSR flag into text, visibility and
 * enabled state on the card's views. Dirty bits drive the work: 0x1 or 0x2 selects the main block,
 * and 0x2, which invalidateAll sets, also refreshes a drawable on subtitleTv. Bits 0x4 to 0x2000
 * record which side of each condition the pass took. The constructor maps 38 slots, clears the
 * binding tags and calls invalidateAll, so a first pass is scheduled right away.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.DealInfo;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealCardBinding4 extends DealDetailBinding4 {

    /**
     * Null because there are no included layouts; every view comes from this single layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slots 8 to 37 are views found by id. Slots 0 to 7 are the root and the seven views located
     * by binding tags, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cardView, 8);
        VIEWS_WITH_IDS.put(R.id.parent, 9);
        VIEWS_WITH_IDS.put(R.id.dealParent, 10);
        VIEWS_WITH_IDS.put(R.id.top_guide, 11);
        VIEWS_WITH_IDS.put(R.id.left_guide, 12);
        VIEWS_WITH_IDS.put(R.id.right_guide, 13);
        VIEWS_WITH_IDS.put(R.id.flowTagContainer, 14);
        VIEWS_WITH_IDS.put(R.id.tag_barrier, 15);
        VIEWS_WITH_IDS.put(R.id.dealTitle, 16);
        VIEWS_WITH_IDS.put(R.id.benefitsRv, 17);
        VIEWS_WITH_IDS.put(R.id.specialNoteRibbonOut, 18);
        VIEWS_WITH_IDS.put(R.id.specialNoteRibbonTriangleOut, 19);
        VIEWS_WITH_IDS.put(R.id.deal_barrier, 20);
        VIEWS_WITH_IDS.put(R.id.specialDealNote, 21);
        VIEWS_WITH_IDS.put(R.id.addonImageGuide, 22);
        VIEWS_WITH_IDS.put(R.id.leftColorView, 23);
        VIEWS_WITH_IDS.put(R.id.dummyMarginView, 24);
        VIEWS_WITH_IDS.put(R.id.specialDealNoteImg, 25);
        VIEWS_WITH_IDS.put(R.id.barrierSpecialDealImage, 26);
        VIEWS_WITH_IDS.put(R.id.benefitsDetails, 27);
        VIEWS_WITH_IDS.put(R.id.selectBtn, 28);
        VIEWS_WITH_IDS.put(R.id.qsrCount, 29);
        VIEWS_WITH_IDS.put(R.id.minus, 30);
        VIEWS_WITH_IDS.put(R.id.couponCount, 31);
        VIEWS_WITH_IDS.put(R.id.plus, 32);
        VIEWS_WITH_IDS.put(R.id.pricePrefix, 33);
        VIEWS_WITH_IDS.put(R.id.dealPrice, 34);
        VIEWS_WITH_IDS.put(R.id.priceSuffix, 35);
        VIEWS_WITH_IDS.put(R.id.priceInfo, 36);
        VIEWS_WITH_IDS.put(R.id.bottom_barrier, 37);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;

    public DealCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: 0 to 7 from binding tags and 8 to 37 from VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, INCLUDES, VIEWS_WITH_IDS));
    }

    private DealCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (androidx.constraintlayout.widget.Barrier) bindings[26]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (androidx.constraintlayout.widget.Barrier) bindings[37]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[31]
                , (androidx.constraintlayout.widget.Barrier) bindings[20]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[34]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
                , (android.view.View) bindings[24]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.nex3z.flowlayout.FlowLayout) bindings[14]
                , (android.view.View) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.ImageView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[32]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[36]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[33]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.seltafen.zenvovio.view.CustomImageView) bindings[25]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        );
        // Clears the marker tags on the root and the seven data-bound views now that mapBindings
        // has found them.
        this.nameTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerGroup.setTag(null);
        this.offerTitleTv.setTag(null);
        this.ratingTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.secondaryActionTv.setTag(null);
        this.termsTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh. It passes the 0x3 test in executeBindings and is the only
            // bit that reaches the subtitleTv drawable step.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so an invalidation during the pass sets
        // fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one object even if the field is
        // reassigned meanwhile.
        DealInfo dealInfo = this.dealInfo;
        // These defaults stand when no 0x3 bit is set, but in that case the view updates below are
        // skipped as well.
        String dealInfoDealNotes = null;
        String dealInfoDealRemainingText = null;
        String dealInfoRibbonText = null;
        int dealInfoAllowedPax = 0;
        boolean isActive = false;
        int dealNotesVisibility = 0;
        int allowedPaxVisibility = 0;
        int dealRemainingTextVisibility = 0;
        int ribbonVisibility = 0;

        // With dealInfo null, pax stays 0 and isInActive stays false. secondaryActionTv is then
        // shown, and nameTv and subtitleTv are enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean dealInfoIsInActive = false;
            if (dealInfo != null) {
                dealInfoDealNotes = dealInfo.dealNotes;
                dealInfoAllowedPax = dealInfo.allowedPax;
                dealInfoDealRemainingText = dealInfo.getDealRemainingText();
                dealInfoIsInActive = dealInfo.isInActive;
                dealInfoRibbonText = dealInfo.ribbonText;
            }

            boolean emptyDealNotes = StringUtils.isEmpty(dealInfoDealNotes);
            // Zero allowed pax shows secondaryActionTv and any other count hides it. This is the
            // reverse of the text checks, where an empty value hides its view.
            boolean allowedPaxZero = (dealInfoAllowedPax) == (0);
            boolean emptyDealRemainingText = StringUtils.isEmpty(dealInfoDealRemainingText);
            isActive = !(dealInfoIsInActive);
            boolean emptyRibbonText = StringUtils.isEmpty(dealInfoRibbonText);
            // These repeat the outer test and so always pass here. They record each outcome as a
            // bit, and of those bits only 0x1000 (inactive) is read later.
            if ((dirtyFlags & 0x3L) != 0) {
                if (emptyDealNotes) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (allowedPaxZero) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (emptyDealRemainingText) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // An active deal sets 0x2000 and an inactive one sets 0x1000; only the inactive
                // bit leads on to the QSR check.
                if (isActive) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (emptyRibbonText) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // Hidden views use GONE rather than INVISIBLE, so they give up their space in the
            // layout.
            dealNotesVisibility = (emptyDealNotes) ? (View.GONE) : (View.VISIBLE);
            allowedPaxVisibility = (allowedPaxZero) ? (View.VISIBLE) : (View.GONE);
            dealRemainingTextVisibility = (emptyDealRemainingText) ? (View.GONE) : (View.VISIBLE);
            ribbonVisibility = (emptyRibbonText) ? (View.GONE) : (View.VISIBLE);
        }

        // The QSR flag is read only for inactive deals; for active deals it stays false and
        // neither 0x4 nor 0x8 is set.
        boolean dealInfoIsQsr = false;
        if ((dirtyFlags & 0x1000L) != 0) {
            if (dealInfo != null) {
                dealInfoIsQsr = dealInfo.isQsr;
            }

            if ((dirtyFlags & 0x1000L) != 0) {
                if (dealInfoIsQsr) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // An inactive deal stays enabled only when it is a QSR deal with allowed pax above zero
        boolean qsrWithPax = (dirtyFlags & 0x8L) != 0
                && (dealInfo != null ? dealInfo.allowedPax : dealInfoAllowedPax) > 0;
        // Trace: an inactive QSR deal with pax 2 sets 0x1000 and 0x8, the pax test passes and this
        // check keeps true. An inactive deal with isQsr false sets only 0x4, so the first test has
        // already failed.
        if ((dirtyFlags & 0x1000L) == 0 || !dealInfoIsQsr) {
            qsrWithPax = false;
        }

        boolean dealEnabled = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // An active deal is enabled without checking QSR or pax; for example, isInActive false
            // with allowedPax 0 still enables both views.
            dealEnabled = isActive ? true : qsrWithPax;
        }

        // Applies every data-driven value in one block. termsTv gets the ribbon text, while
        // offerGroup's visibility follows the emptiness of that same text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameTv.setEnabled(dealEnabled);
            TextViewBindingAdapter.setText(this.ratingTv, dealInfoDealNotes);
            this.ratingTv.setVisibility(dealNotesVisibility);
            this.offerGroup.setVisibility(ribbonVisibility);
            TextViewBindingAdapter.setText(this.offerTitleTv, dealInfoDealRemainingText);
            this.offerTitleTv.setVisibility(dealRemainingTextVisibility);
            TextViewBindingAdapter.setText(this.termsTv, dealInfoRibbonText);
            this.secondaryActionTv.setVisibility(allowedPaxVisibility);
            this.subtitleTv.setEnabled(dealEnabled);
        }
        // Runs only when invalidateAll's 0x2 bit is set, so a pass with only 0x1 set leaves this
        // drawable step out.
        if ((dirtyFlags & 0x2L) != 0) {
            TypefacedTextView.setDrawableHeightAsTextNColor(this.subtitleTv, 2);
        }
    }
}
