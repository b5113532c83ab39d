/*
 * Drives one payment attempt through events on BusProvider.bus, where the constructor registers
 * the handler. The @Subscribe methods react to payment-parameter responses, PaymentStatus events
 * and gateway verification responses. Responses whose request time differs from
 * paymentHandler.requestId are ignored, so only the owning attempt proceeds. A verification result
 * is stored in verifyResponse and decides which PaymentUrlTask dispatchPaymentTask queues.
 * Failures go through finishPayment or reset the payment state. The handler unregisters after a
 * matching verification response and on the failure branches of the other handlers.
 */
package com.seltafen.zenvovio.payment.amazonpay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.constants.KeyConstants.PaymentType;
import com.seltafen.zenvovio.model.BookingSelectedData;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment;
import com.seltafen.zenvovio.response.PaymentGatewayResponse;
import com.seltafen.zenvovio.response.PaymentParamsResponse;
import com.seltafen.zenvovio.task.PaymentFetchTask;
import com.seltafen.zenvovio.task.PaymentUrlTask;
import com.seltafen.zenvovio.task.UserDetailInternalTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.renlato.R;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AmazonPayHandler {
    /**
     * Empty marker class used as the event type for onAmazonPaySuccess.
     */
    public static class PaymentStatus {}
    private final PaymentHandler paymentHandler;
    private final Fragment fragment;
    private final PaymentType paymentType;
    private final String lookupId;
    /**
     * Set only in onVerifyPaymentResponse. dispatchPaymentTask reads it without a null check, so a
     * verification response must arrive first, while finishPayment falls back to an empty
     * transaction id.
     */
    private PaymentGatewayResponse verifyResponse;
    private PaymentStatus paymentStatus;

    public AmazonPayHandler(PaymentHandler paymentHandler, PaymentType paymentType, String lookupId) {
        BusProvider.bus.register(this);
        this.paymentHandler = paymentHandler;
        fragment = paymentHandler.fragment;
        this.paymentType = paymentType;
        this.lookupId = lookupId;
    }

    private void finishPayment() {
        // Loading is shown before verification starts. The call passes the transaction id (or ""),
        // the lead id and an empty third argument.
        paymentHandler.setLoading(true);

        paymentHandler.verifyPayment(verifyResponse != null ? verifyResponse.getTransactionId() : "",
                paymentHandler.bookingData.getLeadId(), "");
    }

    /**
     * Splits on '&', cuts each pair at its first '=', then URL-decodes both sides as UTF-8 and
     * trims them. For example, "payload=a%2Bb&key=k" yields {payload: "a+b", key: "k"}. A later
     * duplicate key overwrites an earlier one. Nothing before a '?' is stripped. Null or blank
     * input, or a decoding failure, returns null.
     */
    public static Map parseQuery (String url) {
        if (url == null || url.trim().length() < 1) {
            return null;
        }
        Map<String,String> query_pairs = new HashMap<>();
        String query = url;
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            try {
                query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8").trim(),
                        URLDecoder.decode(pair.substring(idx + 1), "UTF-8").trim());
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
        return query_pairs;
    }

    private void openCustomTab(Bundle bundle) {
        // The sandbox flag comes from a boolean resource and is stored in the bundle.
        bundle.putBoolean("isSandbox", fragment.getResources().getBoolean(R.bool.apay_sandbox));
        CustomTabsIntent.Builder builder=new CustomTabsIntent.Builder();
        int colorPrimary = -16777216;
        builder.setToolbarColor(colorPrimary);
        builder.build();
    }

    public void showProgress() {
        paymentHandler.setProgressVisible(true);
    }

    public void dispatchPaymentTask(Fragment fragment, boolean isPaymentRetry) {

        // Product info is matched case-insensitively. "prime" queues a PRIME task with the lead
        // id, "Payeazy" queues a PAYEAZY task with the Payeazy id, and anything else chooses by
        // the selected deal.
        if ("prime".equalsIgnoreCase(verifyResponse.getProductInfo())) {
            paymentHandler.setPaymentState(true, true);
            // Tasks are posted on the fragment's view, so a fragment without a view queues
            // nothing, even though the payment state is already set.
            if (fragment.getView() != null) {
                // The delay is zero on a retry; otherwise it comes from
                // SharedPref.getPaymentDelayMillis().
                fragment.getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.bookingData.getLeadId(), PaymentType.PRIME, paymentHandler.requestId, isPaymentRetry, null));
                        // The session start time comes from the activity when it is present and
                        // not finishing, and 0 otherwise. The cast requires a BaseActivity.
                        AppExecutors.getExecutor().submit(new UserDetailInternalTask(fragment.getActivity() != null && !fragment.getActivity().isFinishing() ? ((BaseActivity) fragment.getActivity()).getSessionStartTime() : 0));
                    }
                }, isPaymentRetry ? 0 : SharedPref.getPaymentDelayMillis());

            }
        } else if ("Payeazy".equalsIgnoreCase(verifyResponse.getProductInfo())) {
            paymentHandler.setPaymentState(true, true);
            if (fragment.getView() != null) {
                fragment.getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.bookingData.getPayeazyId(), PaymentType.PAYEAZY, paymentHandler.requestId, isPaymentRetry, null));
                        AppExecutors.getExecutor().submit(new UserDetailInternalTask(fragment.getActivity() != null && !fragment.getActivity().isFinishing() ? ((BaseActivity) fragment.getActivity()).getSessionStartTime() : 0));
                    }
                }, isPaymentRetry ? 0 : SharedPref.getPaymentDelayMillis());

            }
        } else {
            paymentHandler.setPaymentState(true, true);
            if (fragment.getView() != null) {
            fragment.getView().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Booking data is read when the runnable runs, after the delay. If it is
                    // missing, the state is reset with setPaymentState(false, true).
                    if (paymentHandler.bookingData != null && paymentHandler.bookingData.getSelectedData() != null) {
                        BookingSelectedData bookingSelectedData = paymentHandler.bookingData.getSelectedData();
                        // QSR is checked before prepaid, so a deal that is both goes as QSR. A
                        // deal that is neither queues nothing.
                        if (bookingSelectedData.selectedDealNew != null && bookingSelectedData.selectedDealNew.isQsr()) {
                            AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.bookingData.getLeadId(), PaymentType.QSR, paymentHandler.requestId, isPaymentRetry, null));
                            AppExecutors.getExecutor().submit(new UserDetailInternalTask(fragment.getActivity() != null && !fragment.getActivity().isFinishing() ? ((BaseActivity) fragment.getActivity()).getSessionStartTime() : 0));
                        } else if (bookingSelectedData.selectedDealNew != null && bookingSelectedData.selectedDealNew.getPrepaid()) {
                            AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.bookingData.getLeadId(), PaymentType.PREPAID, paymentHandler.requestId, isPaymentRetry, null));
                            AppExecutors.getExecutor().submit(new UserDetailInternalTask(fragment.getActivity() != null && !fragment.getActivity().isFinishing() ? ((BaseActivity) fragment.getActivity()).getSessionStartTime() : 0));
                        }
                    }else{
                        paymentHandler.setPaymentState(false, true);
                    }
                }
            }, isPaymentRetry ? 0 : SharedPref.getPaymentDelayMillis());
            }

        }
    }

    public void handleActivityResult(Intent intent) {
        if (intent == null) {
            // A null result intent ends the attempt: verification is requested, then the handler
            // stops listening.
            finishPayment();
            BusProvider.bus.unregister(this);
        }
    }

    @Subscribe
    public void onAmazonPayResponse(PaymentParamsResponse paymentParamsResponse) {
        // Drops responses that belong to a different payment attempt.
        if(paymentHandler.requestId!=paymentParamsResponse.getRequestTime()){
            return;
        }
        if (paymentParamsResponse.isSuccess()) {
            Map result = parseQuery(paymentParamsResponse.getPaymentParams());
            if (result != null) {
                Bundle bundle = new Bundle();
                // The payload, key and iv are copied from the parsed parameters, and a missing
                // entry becomes a null string.
                bundle.putString("payload", (String) result.get("payload"));
                bundle.putString("key", (String) result.get("key"));
                bundle.putString("iv", (String) result.get("iv"));
                openCustomTab(bundle);
            }
        } else {
            // On failure the handler unregisters, resets the payment state and shows the server's
            // error message in a long toast.
            BusProvider.bus.unregister(this);
            paymentHandler.setPaymentState(false, true);
            MessageUtils.showToastWithDuration(paymentHandler.fragment.getActivity(), paymentParamsResponse.getErrorMessage(),Toast.LENGTH_LONG);
        }
    }

    @Subscribe
    public void onAmazonPaySuccess(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
        if(paymentStatus!=null){
            // AMEX is the default. Inside a PaymentOptionFragment the order is Payeazy, then
            // Prime, then a QSR or prepaid selected deal.
            KeyConstants.PaymentType currentPaymentType = KeyConstants.PaymentType.AMEX;
            if(paymentHandler.fragment instanceof PaymentOptionFragment) {
                if (paymentHandler.bookingData.getPayeazyData() != null) {
                    currentPaymentType = KeyConstants.PaymentType.PAYEAZY;
                } else if (paymentHandler.bookingData.getPrimeSelectedData() != null) {
                    currentPaymentType = KeyConstants.PaymentType.PRIME;
                } else if (paymentHandler.bookingData.getSelectedData() != null) {
                    BookingSelectedData bookingSelectedData = paymentHandler.bookingData.getSelectedData();
                    if (bookingSelectedData.selectedDealNew != null && bookingSelectedData.selectedDealNew.isQsr()) {
                        currentPaymentType = KeyConstants.PaymentType.QSR;
                    } else if (bookingSelectedData.selectedDealNew != null && bookingSelectedData.selectedDealNew.getPrepaid()) {
                        currentPaymentType = KeyConstants.PaymentType.PREPAID;
                    }
                }
            }
            LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
            // The fetch is tagged "amazonpay" with the current requestId and sends an empty
            // parameter map.
            AppExecutors.getExecutor().submit(new PaymentFetchTask(paramsMap, currentPaymentType, paymentHandler.requestId, "amazonpay"));


        }else {
            // A null status is treated as a finished attempt: verification is requested and the
            // handler unregisters.
            finishPayment();
            BusProvider.bus.unregister(this);
        }
    }

    @Subscribe
    public void onVerifyPaymentResponse(PaymentGatewayResponse paymentGatewayResponse) {
        if(paymentHandler.requestId!=paymentGatewayResponse.getRequestTime()){
            return;
        }
        verifyResponse = paymentGatewayResponse;
        // Payeazy bookings are dispatched even when verification did not succeed.
        if (verifyResponse.getSuccess() || paymentHandler.bookingData.getPayeazyData() != null) {
            dispatchPaymentTask(fragment, false);
        } else {
            finishPayment();
        }
        // The handler unregisters after every matching verification response, so later events for
        // this attempt are not received.
        BusProvider.bus.unregister(this);
    }
}
