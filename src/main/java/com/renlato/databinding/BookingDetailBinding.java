/*
 * Binds a booking detail screen: a root container, eleven included layouts and many views found by
 * id. A BookingDetail set through setBookingDetail or setVariable(2) drives the visibility of
 * three views. The three visibilities come from whether the detail exists, whether it is
 * cancellable and whether rescheduling is allowed. Invalidation, the pending check and execution
 * all walk the eleven includes in a fixed order after handling this binding's own flags. Dirty
 * bits 0x200, set when the detail changes, and 0x1000, set on full invalidation, together form the
 * 0x1200 mask that gates every view update here.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.model.BookingDetail;
import com.renlato.R;

public class BookingDetailBinding extends BookingDetailFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 29 slots. Slot 0 is the root, slots 1 to 4 are views found by tag, slots 5 to
        // 15 are include bindings and slots 16 to 28 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Layouts included directly in the root get slots 14 and 15. The constructor keeps these
        // as mEmptyViewLayout and mErrorViewLayout.
        sIncludes.setIncludes(0, new String[]{"empty_view", "error_view"}, new int[]{14, 15}, new int[]{R.layout.empty_view, R.layout.error_view});
        // The nine layouts included inside the view at slot 2 map in order to slots 5 to 13. Each
        // name lines up with the index and layout id at the same array position.
        sIncludes.setIncludes(2, new String[]{"booking_rest_details_card", "summary_rest_deal_layout", "missed_savings_details_layout", "coupon_layout", "summary_savings_layout", "transaction_detail_card", "summary_amount_calc_layout", "upload_bill_layout", "booking_details_tnc"}, new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.booking_rest_details_card, R.layout.summary_rest_deal_layout, R.layout.missed_savings_details_layout, R.layout.coupon_layout, R.layout.summary_savings_layout, R.layout.transaction_detail_card, R.layout.summary_amount_calc_layout, R.layout.upload_bill_layout, R.layout.booking_details_tnc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 16);
        sViewsWithIds.put(R.id.parent, 17);
        sViewsWithIds.put(R.id.nestedScroll, 18);
        sViewsWithIds.put(R.id.detail_start_guideline, 19);
        sViewsWithIds.put(R.id.detail_end_guideline, 20);
        sViewsWithIds.put(R.id.topIconLottie, 21);
        sViewsWithIds.put(R.id.bookingStatusTV, 22);
        sViewsWithIds.put(R.id.bookingID, 23);
        sViewsWithIds.put(R.id.bookingSubText, 24);
        sViewsWithIds.put(R.id.barrier_coupon, 25);
        sViewsWithIds.put(R.id.bannerIV, 26);
        sViewsWithIds.put(R.id.progressParent, 27);
        sViewsWithIds.put(R.id.progress, 28);
    }
    // views

    private final com.renlato.databinding.SimpleTextContainerBinding mEmptyViewLayout;

    /**
     * Both layouts are held here rather than passed to the superclass. Every cascade below
     * (pending check, invalidate, execute) still includes them.
     */
    private final com.renlato.databinding.ProfileHeaderBinding2 mErrorViewLayout;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public BookingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private BookingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.google.android.material.imageview.ShapeableImageView) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (com.seltafen.zenvovio.view.FragmentContainerView) bindings[0]
            , (com.renlato.databinding.ListGuidelinesBinding) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.renlato.databinding.DealCardBinding3) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.renlato.databinding.OfferDetailsBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.renlato.databinding.BookingDetailBinding2) bindings[5]
            , (com.renlato.databinding.LottieDetailBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.renlato.databinding.ReservationDetailsBinding) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.renlato.databinding.RecyclerSectionBinding5) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.renlato.databinding.PromoCardBindingBase) bindings[10]
            , (com.renlato.databinding.BookingDetailSummaryBinding) bindings[12]
            );
        // These views were located by tag. Their tags are cleared once each is held in a field.
        this.titleText3.setTag(null);
        this.fragmentContainer.setTag(null);
        // Each include is registered as contained by this binding. No variables are passed on to
        // the includes from here; they are only invalidated, polled and executed along with this
        // one.
        setContainedBinding(this.errorView);
        // Slot 14 comes from the root-level include entry in sIncludes, and slot 15 is taken the
        // same way two lines below.
        this.mEmptyViewLayout = (com.renlato.databinding.SimpleTextContainerBinding) bindings[14];
        setContainedBinding(this.mEmptyViewLayout);
        this.mErrorViewLayout = (com.renlato.databinding.ProfileHeaderBinding2) bindings[15];
        setContainedBinding(this.mErrorViewLayout);
        setContainedBinding(this.offerItem);
        this.subtitleText2.setTag(null);
        setContainedBinding(this.contentLayout);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.footerBinding);
        this.scrollView.setTag(null);
        setContainedBinding(this.detailsBinding);
        this.swipeRefresh.setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.summaryBinding);
        setContainedBinding(this.iconBinding);
        // Stores this binding on the root view so it can be looked up from the view, then marks
        // everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (offerItem.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (detailsBinding.hasPendingBindings()) {
            return true;
        }
        if (iconBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (mEmptyViewLayout.hasPendingBindings()) {
            return true;
        }
        if (mErrorViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ors, so a pending 0x200 is replaced. That loses nothing,
            // because 0x1000 also falls inside the 0x1200 mask and causes the same recomputation.
            mDirtyFlags = 0x1000L;
        }
        // Invalidation cascades to every include before this binding requests its rebind, so one
        // pass refreshes the whole tree.
        toolbar.invalidateAll();
        contentLayout.invalidateAll();
        offerItem.invalidateAll();
        errorView.invalidateAll();
        footerBinding.invalidateAll();
        summaryBinding.invalidateAll();
        detailsBinding.invalidateAll();
        iconBinding.invalidateAll();
        headerBinding.invalidateAll();
        mEmptyViewLayout.invalidateAll();
        mErrorViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setBookingDetail(BookingDetail bookingDetail) {
        this.bookingDetail = bookingDetail;
        synchronized(this) {
            // Bit 0x200 marks the detail as changed and is half of the 0x1200 mask tested in
            // executeBindings. Property id 2 matches the id that setVariable accepts.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(Boolean showProgress) {
        this.mShowProgress = showProgress;
    }
    @Override
    public void setShowError(Boolean showError) {
        this.mShowError = showError;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter running during the pass then
        // sets a fresh bit for the next pass instead of having it wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingDetail bookingDetail = this.bookingDetail;
        // Starts visible and drops to GONE only when the detail turns out not to be cancellable.
        int cancelVisibility = View.VISIBLE;
        long bookingDetailDirtyFlags = dirtyFlags & 0x1200L;
        int modifyVisibility;
        int contentVisibility;

        // Visibilities are recomputed only when the detail changed or everything was invalidated.
        if (bookingDetailDirtyFlags != 0) {
            Boolean bookingDetailCancellable;
            boolean reschedulingAllowed;
            if (bookingDetail != null) {
                bookingDetailCancellable = bookingDetail.getCancellable();
                reschedulingAllowed = bookingDetail.is_rescheduling_allowed();
            } else {
                // A missing detail counts as neither cancellable nor reschedulable.
                bookingDetailCancellable = null;
                reschedulingAllowed = false;
            }
            if (bookingDetailDirtyFlags != 0) {
                if (reschedulingAllowed) {
                    // These higher bits only record which branch was taken in the local copy. They
                    // leave the 0x1200 bits alone, so the test before the view updates still
                    // passes.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            boolean bookingDetailNotNull = bookingDetail != null;
            if ((dirtyFlags & 0x1200L) != 0) {
                if (bookingDetailNotNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // safeUnbox turns a null Boolean into false. For example, a detail whose
            // getCancellable() is null and which allows rescheduling gives cancel GONE, modify
            // VISIBLE and content VISIBLE.
            boolean cancellable = androidx.databinding.ViewDataBinding.safeUnbox(bookingDetailCancellable);
            modifyVisibility = reschedulingAllowed ? View.VISIBLE : View.GONE;
            // With no detail the content is hidden. For example, right after invalidateAll with
            // bookingDetail null, all three visibilities end up GONE.
            contentVisibility = bookingDetailNotNull ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x1200L) != 0) {
                if (cancellable) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if (!cancellable) {
                cancelVisibility = View.GONE;
            }
        } else {
            // These defaults only satisfy definite assignment. The view updates below run under
            // the same mask that was zero here, so these values are not applied.
            contentVisibility = View.VISIBLE;
            modifyVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x1200L) != 0) {
            this.titleText3.setVisibility(cancelVisibility);
            this.subtitleText2.setVisibility(modifyVisibility);
            this.swipeRefresh.setVisibility(contentVisibility);
        }
        // The includes run their own bindings after this binding's views are set, in the same
        // order used by invalidateAll.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.contentLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.offerItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.errorView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.footerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.summaryBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.detailsBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.iconBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mEmptyViewLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mErrorViewLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this binding takes. Any other id leaves everything unchanged
        // and returns false.
        if (2 == variableId) {
            setBookingDetail((BookingDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
