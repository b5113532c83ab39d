/*
 * Backs a passbook screen. Paged transactions are fetched through a UrlFetchTask wired to a shared
 * LiveData and an error LiveData, while card applications and payment offers go through their own
 * tasks. The next-page URL is only stored here.
 */
package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.CardLandingResponse;
import com.seltafen.zenvovio.response.VouchersResponse;
import com.seltafen.zenvovio.response.PayEazyTransactionsResponse;
import com.seltafen.zenvovio.task.ApplyForCardTask;
import com.seltafen.zenvovio.task.DiscountCouponTask;
import com.seltafen.zenvovio.task.UrlFetchTask;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PassbookViewModel extends ViewModel {
    public static final int $stable = 8;

    private final Lazy liveDataDelegate = LazyKt.lazy(() -> liveDataInitializer());

    /**
     * Created eagerly and handed only to the passbook task; this class exposes no getter for it.
     */
    private final MutableLiveData<VolleyError> apiError = new MutableLiveData<>();

    /**
     * The task is built from getLiveData and apiError, so the LiveData that getPassbookListing
     * returns is the one the task was given.
     */
    private final Lazy passbookTaskDelegate = LazyKt.lazy(() -> passbookTaskInitializer(this));

    private final Lazy applyForCardTaskDelegate = LazyKt.lazy(() -> applyForCardTaskInitializer());

    private DiscountCouponTask discountCouponTask = new DiscountCouponTask();

    private String mNextUrl;

    private final MutableLiveData<PayEazyTransactionsResponse> getLiveData() { return (MutableLiveData) liveDataDelegate.getValue(); }

    private final UrlFetchTask getPassbookTask() { return (UrlFetchTask) passbookTaskDelegate.getValue(); }

    private static final ApplyForCardTask applyForCardTaskInitializer() { return new ApplyForCardTask(); }

    private static final MutableLiveData liveDataInitializer() { return new MutableLiveData(); }

    private static final UrlFetchTask passbookTaskInitializer(PassbookViewModel self) { return new UrlFetchTask((MutableLiveData) self.getLiveData(), (MutableLiveData) self.apiError); }

    /**
     * Both request arguments are empty strings; each call goes to the same lazily made
     * ApplyForCardTask.
     */
    public final MutableLiveData<CardLandingResponse> applyForCard() { return getApplyForCardTask().applyCard("", ""); }

    private final ApplyForCardTask getApplyForCardTask() { return (ApplyForCardTask) applyForCardTaskDelegate.getValue(); }

    public final String getMNextUrl() { return mNextUrl; }

    public final MutableLiveData<PayEazyTransactionsResponse> getPassbookListing(String endpoint) {
        // Repeated calls reuse one task and one LiveData, so results for every endpoint arrive on
        // the same observable.
        getPassbookTask().fetchUrl(endpoint);
        return getLiveData();
    }

    public final MediatorLiveData<VouchersResponse> getPaymentOffersList() {
        try {
            // If fetchDiscountCoupons throws, the stack trace is printed and null is returned, so
            // callers must check for null.
            return discountCouponTask.fetchDiscountCoupons();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setMNextUrl(String value) { mNextUrl = value; }
}
