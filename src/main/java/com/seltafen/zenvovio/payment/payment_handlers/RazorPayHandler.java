/*
 * Starts payment through the Razorpay Checkout library and then has the backend confirm it, with
 * results arriving as Otto bus events. The constructor registers the handler on the bus. A
 * successful RazorpayOrderResponse opens Checkout. The caller passes the checkout result to
 * onPaymentResponse, which stores the payment data and delay. submitPaymentRequests then picks a
 * check based on the fragment type: a delayed status poll for PaymentOptionFragment, an immediate
 * verify call for CitiBankPromoFragment, or a delayed verify call for WebFragment. Each end path
 * unregisters the handler and reports to the shared PaymentHandler. Responses only count when
 * their requestCode matches the PaymentHandler's.
 */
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
import com.seltafen.zenvovio.response.VerifyPaymentResponse;
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;
import com.seltafen.zenvovio.task.PaymentStatusTask;
import com.seltafen.zenvovio.task.UserDetailInternalTask;
import com.seltafen.zenvovio.task.VerifyPaymentTask;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

public class RazorPayHandler {

    /**
     * Checkout result stored by onPaymentResponse; while it is null the verification map stays
     * empty.
     */
    private PaymentData paymentData;
    /**
     * Delay from the caller; submitPaymentRequests compares it with the configured delay and uses
     * the larger.
     */
    private long delay;
    private PaymentHandler paymentHandler;

    /**
     * Registration happens at construction, so the handler receives every bus event from then
     * until one of its end paths unregisters it.
     */
    public RazorPayHandler(PaymentHandler paymentHandler) {
        BusProvider.bus.register(this);

        this.paymentHandler = paymentHandler;
    }

