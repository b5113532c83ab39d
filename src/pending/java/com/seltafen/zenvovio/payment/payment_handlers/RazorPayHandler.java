package com.seltafen.zenvovio.payment.payment_handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.fragment.CitiBankPromoFragment;
import com.seltafen.zenvovio.fragment.WebFragment;
import com.seltafen.zenvovio.model.BookingSelectedData;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment;
import com.seltafen.zenvovio.response.RazorpayOrderResponse;
import com.seltafen.zenvovio.response.PaymentGatewayResponse;
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;
import com.seltafen.zenvovio.task.PaymentUrlTask;
import com.seltafen.zenvovio.task.UserDetailInternalTask;
import com.seltafen.zenvovio.task.PaymentFetchTask;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

/**
 * Handles one Razorpay payment flow. It listens on the Otto bus from construction until a terminal
 * path unregisters it. Events are matched to this flow by requestCode.
 */
public class RazorPayHandler {

    private PaymentData paymentData;
    private long delay;
    private PaymentHandler paymentHandler;

    public RazorPayHandler(PaymentHandler paymentHandler) {
        BusProvider.getInstance().register(this);

        this.paymentHandler = paymentHandler;
    }

    /**
     * Picks the verification path from the fragment type. The map is empty when no PaymentData has
     * been stored.
     */
    public void submitPaymentRequests(final Fragment fragment, final boolean timeOut) {

        final LinkedHashMap map = new LinkedHashMap();

        if (paymentData != null) {
            map.put("order_id", paymentData.getOrderId());
            map.put("payment_id", paymentData.getPaymentId());
            map.put("signature", paymentData.getSignature());
            map.put("data", paymentData.getData().toString());
        }

        // A timeout verifies at once. Otherwise the longer of the stored delay and the preference
        // delay is used. For example, a stored delay of 2000 and a preference of 3000 give 3000.
        long delay = (timeOut) ? 0 : ((this.delay > SharedPref.getPaymentVerifyDelay()) ? this.delay : SharedPref.getPaymentVerifyDelay());

        // This path polls payment status instead of sending the map. The first match wins, in this
        // order: prime, booking, menu, payeazy. A booking deal that is neither QSR nor prepaid
        // submits nothing.
        if (fragment instanceof PaymentOptionFragment) {
            paymentHandler.setProcessing(true, true);

            // The runnable runs on the main thread after the delay. The fragment must have a view
            // at call time.
            fragment.getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (paymentHandler.arguments.getPrimeSelectedData() != null) {
                        AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.arguments.getLeadId(), KeyConstants.PaymentType.PRIME, paymentHandler.requestId, timeOut, null));
                        // User details are refreshed only while the fragment is still attached to
                        // an activity.
                        if (fragment.getActivity() != null)
                            AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                    } else if (paymentHandler.arguments.getSelectedData() != null) {

                        BookingSelectedData selectedData = paymentHandler.arguments.getSelectedData();
                        if (selectedData.selectedDealNew != null && selectedData.selectedDealNew.isQsr()) {
                            AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.arguments.getLeadId(), KeyConstants.PaymentType.QSR, paymentHandler.requestId, timeOut, null));
                            if (fragment.getActivity() != null)
                                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                        } else if (selectedData.selectedDealNew != null && selectedData.selectedDealNew.getPrepaid()) {
                            AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.arguments.getLeadId(), KeyConstants.PaymentType.PREPAID, paymentHandler.requestId, timeOut, null));
                            if (fragment.getActivity() != null)
                                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                        }
                    } else if (paymentHandler.arguments.getMenuSelectedData() != null) {
                        AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.arguments.getLeadId(), KeyConstants.PaymentType.PREPAID, paymentHandler.requestId, timeOut, null));
                        if (fragment.getActivity() != null)
                            AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                    } else if (paymentHandler.arguments.getPayeazyData() != null) {
                        AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.arguments.getPayeazyId(), KeyConstants.PaymentType.PAYEAZY, paymentHandler.requestId, timeOut, null));
                        if (fragment.getActivity() != null)
                            AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                    }
                }
            }, delay);

        } else if (fragment instanceof CitiBankPromoFragment) {
            paymentHandler.setProcessing(true, true);

            // The Citi path verifies straight away, with no delay.
            AppExecutors.getExecutor().submit(new PaymentFetchTask(map, KeyConstants.PaymentType.CITI, paymentHandler.requestId, "razorpay"));

        } else if (fragment instanceof WebFragment) {
            // Web verification needs the dynamic payment type. Without it, the handler stops
            // listening and hides the progress.
            if (!StringUtils.isEmpty(paymentHandler.arguments.getWebFragmentDynamicPaymentType())) {
                paymentHandler.setProcessing(true, true);

                fragment.getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppExecutors.getExecutor().submit(new PaymentFetchTask(map, paymentTypeOf(paymentHandler.arguments.getWebFragmentDynamicPaymentType()), paymentHandler.requestId, "razorpay"));
                    }
                }, delay);
            } else {
                BusProvider.getInstance().unregister(RazorPayHandler.this);
                paymentHandler.setProcessing(false, true);
            }
        } else {
            // Any other fragment type is treated as a failed payment.
            BusProvider.getInstance().unregister(RazorPayHandler.this);
            paymentHandler.handleFailure(true);
        }
    }

    @Subscribe
    public void onRazorpayResponse(RazorpayOrderResponse razorpayResponse) {

        // Ignores events that belong to other payment flows sharing the bus.
        if (paymentHandler.requestId != razorpayResponse.getRequestTime()) {
            return;
        }

        if (razorpayResponse.isSuccess()) {
            openCheckout(razorpayResponse);
        } else {
            // When order creation fails, the handler stops listening and hides the progress. No
            // failure callback is made.
            BusProvider.getInstance().unregister(RazorPayHandler.this);
            paymentHandler.setLoading(false);
        }
    }

    public void openCheckout(RazorpayOrderResponse response) {
        final Checkout co = new Checkout();
        final FragmentActivity activity = paymentHandler.fragment.getActivity();

        // The progress is hidden before checkout opens. An exception from open is only logged, and
        // the handler stays registered.
        paymentHandler.setLoading(false);

        try {
            co.open(activity, response.getCheckoutOptions());
        } catch (Exception e) {
            AppLog.logError("", "Error in starting Razorpay Checkout", e);
        }
    }

    @Subscribe
    public void onVerifyPaymentResponse(PaymentGatewayResponse verifyPaymentResponse) {

        if (paymentHandler.requestId != verifyPaymentResponse.getRequestTime()) return;

        // Unregisters before handling, so later verify events are not processed again.
        BusProvider.getInstance().unregister(RazorPayHandler.this);

        if (verifyPaymentResponse.isSuccess()) {

            if (paymentHandler != null && paymentHandler.fragment instanceof CitiBankPromoFragment) {
                paymentHandler.onPaymentSuccess(verifyPaymentResponse.message, paymentHandler.arguments.getAmount(), "Citi");
                ((CitiBankPromoFragment) paymentHandler.fragment).onPaymentVerified();
            } else if (paymentHandler != null && paymentHandler.fragment instanceof WebFragment) {
                paymentHandler.onPaymentSuccess(verifyPaymentResponse.message, paymentHandler.arguments.getAmount(), paymentHandler.arguments.getWebFragmentDynamicPaymentType());
                ((WebFragment) paymentHandler.fragment).onPaymentVerified();
            }

            // On success with a fragment other than Citi or Web, only the verification progress is
            // hidden.
            paymentHandler.setProcessing(false, true);
        } else {
            paymentHandler.handleFailure(true);
            paymentHandler.reportFailure(verifyPaymentResponse.message, paymentHandler.arguments.getLeadId() ,"");
        }
    }

    /**
     * When proceedPayment is false, the handler stops listening and reports failure. Otherwise the
     * data and delay are stored for a non-timeout submit.
     */
    public void onPaymentResponse(final PaymentData paymentData, boolean proceedPayment,Fragment fragment,long delay) {

        if (!proceedPayment) {
            BusProvider.getInstance().unregister(RazorPayHandler.this);
            paymentHandler.handleFailure(true);
        } else {
            this.delay = delay;
            this.paymentData = paymentData;

            submitPaymentRequests(fragment,false);
        }
    }

    /**
     * The payment type whose wire value the web checkout named.
     */
    private static KeyConstants.PaymentType paymentTypeOf(String value) {
        for (KeyConstants.PaymentType type : KeyConstants.PaymentType.values()) {
            if (type.getPaymentType().equalsIgnoreCase(value)) return type;
        }
        return null;
    }
}
