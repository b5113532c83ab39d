/*
 * Runs the web payment step for booking, QSR, prime and payeazy purchases. The controller
 * registers on the shared event bus when built and opens a gateway web view activity with the
 * product type, the lead id and, for QSR deals, the coupon count. The web view's result comes back
 * through onActivityResult. A returned intent queues a payment URL task and a user detail task on
 * the shared executor, while a missing intent reports a failure. The PaymentUrlResponse is matched
 * by request time in onHashResponse and, on success, reopens the web view with the new URL.
 */
package com.seltafen.zenvovio.payment.payment_handlers;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.MobikwikWebViewActivity;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment;
import com.seltafen.zenvovio.response.PaymentUrlResponse;
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;
import com.seltafen.zenvovio.task.PaymentUrlTask;
import com.seltafen.zenvovio.task.UserDetailInternalTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.StringUtils;
import com.squareup.otto.Subscribe;

public class PaymentGatewayController {
    private final PaymentHandler paymentHandler;

    /**
     * Registration comes first, so responses posted afterwards reach onHashResponse; the instance
     * stays registered until a matching response arrives.
     */
    public PaymentGatewayController(PaymentHandler paymentHandler) {
        BusProvider.bus.register(this);
        this.paymentHandler = paymentHandler;
    }

    /**
     * Picks the label by priority: selected data wins over prime data, which wins over payeazy
     * data, and null is returned when none is set. A selected deal whose isQsr() is true turns
     * "Booking" into "Qsr", even if prime data is also present.
     */
    private String getProductType() {
        String product_info = null;
        if (paymentHandler.paymentData.getSelectedData() != null) {
            product_info = "Booking";
            NewDealInfo dealInfo = paymentHandler.paymentData.getSelectedData().selectedDealNew;
            if (dealInfo != null && dealInfo.isQsr()) {
                product_info = "Qsr";
            }
        } else if (paymentHandler.paymentData.getPrimeSelectedData() != null) {
            product_info = "Prime";
        } else if (paymentHandler.paymentData.getPayeazyData() != null) {
            product_info = "Payeazy";
        }
        return product_info;
    }

    /**
     * Queues tasks only when the result came through a PaymentOptionFragment, choosing them by the
     * product_info extra echoed back by the web view. Matching ignores case, so the "Prime" label
     * from getProductType meets the "prime" branch, and an unknown label queues nothing.
     */
    private void submitPaymentRequest(Fragment fragment, Intent data) {

        paymentHandler.showProgress(true, true);
        if (fragment instanceof PaymentOptionFragment) {
            if (data.getStringExtra("product_info").equalsIgnoreCase("Booking")) {
                AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentData.getLeadId(), KeyConstants.PaymentType.PREPAID, paymentHandler.requestTime));
                // The cast requires the fragment's activity to be a BaseActivity.
                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) paymentHandler.fragment.getActivity()).getSessionStartTime()));
            } else if (data.getStringExtra("product_info").equalsIgnoreCase("Qsr")) {
                AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentData.getLeadId(), KeyConstants.PaymentType.QSR, paymentHandler.requestTime));
                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) paymentHandler.fragment.getActivity()).getSessionStartTime()));
            } else if (data.getStringExtra("product_info").equalsIgnoreCase("prime")) {
                AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentData.getLeadId(), KeyConstants.PaymentType.PRIME, paymentHandler.requestTime));
                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) paymentHandler.fragment.getActivity()).getSessionStartTime()));
            } else if (data.getStringExtra("product_info").equalsIgnoreCase("Payeazy")) {
                // Payeazy is keyed by the payeazy id instead of the lead id used by the other
                // three branches.
                AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentData.getPayeazyId(), KeyConstants.PaymentType.PAYEAZY, paymentHandler.requestTime));
                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) paymentHandler.fragment.getActivity()).getSessionStartTime()));
            }
        }

    }

    public void openGatewayUrl(String gatewayUrl) {

        openGatewayWebView(gatewayUrl, null);
    }



    /**
     * Launches from the handler's fragment, so the result reaches that fragment under request code
     * 1112, the same value sent as onResponseId.
     */
    public void openGatewayWebView(String gatewayUrl, String prefilledDetails) {
        Bundle bundle = new Bundle();
        bundle.putInt("onResponseId", 1112);
        bundle.putString("gatewayUrl", gatewayUrl);
        bundle.putString("product_info", getProductType());

        // A null or empty argument leaves the key out rather than sending it blank.
        if (StringUtils.isNotEmpty(prefilledDetails)) {
            bundle.putString("prefilled_details", prefilledDetails);
        }

        if (paymentHandler.paymentData.getSelectedData() != null) {
            NewDealInfo dealInfo = paymentHandler.paymentData.getSelectedData().selectedDealNew;
            if (dealInfo != null && dealInfo.isQsr()) {
                bundle.putString("coupon_count", paymentHandler.paymentData.getQsrCouponNum());
            }
        }

        if (paymentHandler.paymentData.getLeadId() != null) {
            bundle.putString("lead_id", paymentHandler.paymentData.getLeadId());
        }

        Intent intent = new Intent(paymentHandler.fragment.getActivity(), MobikwikWebViewActivity.class);
        intent.putExtras(bundle);
        paymentHandler.fragment.startActivityForResult(intent, 1112);
    }

    /**
     * The request code is not checked: any non-null intent leads to a new payment URL request, and
     * a null one, as when the screen closes without a result, marks the payment failed.
     */
    public void onActivityResult(int requestCode, Intent data, Fragment fragment) {
        if (data != null) {
            submitPaymentRequest(fragment, data);
        } else {
            paymentHandler.setPaymentFailed(true);
            // no result data: treat as a failed payment
            if (data != null) {
                paymentHandler.onPaymentFailure(data.getStringExtra("lead_id"), paymentHandler.paymentData.getLeadId(), "");
            } else {
                // The first id is empty because there is no result intent to read it from.
                paymentHandler.onPaymentFailure("", paymentHandler.paymentData.getLeadId(), "");
            }

        }
    }


    /*
 * Payment apis
 * */

    @Subscribe
    public void onHashResponse(PaymentUrlResponse response) {
        // Every registered controller receives every PaymentUrlResponse, so replies to other
        // requests are dropped, e.g. one stamped 1000 is ignored when requestTime is 2000.
        if (paymentHandler.requestTime != response.getRequestTime())
            return;
        // After the first matching response this instance hears nothing more from the bus unless
        // it registers again.
        BusProvider.bus.unregister(this);
        paymentHandler.setLoading(false);
        if (response.isSuccess()) {
            openGatewayUrl(response.getUrl());

        } else {
            // A failure only shows a toast; no failure callback is made here.
            if (!StringUtils.isEmpty(response.getErrorMessage()))
                MessageUtils.showToastWithDuration(paymentHandler.fragment.getActivity(), response.getErrorMessage(), 1);
        }
    }
}
