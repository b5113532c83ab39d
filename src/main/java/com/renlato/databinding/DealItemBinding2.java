/*
 * Fills a deal card from the DealInfo held in the inherited dealInfo field. The card's texts,
 * visibilities, enabled states, paddings and backgrounds follow from the deal's tag, tag icon,
 * notes, validFor text, prime benefits and button, and its QSR flag, inactive flag and allowed
 * pax. The constructors map 40 views and clear the tags of those that receive data. invalidateAll
 * sets the dirty bits to 2, which the 3 mask in executeBindings treats as a full refresh.
 * executeBindings snapshots and clears the bits under a lock, computes every value while ORing
 * more bits into its local copy to record which branches apply, and then writes all views in one
 * block.
 */
package com.renlato.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.seltafen.zenvovio.model.DealInfo;
import com.seltafen.zenvovio.model.PrimeDeal;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealItemBinding2 extends DealDetailBinding3 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only views reached purely by id appear here, in slots 16 to 39. Slot 0 and slots 1 to 15
        // hold the sixteen views whose tags the constructor clears and that executeBindings writes
        // to.
        sViewsWithIds.put(R.id.dealParent, 16);
        sViewsWithIds.put(R.id.tagsBarrier, 17);
        sViewsWithIds.put(R.id.btnBarrier, 18);
        sViewsWithIds.put(R.id.qsrCount, 19);
        sViewsWithIds.put(R.id.minus, 20);
        sViewsWithIds.put(R.id.couponCount, 21);
        sViewsWithIds.put(R.id.plus, 22);
        sViewsWithIds.put(R.id.dealNBtnBarrier, 23);
        sViewsWithIds.put(R.id.deal_time_info_barrier, 24);
        sViewsWithIds.put(R.id.tncTitle, 25);
        sViewsWithIds.put(R.id.view2, 26);
        sViewsWithIds.put(R.id.termsnConditionTitle, 27);
        sViewsWithIds.put(R.id.tncRV, 28);
        sViewsWithIds.put(R.id.showHideBtn, 29);
        sViewsWithIds.put(R.id.shadowView, 30);
        sViewsWithIds.put(R.id.dealListBarrier, 31);
        sViewsWithIds.put(R.id.menuBtn, 32);
        sViewsWithIds.put(R.id.selectedDeal, 33);
        sViewsWithIds.put(R.id.showHideGroup, 34);
        sViewsWithIds.put(R.id.notesTV, 35);
        sViewsWithIds.put(R.id.leftPadding, 36);
        sViewsWithIds.put(R.id.rightPadding, 37);
        sViewsWithIds.put(R.id.top_guideline, 38);
        sViewsWithIds.put(R.id.bottom_guideline, 39);
    }

    public DealItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 40 is one slot per view: the root at 0, fifteen data-bound views at 1 to 15, and the
        // twenty-four ids mapped above at 16 to 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private DealItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order, not in slot order. Each
        // cast must stay paired with its slot index when the layout changes.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[39]
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
                , (androidx.constraintlayout.widget.Barrier) bindings[31]
                , (androidx.constraintlayout.widget.Barrier) bindings[23]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[24]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[36]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[32]
                , (android.widget.ImageView) bindings[20]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[14]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
                , (com.seltafen.zenvovio.view.CustomImageView) bindings[1]
                , (android.widget.TableRow) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[37]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[33]
                , (android.widget.TextView) bindings[30]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[29]
                , (androidx.constraintlayout.widget.Group) bindings[34]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[38]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (android.view.View) bindings[26]
        );
        // Clears the layout tags of the sixteen views this class writes to, once mapping no longer
        // needs them.
        this.priceText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.guestsText.setTag(null);
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.ratingText.setTag(null);
        this.expiryText.setTag(null);
        this.rootLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.discountText.setTag(null);
        this.bannerImage.setTag(null);
        this.descriptionText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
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
            // 2 sets bit 1, which lies inside the 3 mask that executeBindings tests, so the next
            // pass recomputes and writes every view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags under the lock, so an invalidation made during the pass
            // marks a fresh rebind instead of being lost. The rest of the method works only on the
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealInfo dealInfo = this.dealInfo;
        // Bit 0 or bit 1 means the deal changed or a full refresh was requested, and either one
        // makes the block below read the deal.
        long dealInfoDirty = dirtyFlags & 3L;
        Drawable selectButtonBackground;
        boolean hasButton;
        String primeBenefits;
        String dealInfoValidFor;
        String dealInfoDealNotes;
        Drawable benefitsBackground;
        int dealTagVisibility;
        boolean benefitsEmpty;
        boolean isQsr;
        boolean buttonEmpty;
        int dealNotesVisibility;
        String dealInfoDealTagIcon;
        String dealInfoDealTag;
        boolean isActive;
        int dealTagIconVisibility;
        int benefitsVisibility;
        float benefitsPadding;
        float benefitsEdgePadding;
        // None of the bits ORed in later overlap bits 0 and 1. The view-writing block at the end
        // therefore runs exactly when this block runs.
        if (dealInfoDirty != 0L) {
            PrimeDeal dealInfoPrime;
            boolean isInActive;
            // A null deal leaves every string null and every flag false, so isActive comes out
            // true further down.
            if (dealInfo != null) {
                dealInfoPrime = dealInfo.prime;
                dealInfoDealTag = dealInfo.dealTag;
                dealInfoDealTagIcon = dealInfo.dealTagIcon;
                dealInfoDealNotes = dealInfo.dealNotes;
                isQsr = dealInfo.isQsr;
                isInActive = dealInfo.isInActive;
                dealInfoValidFor = dealInfo.validFor;
            } else {
                dealInfoPrime = null;
                dealInfoDealTag = null;
                dealInfoDealTagIcon = null;
                dealInfoDealNotes = null;
                dealInfoValidFor = null;
                isQsr = false;
                isInActive = false;
            }
            if (dealInfoDirty != 0L) {
                // A QSR deal sets bits 0x20 and 0x20000 (131104), which later gate the sold-out
                // and validFor checks. Any other deal sets 0x10 and 0x10000 (65552) instead.
                dirtyFlags |= isQsr ? 131104L : 65552L;
            }
            // Bit 0x8000000 marks an inactive QSR deal and is the bit the seats-left check below
            // requires. An inactive non-QSR deal sets 0x4000000 instead.
            if (isInActive) {
                if (isQsr) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            String button;
            if (dealInfoPrime != null) {
                primeBenefits = dealInfoPrime.benefits;
                button = dealInfoPrime.button;
            } else {
                button = null;
                primeBenefits = null;
            }
            boolean dealTagEmpty = StringUtils.isEmpty(dealInfoDealTag);
            boolean dealTagIconEmpty = StringUtils.isEmpty(dealInfoDealTagIcon);
            boolean dealNotesEmpty = StringUtils.isEmpty(dealInfoDealNotes);
            isActive = !isInActive;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= dealTagEmpty ? 8192L : 4096L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= dealNotesEmpty ? 2048L : 1024L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 0x4000000000 records an inactive deal, and the seats-left result further
                // down is kept only when this bit is present.
                if (!isInActive) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            benefitsEmpty = StringUtils.isEmpty(primeBenefits);
            buttonEmpty = StringUtils.isEmpty(button);
            // 8 and 0 are View.GONE and View.VISIBLE, so an empty tag or notes string hides its
            // text view.
            dealTagVisibility = dealTagEmpty ? 8 : 0;
            dealNotesVisibility = dealNotesEmpty ? 8 : 0;
            if ((dirtyFlags & 4L) != 0L) {
                dirtyFlags |= buttonEmpty ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= buttonEmpty ? 8633974784L : 4316987392L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= !dealTagIconEmpty ? 137438953472L : 68719476736L;
            }
            // A non-empty prime button switches the benefits text, descriptionText and card
            // background to their prime resources below. An empty button uses the plain ones.
            hasButton = !buttonEmpty;
            // With no button, discountText gets margin_small on its start, end and bottom, zero
            // top padding and a transparent background. With a button, all four sides get
            // margin_low over white_edittext_bg.
            if (buttonEmpty) {
                benefitsEdgePadding = this.discountText.getResources().getDimension(R.dimen.margin_small);
            } else {
                benefitsEdgePadding = this.discountText.getResources().getDimension(R.dimen.margin_low);
            }
            benefitsBackground = AppCompatResources.getDrawable(this.discountText.getContext(),
                    buttonEmpty ? R.drawable.transparent : R.drawable.white_edittext_bg);
            benefitsPadding = buttonEmpty ? this.discountText.getResources().getDimension(R.dimen.zero)
                    : this.discountText.getResources().getDimension(R.dimen.margin_low);
            // descriptionText uses select_btn_bg without a prime button and select_btn_prime_bg
            // with one.
            if (buttonEmpty) {
                selectButtonBackground = AppCompatResources.getDrawable(this.descriptionText.getContext(), R.drawable.select_btn_bg);
            } else {
                selectButtonBackground = AppCompatResources.getDrawable(this.descriptionText.getContext(), R.drawable.select_btn_prime_bg);
            }
            dealTagIconVisibility = !dealTagIconEmpty ? 0 : 8;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= !benefitsEmpty ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= !buttonEmpty ? 34359738368L : 17179869184L;
            }
            // The tag icon and the benefits text are shown only when their strings are non-empty.
            benefitsVisibility = !benefitsEmpty ? 0 : 8;
        } else {
            // These defaults are never displayed, because the view writes at the end are skipped
            // whenever this branch is taken.
            benefitsEdgePadding = 0.0F;
            benefitsBackground = null;
            dealInfoDealTag = null;
            dealInfoDealNotes = null;
            dealInfoValidFor = null;
            selectButtonBackground = null;
            dealInfoDealTagIcon = null;
            primeBenefits = null;
            dealTagVisibility = 0;
            isQsr = false;
            dealNotesVisibility = 0;
            buttonEmpty = false;
            benefitsVisibility = 0;
            isActive = false;
            benefitsPadding = 0.0F;
            benefitsEmpty = false;
            dealTagIconVisibility = 0;
            hasButton = false;
        }
        boolean hasSeatsLeft;
        boolean isSoldOut;
        // Runs for a QSR deal (bit 0x20) or an inactive QSR deal (bit 0x8000000). A null deal
        // counts as 0 pax, but it never reaches here because its isQsr is false.
        if ((dirtyFlags & 0x8000020L) != 0L) {
            int allowedPax;
            if (dealInfo != null) {
                allowedPax = dealInfo.allowedPax;
            } else {
                allowedPax = 0;
            }
            // A positive pax count counts as seats left only with the inactive-QSR bit. A count of
            // exactly 0 with the QSR bit marks the deal sold out.
            hasSeatsLeft = (dirtyFlags & 0x8000000L) != 0L && allowedPax > 0;
            if ((dirtyFlags & 0x20L) != 0L && allowedPax == 0) {
                isSoldOut = true;
            } else {
                isSoldOut = false;
            }
        } else {
            isSoldOut = false;
            hasSeatsLeft = false;
        }
        boolean hasValidFor;
        // Bit 0x20000 is set only for QSR deals, so a validFor text on any other deal is never
        // shown.
        if ((dirtyFlags & 0x20000L) != 0L) {
            hasValidFor = !StringUtils.isEmpty(dealInfoValidFor);
        } else {
            hasValidFor = false;
        }
        long buttonDirty = dirtyFlags & 3L;
        int closeIconVisibility;
        if (buttonDirty != 0L) {
            // the close icon is also hidden when a button is shown
            if (hasButton) {
                // Overwriting benefitsEmpty does not affect discountText, because
                // benefitsVisibility was already taken from it at the end of the deal block.
                benefitsEmpty = true;
            }
            if (buttonDirty != 0L) {
                dirtyFlags |= benefitsEmpty ? 512L : 256L;
            }
            // Only a deal with benefits text and no prime button shows the close icon. Every other
            // combination yields 8 (GONE).
            closeIconVisibility = benefitsEmpty ? 8 : 0;
        } else {
            closeIconVisibility = 0;
        }
        long qsrDirty = dirtyFlags & 3L;
        boolean notSoldOut;
        int soldOutVisibility;
        int validForVisibility;
        if (qsrDirty != 0L) {
            // Sold-out and validFor apply to QSR deals only, so for any other deal they are forced
            // false here, whatever the checks above found.
            if (!isQsr) {
                isSoldOut = false;
            }
            if (!isQsr) {
                hasValidFor = false;
            }
            if (qsrDirty != 0L) {
                // A deal that is not sold out sets bit 4 (278532 includes 4), which is what lets
                // the card background be picked below. A sold-out deal sets bit 8 instead.
                dirtyFlags |= isSoldOut ? 557064L : 278532L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasValidFor ? 2147483648L : 1073741824L;
            }
            // A sold-out deal disables expiryText and shows labelText. The validFor visibility
            // drives both phoneText and nameText.
            notSoldOut = !isSoldOut;
            soldOutVisibility = isSoldOut ? 0 : 8;
            validForVisibility = hasValidFor ? 0 : 8;
        } else {
            notSoldOut = false;
            validForVisibility = 0;
            isSoldOut = false;
            soldOutVisibility = 0;
        }
        // Seats left survive only for an inactive QSR deal. For an active deal the flag is
        // cleared, which has no effect because isActive alone already enables the price.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (!isQsr) {
                hasSeatsLeft = false;
            }
        } else {
            hasSeatsLeft = false;
        }
        long viewDirty = dirtyFlags & 3L;
        boolean priceEnabled;
        if (viewDirty != 0L) {
            // For example, an inactive QSR deal with allowedPax 3 gives isActive false and
            // hasSeatsLeft true, so the price stays enabled while the other texts are disabled. An
            // inactive non-QSR deal disables all of them.
            priceEnabled = isActive ? true : hasSeatsLeft;
        } else {
            priceEnabled = false;
        }
        // A sold-out deal never sets bit 4, so dealBackground stays null, but the sold-out branch
        // below does not use it. Otherwise the card gets deal_gray_border without a prime button
        // and deal_prime_bg with one.
        Drawable dealBackground = (dirtyFlags & 4L) != 0L
                ? AppCompatResources.getDrawable(this.rootLayout.getContext(),
                buttonEmpty ? R.drawable.deal_gray_border : R.drawable.deal_prime_bg) : null;
        Drawable rootBackground = viewDirty != 0L
                ? isSoldOut ? AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.qrs_sold_out_bg) : dealBackground
                : null;
        // All view writes happen here together, and only when bit 0 or bit 1 was set, so a pass
        // with no change leaves the views untouched.
        if (viewDirty != 0L) {
            this.priceText.setEnabled(priceEnabled);
            this.amountText.setEnabled(isActive);
            TextViewBindingAdapter.setText(this.amountText, dealInfoDealTag);
            this.amountText.setVisibility(dealTagVisibility);
            this.dateText.setEnabled(isActive);
            this.timeText.setEnabled(isActive);
            this.guestsText.setEnabled(isActive);
            this.phoneText.setEnabled(isActive);
            TextViewBindingAdapter.setText(this.phoneText, dealInfoValidFor);
            this.phoneText.setVisibility(validForVisibility);
            this.nameText.setEnabled(isActive);
            this.nameText.setVisibility(validForVisibility);
            this.addressText.setEnabled(isActive);
            this.ratingText.setEnabled(isActive);
            this.expiryText.setEnabled(notSoldOut);
            TextViewBindingAdapter.setText(this.expiryText, dealInfoDealNotes);
            this.expiryText.setVisibility(dealNotesVisibility);
            ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            this.closeIcon.setEnabled(isActive);
            this.closeIcon.setVisibility(closeIconVisibility);
            ViewBindingAdapter.setBackground(this.discountText, benefitsBackground);
            this.discountText.setEnabled(isActive);
            ViewBindingAdapter.setPaddingTop(this.discountText, benefitsPadding);
            ViewBindingAdapter.setPaddingEnd(this.discountText, benefitsEdgePadding);
            ViewBindingAdapter.setPaddingStart(this.discountText, benefitsEdgePadding);
            ViewBindingAdapter.setPaddingBottom(this.discountText, benefitsEdgePadding);
            this.discountText.setVisibility(benefitsVisibility);
            TypefacedTextView.setHtmlText(this.discountText, primeBenefits);
            this.bannerImage.setVisibility(dealTagIconVisibility);
            CustomImageView.loadImage(this.bannerImage, dealInfoDealTagIcon, 6);
            ViewBindingAdapter.setBackground(this.descriptionText, selectButtonBackground);
            this.labelText.setVisibility(soldOutVisibility);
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
