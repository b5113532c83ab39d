/*
 * Gathers the booking and checkout calls a screen makes, creating each backend task on first use
 * and reusing it on later calls. Most methods pass their arguments to a task and return its
 * LiveData. On an exception they print it, log it or stay silent, then return null, so callers
 * must check for null. The location set through setUserLocation becomes a "lat,lng" string in
 * getLocation, which goes to the booking and Payeazy tasks, and getDistance parses that same
 * string back to measure the distance to a restaurant.
 */
package com.seltafen.zenvovio.viewmodel;

import android.location.Location;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.coupon.apiTask.CouponTask;
import com.seltafen.zenvovio.coupon.response.CouponResponse;
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel;
import com.seltafen.zenvovio.festiveregistration.task.FestiveRegLeadTask;
import com.seltafen.zenvovio.model.BookingInfo;
import com.seltafen.zenvovio.model.BookingSelectedData;
import com.seltafen.zenvovio.model.PayEazyData;
import com.seltafen.zenvovio.model.PrimeSelectedData;
import com.seltafen.zenvovio.model.ValidateCardOfferModel;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.response.CardOfferResponse;
import com.seltafen.zenvovio.response.ApiResponse;
import com.seltafen.zenvovio.response.BookNowResponse;
import com.seltafen.zenvovio.response.PointsResponse;
import com.seltafen.zenvovio.task.ApplyCouponTask;
import com.seltafen.zenvovio.task.BookNowTask;
import com.seltafen.zenvovio.task.CheckoutPointsTask;
import com.seltafen.zenvovio.task.PayeazyLeadTask;
import com.seltafen.zenvovio.task.PlanLeadTask;
import com.seltafen.zenvovio.task.ValidateCardOfferTask;
import com.seltafen.zenvovio.util.DeviceUtils;
import com.seltafen.zenvovio.util.AppLog;

import java.util.ArrayList;
import java.util.Locale;

public class BookNowViewModel extends ViewModel {

    public PaymentHandler paymentHandler;
    public long mTransactionId;
    public String itemJsonArr;

    /**
     * Stays null until setUserLocation is called, and while null, getLocation returns null and the
     * tasks receive no location.
     */
    private Location userLocation = null;

