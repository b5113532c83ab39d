/*
 * Applies discount coupons for three flows (plan purchase, outlet booking and PayEazy payment);
 * each overload builds a fresh ApplyCouponTask seeded with the current points value.
 */
package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.model.BookingSelectedData;
import com.seltafen.zenvovio.model.PayEazyData;
import com.seltafen.zenvovio.response.CouponResponse;
import com.seltafen.zenvovio.task.ApplyCouponTask;

public final class ApplyCouponViewModel extends ViewModel {
    public static final int $stable = 8;

    /**
     * Read when each task is constructed, so setPoints affects only requests made afterwards.
     */
    private int points;

    public final MediatorLiveData<CouponResponse> getApplyDiscountCouponResponse(String[] offerIds, String zenvovioEventName) {
        ApplyCouponTask applyCouponTask = new ApplyCouponTask(points);
        try {
            // A null offerIds array skips the task and returns null, while an exception yields an
            // empty MediatorLiveData that never receives a value here, so callers must handle both
            // outcomes.
            if (offerIds != null) {
                return applyCouponTask.applyPlanCoupon(offerIds, zenvovioEventName);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return new MediatorLiveData<>();
        }
    }

    public final MediatorLiveData<CouponResponse> getApplyDiscountCouponResponse(String[] offerIds, String endpoint, String outletId, BookingSelectedData bookingSelectedData) {
        ApplyCouponTask applyCouponTask = new ApplyCouponTask(points);
        try {
            // Same null and failure handling as the plan overload, with the endpoint, outlet and
            // booking data passed to applyBookingCoupon.
            if (offerIds != null) {
                return applyCouponTask.applyBookingCoupon(offerIds, endpoint, outletId, bookingSelectedData);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return new MediatorLiveData<>();
        }
    }

    /**
     * Returns a wildcard-typed mediator; null and failure handling match the other overloads.
     */
    public final MediatorLiveData<? extends Object> getApplyDiscountCouponResponse(String[] offerIds, PayEazyData payEazyData) {
        ApplyCouponTask applyCouponTask = new ApplyCouponTask(points);
        try {
            if (offerIds != null) {
                return applyCouponTask.applyPayEazyCoupon(offerIds, payEazyData);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return new MediatorLiveData<>();
        }
    }

    public final int getPoints() { return points; }
    public final void setPoints(int i) { points = i; }
}