    public void submitPaymentRequests(final Fragment fragment, final boolean timeOut) {

        // Built before the fragment check, but only the VerifyPaymentTask branches send it; the
        // status-poll branch ignores it.
        final LinkedHashMap map = new LinkedHashMap();

        if (paymentData != null) {
            map.put("order_id", paymentData.getOrderId());
            map.put("payment_id", paymentData.getPaymentId());
            map.put("signature", paymentData.getSignature());
            map.put("data", paymentData.getData().toString());
        }

        // A timeout skips the wait. Otherwise the larger delay wins: a caller delay of 3000
        // against a configured 5000 gives 5000, and a caller delay of 8000 gives 8000.
        long delay = (timeOut) ? 0 : ((this.delay > SharedPref.getPaymentVerifyDelay()) ? this.delay : SharedPref.getPaymentVerifyDelay());

        if (fragment instanceof PaymentOptionFragment) {
            paymentHandler.showVerificationProgress(true, true);

            // The wait is posted on the fragment's view, so getView() must be non-null when this
            // runs.
            fragment.getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks run in order (prime, booking, menu, payeazy) and the first non-null
                    // selection decides the payment type. If none is set, no task is submitted and
                    // the verification progress stays shown.
                    if (paymentHandler.paymentDetails.getPrimeSelectedData() != null) {
                        AppExecutors.getExecutor().submit(new PaymentStatusTask(paymentHandler.paymentDetails.getLeadId(), KeyConstants.PaymentType.PRIME, paymentHandler.requestCode, timeOut, null));
                        // User details refresh only while the fragment is still attached; the
                        // request tag requires the activity to be a BaseActivity.
                        if (fragment.getActivity() != null)
                            AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                    } else if (paymentHandler.paymentDetails.getSelectedData() != null) {

                        BookingSelectedData selectedData = paymentHandler.paymentDetails.getSelectedData();
                        // QSR is tested before prepaid, so a deal that is both is polled as QSR. A
                        // deal that is neither submits nothing.
                        if (selectedData.selectedDealNew != null && selectedData.selectedDealNew.isQsr()) {
                            AppExecutors.getExecutor().submit(new PaymentStatusTask(paymentHandler.paymentDetails.getLeadId(), KeyConstants.PaymentType.QSR, paymentHandler.requestCode, timeOut, null));
                            if (fragment.getActivity() != null)
                                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                        } else if (selectedData.selectedDealNew != null && selectedData.selectedDealNew.getPrepaid()) {
                            AppExecutors.getExecutor().submit(new PaymentStatusTask(paymentHandler.paymentDetails.getLeadId(), KeyConstants.PaymentType.PREPAID, paymentHandler.requestCode, timeOut, null));
                            if (fragment.getActivity() != null)
                                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                        }
                    } else if (paymentHandler.paymentDetails.getMenuSelectedData() != null) {
                        // Menu orders are polled with the PREPAID type, the same as prepaid deals.
                        AppExecutors.getExecutor().submit(new PaymentStatusTask(paymentHandler.paymentDetails.getLeadId(), KeyConstants.PaymentType.PREPAID, paymentHandler.requestCode, timeOut, null));
                        if (fragment.getActivity() != null)
                            AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                    } else if (paymentHandler.paymentDetails.getPayeazyData() != null) {
                        // Payeazy is the only branch that polls with the payeazy id instead of the
                        // lead id.
                        AppExecutors.getExecutor().submit(new PaymentStatusTask(paymentHandler.paymentDetails.getPayeazyId(), KeyConstants.PaymentType.PAYEAZY, paymentHandler.requestCode, timeOut, null));
                        if (fragment.getActivity() != null)
                            AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getRequestTag()));
                    }
                }
            }, delay);

        } else if (fragment instanceof CitiBankPromoFragment) {
            paymentHandler.showVerificationProgress(true, true);

            // Citi verification has no delay and sends the gateway name together with the signed
            // payment map.
            AppExecutors.getExecutor().submit(new VerifyPaymentTask(map, KeyConstants.PaymentType.CITI, paymentHandler.requestCode, "razorpay"));

        } else if (fragment instanceof WebFragment) {
            // A WebFragment without a dynamic payment type stops listening and hides progress, but
            // it does not call onPaymentFailed.
            if (!StringUtils.isEmpty(paymentHandler.paymentDetails.getWebFragmentDynamicPaymentType())) {
                paymentHandler.showVerificationProgress(true, true);

                fragment.getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppExecutors.getExecutor().submit(new VerifyPaymentTask(map, paymentHandler.paymentDetails.getWebFragmentDynamicPaymentType(), paymentHandler.requestCode, "razorpay"));
                    }
                }, delay);
            } else {
                BusProvider.bus.unregister(RazorPayHandler.this);
                paymentHandler.showVerificationProgress(false, true);
            }
        } else {
            // Any other fragment type ends as a failure.
            BusProvider.bus.unregister(RazorPayHandler.this);
            paymentHandler.onPaymentFailed(true);
        }
    }

    @Subscribe
    public void onRazorpayResponse(RazorpayOrderResponse razorpayResponse) {

        // Several handlers can be registered at once, so the request code keeps this one from
        // acting on another's order.
        if (paymentHandler.requestCode != razorpayResponse.getRequestCode()) {
            return;
        }

        // An order failure only hides progress. It does not call onPaymentFailed, unlike a failure
        // to open checkout.
        if (razorpayResponse.isSuccess()) {
            openCheckout(razorpayResponse);
        } else {
            BusProvider.bus.unregister(RazorPayHandler.this);
            paymentHandler.showProgress(false);
        }
    }

    public void openCheckout(RazorpayOrderResponse response) {
        final Checkout checkout = new Checkout();
        // The activity comes from the PaymentHandler's fragment, so that fragment must still be
        // attached.
        final FragmentActivity activity = paymentHandler.fragment.getActivity();

        // The progress is hidden before checkout opens. An exception from open is logged, the
        // handler stops listening and failure is reported.
        paymentHandler.showProgress(false);

        try {
            checkout.open(activity, response.getCheckoutOptions());
        } catch (Exception e) {
            AppLog.logError("", "Error in starting Razorpay Checkout", e);
            BusProvider.bus.unregister(RazorPayHandler.this);
            paymentHandler.onPaymentFailed(true);
        }
    }

    @Subscribe
    public void onVerifyPaymentResponse(VerifyPaymentResponse verifyPaymentResponse) {

        if (paymentHandler.requestCode != verifyPaymentResponse.getRequestCode()) return;

        // Unregistering comes before the outcome is handled, so one matching verification result
        // ends this handler whether it succeeds or fails.
        BusProvider.bus.unregister(RazorPayHandler.this);

        if (verifyPaymentResponse.isSuccess()) {

            // Only Citi and Web fragments get onPaymentSuccess and onPaymentVerified. The amount
            // comes from paymentDetails, and the label is "Citi" or the dynamic payment type.
            // Other fragments only have the progress hidden.
            if (paymentHandler != null && paymentHandler.fragment instanceof CitiBankPromoFragment) {
                paymentHandler.onPaymentSuccess(verifyPaymentResponse.getMessage(), paymentHandler.paymentDetails.getAmount(), "Citi");
                ((CitiBankPromoFragment) paymentHandler.fragment).onPaymentVerified();
            } else if (paymentHandler != null && paymentHandler.fragment instanceof WebFragment) {
                paymentHandler.onPaymentSuccess(verifyPaymentResponse.getMessage(), paymentHandler.paymentDetails.getAmount(), paymentHandler.paymentDetails.getWebFragmentDynamicPaymentType());
                ((WebFragment) paymentHandler.fragment).onPaymentVerified();
            }

            paymentHandler.showVerificationProgress(false, true);
        } else {
            // On failure, onPaymentFailed runs first and then the failure screen is shown with the
            // server message and the lead id.
            paymentHandler.onPaymentFailed(true);
            paymentHandler.showPaymentFailure(verifyPaymentResponse.getMessage(), paymentHandler.paymentDetails.getLeadId() ,"");
        }
    }

    /**
     * Entry point for the checkout result. When proceedPayment is false, the handler stops and
     * reports failure. Otherwise it stores the data and delay before submitting, and timeOut is
     * false, so the larger delay applies.
     */
    public void onPaymentResponse(final PaymentData paymentData, boolean proceedPayment,Fragment fragment,long delay) {

        if (!proceedPayment) {
            BusProvider.bus.unregister(RazorPayHandler.this);
            paymentHandler.onPaymentFailed(true);
        } else {
            this.delay = delay;
            this.paymentData = paymentData;

            submitPaymentRequests(fragment,false);
        }
    }
}