    private PlanLeadTask mPlanLeadTask;
    private PayeazyLeadTask mPayeazyLeadTask;
    private FestiveRegLeadTask mFestiveRegLeadTask;
    private BookNowTask mBookNowTask;
    private CouponTask couponTask;
    private ApplyCouponTask mApplyCouponTask;
    private CheckoutPointsTask mPointsTask;
    private ValidateCardOfferTask validateCardOfferTask;

    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
    }

    public MediatorLiveData<BookNowResponse> bookNowOrGenerateLead(BookingInfo bookingInfo, String dealId) {
        // Defaults payNow to false.
        return bookNowOrGenerateLead(bookingInfo, dealId, false);
    }

    public MediatorLiveData<BookNowResponse> bookNowOrGenerateLead(BookingInfo bookingInfo, String dealId, boolean payNow) {
        if (mBookNowTask == null) {
            mBookNowTask = new BookNowTask();
        }
        try {
            // The null fourth argument is the membership type slot that the overload below fills.
            return mBookNowTask.bookNow(bookingInfo, dealId, payNow, null, getLocation());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MediatorLiveData<BookNowResponse> bookNowOrGenerateLead(BookingInfo bookingInfo, String dealId, String membershipType) {
        if (mBookNowTask == null) {
            mBookNowTask = new BookNowTask();
        }
        try {
            // A membership booking always passes payNow as true.
            return mBookNowTask.bookNow(bookingInfo, dealId, true, membershipType, getLocation());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MediatorLiveData<Object> generatePrimeLead(PrimeSelectedData data, boolean isRenewal, String title, boolean payNow) {
        if (mPlanLeadTask == null) {
            mPlanLeadTask = new PlanLeadTask();
        }
        try {
            return mPlanLeadTask.generateLead(data, isRenewal, title, payNow, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MediatorLiveData<Object> generatePrimeLead(PrimeSelectedData data, boolean isRenewal, String title, String membershipType) {
        if (mPlanLeadTask == null) {
            mPlanLeadTask = new PlanLeadTask();
        }
        try {
            // As with the booking overload, passing a membership type forces payNow to true.
            return mPlanLeadTask.generateLead(data, isRenewal, title, true, membershipType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MutableLiveData<Object> generatePayeazyLead(PayEazyData payEazyData, boolean showErrorToast) {
        if (mPayeazyLeadTask == null) {
            mPayeazyLeadTask = new PayeazyLeadTask();
        }
        try {
            return mPayeazyLeadTask.generateLead(payEazyData, showErrorToast, null, getLocation());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MutableLiveData<Object> generatePayeazyLead(PayEazyData data, String dealId) {
        if (mPayeazyLeadTask == null) {
            mPayeazyLeadTask = new PayeazyLeadTask();
        }
        try {
            // Calls generateLeadForDeal rather than generateLead, with both boolean arguments
            // fixed to true.
            return mPayeazyLeadTask.generateLeadForDeal(data, true, dealId, true, getLocation());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MutableLiveData<Object> generateFestiveRegLead(AxisFestiveModel response) {
        if (mFestiveRegLeadTask == null) {
            mFestiveRegLeadTask = new FestiveRegLeadTask();
        }
        try {
            // A response without data makes getData().getId() throw, and the catch turns that into
            // a null return.
            return mFestiveRegLeadTask.generateLead(response.getData().getId());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null only when data is null. Every other failure (missing or 0,0 restaurant
     * coordinates, no user location, or a location string that does not split into two numbers)
     * gives 0.0, which cannot be told apart from a real zero distance.
     */
    public Double getDistance(PayEazyData data) {

        if (data == null) {
            return null;
        }

        Double lat2 = data.getLatitude();
        Double lng2 = data.getLongitude();
        // Both coordinates being exactly 0 is treated as unset.
        if (lat2 == null || lng2 == null || (lat2 == 0 && lng2 == 0)) {
            return 0.0;
        }
        Location restaurantLoc = new Location("Restaurant Listing");
        restaurantLoc.setLatitude(lat2);
        restaurantLoc.setLongitude(lng2);

        String latLngStr = getLocation();
        if (latLngStr == null || latLngStr.trim().isEmpty()) {
            return 0.0;
        }

        // getLocation writes "lat,lng", so "12.97,77.59" splits into exactly two parts, and
        // negative values such as "-33.8,151.2" still split correctly because the minus sign is
        // not a comma.
        String coord[] = latLngStr.split(",");
        if (coord.length != 2) {
            return 0.0;
        }
        double lat1, lng1;
        try {
            lat1 = Double.parseDouble(coord[0].trim());
            lng1 = Double.parseDouble(coord[1].trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }

        Location userLocation = new Location("User Location");
        userLocation.setLatitude(lat1);
        userLocation.setLongitude(lng1);

        // The rounding goes through text: 3.456 km formats as "3.5" and parses back to 3.5.
        // Locale.US keeps a dot as the decimal mark, which parseDouble needs, whereas a
        // comma-decimal locale would give "3,5" and throw.
        double distance = DeviceUtils.distanceKm(userLocation, restaurantLoc);
        // Round to one decimal place
        return Double.parseDouble(String.format(Locale.US, "%.1f", distance));
    }

    public MutableLiveData<CouponResponse> getCouponsData(PayEazyData payEazyData) {
        if (couponTask == null) {
            couponTask = new CouponTask();
        }
        try {
            // A null payEazyData throws here and is caught, giving null.
            return couponTask.getCoupons("payeazy", payEazyData.getRestaurantCode(),
                    payEazyData.getBookingDetail());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MediatorLiveData<ApiResponse> getCouponResponse(String coupon, String dealid, String qty) {
        if (mApplyCouponTask == null) {
            mApplyCouponTask = new ApplyCouponTask();
        }
        // This call has no try/catch. Because the same ApplyCouponTask is reused, a call made
        // while an apply request is pending returns the pending LiveData and its arguments are
        // ignored.
        return mApplyCouponTask.applyCoupon(coupon, dealid, qty);
    }

    public MutableLiveData<PointsResponse> getPointsData() {
        if (mPointsTask == null) {
            mPointsTask = new CheckoutPointsTask();
        }
        try {
            return mPointsTask.getPoints();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MutableLiveData<CouponResponse> getBookingDiscountCoupon(String resCode, String bookingDate, String bookingTime, BookingSelectedData selectedData, String transId) {
        if (couponTask == null) {
            couponTask = new CouponTask();
        }
        try {
            // Shares couponTask with getCouponsData and getPrimeCoupon.
            return couponTask.getBookingCoupons(resCode, bookingDate, bookingTime, selectedData, transId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public MutableLiveData<CouponResponse> getPrimeCoupon(int planId) {
        if (couponTask == null) {
            couponTask = new CouponTask();
        }
        try {
            return couponTask.getPrimeCoupons(planId);
        } catch (Exception e) {
            // Unlike the other methods, this logs the message through AppLog instead of printing
            // the stack trace.
            AppLog.logError(this.getClass().getSimpleName(), e.getMessage(), null);
            return null;
        }
    }

    public CardOfferResponse synchronousValidateCard(ArrayList<ValidateCardOfferModel.Request> requestList,
                                                     String cardNumber, String cardHolderName, String cardValidationYear,
                                                     String cardValidationMonth, String cardCvv) {
        if (validateCardOfferTask == null) {
            validateCardOfferTask = new ValidateCardOfferTask();
        }
        try {
            // Returns the CardOfferResponse directly instead of LiveData, and any exception is
            // swallowed without logging and gives null.
            return validateCardOfferTask.validateCardOfferSync(requestList, cardNumber, cardHolderName,
                    cardValidationYear, cardValidationMonth, cardCvv);
        } catch (Exception e) {
            return null;
        }
    }

    public MutableLiveData<CardOfferResponse> validateCardLiveData(ValidateCardOfferModel.Request requestList,
                                                String cardNumber, String cardHolderName, String cardValidationYear,
                                                String cardValidationMonth, String cardCvv) {
        if (validateCardOfferTask == null) {
            validateCardOfferTask = new ValidateCardOfferTask();
        }
        try {
            // Wraps the single request in a one-element list, because the task's async call takes
            // a list.
            ArrayList<ValidateCardOfferModel.Request> reqList = new ArrayList<>();
            reqList.add(requestList);
            return validateCardOfferTask.fetchCardOfferAsync(reqList,
                    cardNumber, cardHolderName, cardValidationYear, cardValidationMonth, cardCvv);
        } catch (Exception e) {
            return null;
        }
    }

    public String getLocation() {
        if (userLocation == null) {
            return null;
        }
        // Joins latitude and longitude with a comma through double-to-string concatenation, so
        // 12.97 and 77.59 give "12.97,77.59", the format that getDistance splits.
        return userLocation.getLatitude() + "," + userLocation.getLongitude();
    }
}
