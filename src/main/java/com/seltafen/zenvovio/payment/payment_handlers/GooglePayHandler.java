/*
 * Runs a Google Pay UPI payment for a PaymentHandler, from the server's payment details to
 * verification of the result. A matching GPayResponse from the bus starts checkReadyToPay, which
 * asks the Wallet client whether the request can be paid. It then either resolves the request
 * through the Wallet API (request code 148) or hands a UPI deep link to the Google Pay app
 * (request code 149). The owning fragment forwards the activity result to handlePaymentResult,
 * which packs it with the lead id into a body for PaymentFetchTask. The matching
 * PaymentGatewayResponse then reaches onVerifyPaymentResponse, which settles the product or fails
 * the payment, and the handler unregisters itself there or in several failure branches.
 */
package com.seltafen.zenvovio.payment.payment_handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.fragment.BaseFragment;
import com.seltafen.zenvovio.fragment.WebFragment;
import com.seltafen.zenvovio.model.BookingSelectedData;
import com.seltafen.zenvovio.model.GPayBean;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment;
import com.seltafen.zenvovio.response.GPayResponse;
import com.seltafen.zenvovio.response.PaymentGatewayResponse;
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;
import com.seltafen.zenvovio.task.PaymentFetchTask;
import com.seltafen.zenvovio.task.PaymentUrlTask;
import com.seltafen.zenvovio.task.UserDetailInternalTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.renlato.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayHandler {
    /**
     * Null when the fragment had no context at construction; checkReadyToPay then fails inside its
     * outer try and only logs.
     */
    private final PaymentsClient paymentsClient;
    private final PaymentHandler paymentHandler;
    /**
     * The fragment passed at construction. Routing in handlePaymentResult and
     * onVerifyPaymentResponse checks its type, while the result screens and failure handling go
     * through paymentHandler.fragment.
     */
    private final Fragment fragment;

    public GooglePayHandler(PaymentHandler paymentHandler, Fragment fragment) {
        BusProvider.bus.register(this);
        this.paymentsClient = createPaymentsClient(fragment.getContext());
        this.paymentHandler = paymentHandler;
        this.fragment = fragment;
    }

    private static PaymentsClient createPaymentsClient(Context context) {
        if (context == null) return null;
        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(1)
                        .build();
        return Wallet.getPaymentsClient(context, walletOptions);
    }

    /**
     * Builds one Google Pay API request JSON, used both for the readiness check and for
     * loadPaymentData. It holds a FINAL total from the bean and a single UPI payment method whose
     * parameters carry the payee, reference and merchant values, with a DIRECT tokenization type.
     * A JSONException propagates to the callers, which catch it.
     */
    private String buildGpayRequest(GPayBean gPayBean) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("currencyCode", gPayBean.getCurrency());
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("totalPrice", gPayBean.getAmount());
        transactionInfo.put("transactionNote", gPayBean.getTransactionNote());
        JSONObject upiParams = new JSONObject();
        upiParams.put("payeeVpa", gPayBean.getVpa());
        upiParams.put("payeeName", gPayBean.getPayeeName());
        upiParams.put("transactionReferenceId", gPayBean.getTransactionReferenceID());
        upiParams.put("mcc", gPayBean.getMcc());
        upiParams.put("referenceUrl",gPayBean.url);
        JSONObject tokenizationSpec = new JSONObject();
        tokenizationSpec.put("type", "DIRECT");
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "UPI");
        cardPaymentMethod.put("parameters", upiParams);
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpec);
        JSONObject paymentDataRequest = new JSONObject();
        paymentDataRequest.put("apiVersion", 2);
        paymentDataRequest.put("apiVersionMinor", 0);
        paymentDataRequest.put("transactionInfo", transactionInfo);
        paymentDataRequest.put("allowedPaymentMethods", new JSONArray(Collections.singletonList(cardPaymentMethod)));
        return paymentDataRequest.toString();
    }

    /**
     * Detects the Google Pay app by asking the package manager for its application info; a
     * NameNotFoundException means it is absent and yields false.
     */
    private static boolean isGpayInstalled(Context context) {
        try {
            context.getPackageManager()
                    .getApplicationInfo("com.google.android.apps.nbu.paisa.user", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ;
        }
        return false;
    }

    private void launchUpiIntent(GPayBean gPayBean) {
        try {
            Uri uri = new Uri.Builder()
                    .scheme("upi").authority("pay")
                    .appendQueryParameter("pa", gPayBean.getVpa())
                    .appendQueryParameter("pn", gPayBean.getPayeeName())
                    .appendQueryParameter("mc", gPayBean.getMcc())
                    .appendQueryParameter("tr", gPayBean.getTransactionReferenceID())
                    .appendQueryParameter("tn", gPayBean.getTransactionNote())
                    .appendQueryParameter("am", gPayBean.getAmount())
                    .appendQueryParameter("cu", gPayBean.getCurrency())
                    .appendQueryParameter("url",gPayBean.url)
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage("com.google.android.apps.nbu.paisa.user");
            fragment.startActivityForResult(intent,149);
        } catch (Exception e) {
            AppLog.logError(getClass().getSimpleName(), "intent payment failed", e);
            e.printStackTrace();
        }
    }

    /**
     * Wallet path: the same JSON becomes a PaymentDataRequest, and AutoResolveHelper shows the
     * payment sheet and delivers the outcome to the activity with request code 148. Nothing is
     * launched when the fragment is detached, and JSON and SDK errors are logged separately.
     */
    private void launchPaymentData(GPayBean gPayBean) {
        try {
            String request = buildGpayRequest(gPayBean);
            AppLog.logInfo(GooglePayHandler.class.getSimpleName(),request);
            PaymentDataRequest paymentDataRequest = PaymentDataRequest.fromJson(request);
            if(paymentDataRequest!=null && fragment!=null && fragment.getActivity()!=null)
                AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(paymentDataRequest), fragment.getActivity(),148);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLog.logError(GooglePayHandler.class.getSimpleName(), "Unable to create Tez Payment request. An error has" +
                    " occurred within the Tez SDK while creating the request. Please check the log for more details.",e);
        }
        catch (Exception e) {
            e.printStackTrace();
            AppLog.logError(getClass().getSimpleName(), "Unable to check Tez signature. An error has occurred within the Tez SDK. " +
                    "Please check the log for more details.", e);
        }
    }

    /**
     * The readiness task completes asynchronously, and only then is loading turned off and a
     * launch path chosen, so the spinner stays up during the check.
     */
    private void checkReadyToPay(GPayBean bean,String paymentView) {
        try {
            String request=buildGpayRequest(bean);
            AppLog.logInfo(GooglePayHandler.class.getSimpleName(),request);
            IsReadyToPayRequest isReadyToPayRequest = IsReadyToPayRequest.fromJson(request);
            Task<Boolean> result = paymentsClient.isReadyToPay(isReadyToPayRequest);
            result.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    paymentHandler.setLoading(false);
                    try {
                        // Throws the task's failure as a RuntimeException so the branch below can
                        // unregister and toast. Otherwise the Wallet path is tried first, then the
                        // UPI intent when Google Pay is installed, and otherwise a toast ends the
                        // flow.
                        task.getResult(RuntimeException.class);
                        if (isUpiReady(fragment.getContext())) {
                            launchPaymentData(bean);
                        }
                        else if(isGooglePayAvailable(fragment.getContext())){
                            launchUpiIntent(bean);
                        }else {
                            BusProvider.bus.unregister(GooglePayHandler.this);
                            MessageUtils.showToast(fragment.getContext(),"Your device don't have GooglePay app to" +
                                    " complete this transaction. Please try other payment options");
                        }
                    } catch (RuntimeException exception) {
                        AppLog.logError(GooglePayHandler.class.getSimpleName(), "isReadyToPay failed", exception);
                        exception.printStackTrace();
                        BusProvider.bus.unregister(GooglePayHandler.this);
                        MessageUtils.showToast(fragment.getContext(),"Unable to complete this transaction with GooglePay." +
                                " Please try other payment options");
                    } catch (Exception e) {
                        // Any other exception is only logged; loading is already off and the
                        // handler stays on the bus.
                        AppLog.logDebug(GooglePayHandler.class.getSimpleName(), "isReadyToPay failed");
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Request building or the readiness call failed before any listener was attached, and
            // this is only logged, so loading and the bus registration are left as they were.
            AppLog.logDebug(GooglePayHandler.class.getSimpleName(), "Tez Not Available && "+e);
        }
    }

    /**
     * Wraps the install check so that a null context or any unexpected exception yields false
     * instead of propagating.
     */
    public static boolean isGooglePayAvailable(Context context) {
        if (context == null) return false;
        try {
            return isGpayInstalled(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isUpiReady(Context context) {
        return false;
    }

    /**
     * Turns whichever launch path returned into a form body for PaymentFetchTask. A null intent is
     * treated as a failed payment and ends the flow at once, before the request code is looked at.
     */
    public void handlePaymentResult(int requestCode, int resultCode, Intent data) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        if(data==null) {
            BusProvider.bus.unregister(this);
            paymentHandler.handleFailure(true);
            if(paymentHandler.paymentArguments!=null)
                paymentHandler.reportFailure("", paymentHandler.paymentArguments.getLeadId(), "");
            return;
        }
        // Wallet result: OK carries the PaymentData JSON, while cancel and error are encoded as a
        // FAILURE status JSON so the server still receives a response. Any other result code adds
        // nothing and falls into the failure branch below.
        if (requestCode == 148) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    String paymentResponseJson = PaymentData.getFromIntent(data).toJson();
                    AppLog.logInfo(getClass().getSimpleName(), "Payment data: " + paymentResponseJson);
                    body.put("response", paymentResponseJson);
                    break;
                case Activity.RESULT_CANCELED:
                    body.put("response", "{\"status\":\"FAILURE\", \"message\":\"User cancelled without selecting a payment method.\"}");
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    // Runs before the error body is built, so on this path the payment is finished
                    // and the error body is still sent on for verification.
                    paymentHandler.finishPayment(false, true);
                    String errorMsg = "Error starting a payment in GooglePay. Please check the log for more details.";
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    // This initial code is used when the intent has no Status; a code outside the
                    // three cases below keeps the generic message.
                    int statusCode = 8;
                    if (status != null)
                        statusCode = status.getStatusCode();
                    switch (statusCode) {
                        case 409:
                            errorMsg = "Account payment error(there are problems with the buyer's account during the process of " +
                                    "making the payment). Please retry with a different payment method.";
                            break;
                        case 412:
                            errorMsg = "The server API version of the request is no longer supported. This error is not recoverable" +
                                    " and should be treated as fatal.";
                            break;
                        case 10:
                            errorMsg = "The server API version of the request is no longer supported. This error is not recoverable" +
                                    " and should be treated as fatal.";
                            break;
                    }
                    body.put("response", "{\"status\":\"FAILURE\", \"message\":\"" + errorMsg + "\"}");
                    break;
            }
        }else if(requestCode==149){
            AppLog.logInfo(getClass().getSimpleName(),"Result code: "+resultCode);
            AppLog.logInfo(getClass().getSimpleName(),"Intent Flow Tez Response"+data+" "+resultCode+" "+requestCode);
            // Intent-flow result: every extra of the returned intent is copied into an ordered map
            // and serialized as JSON, and Bundle.getString gives null for non-string extras. With
            // no extras, no response is added and the flow fails below.
            Bundle bundle=data.getExtras();
            if(bundle!=null) {
                Iterator<String> keySet=bundle.keySet().iterator();
                Map<String,String> upiResponseMap=new LinkedHashMap<>();
                while (keySet.hasNext()){
                    String key=keySet.next();
                    upiResponseMap.put(key,bundle.getString(key));
                }
                JSONObject response=new JSONObject(upiResponseMap);
                body.put("response", response.toString());
            }
        }
        // lead_id is added in every case, so containsKey("response") below, not the body size,
        // tells whether anything came back.
        body.put("lead_id", paymentHandler.paymentArguments.getLeadId());
        // This local shadows the field: the routing below tests this.fragment, the constructor's
        // fragment, while the failure branch tests paymentHandler.fragment.
        Fragment fragment = paymentHandler.fragment;
        if (body.containsKey("response")) {
            // The payment type follows the same order as settlement in onVerifyPaymentResponse:
            // prime, then booking (QSR before prepaid), then Payeazy. A booking whose deal is
            // neither QSR nor prepaid submits nothing, and the handler stays registered.
            if (this.fragment instanceof PaymentOptionFragment) {
                if(paymentHandler.paymentArguments.getPrimeSelectedData()!=null){
                    AppExecutors.getExecutor().submit(new PaymentFetchTask(body, KeyConstants.PaymentType.PRIME, paymentHandler.requestId,"gpay"));
                }else if (paymentHandler.paymentArguments.getSelectedData()!=null){
                    BookingSelectedData selectedData=paymentHandler.paymentArguments.getSelectedData();
                    NewDealInfo selectedDeal=selectedData.selectedDealNew;
                    if(selectedDeal!=null && selectedDeal.isQsr()) {
                        AppExecutors.getExecutor().submit(new PaymentFetchTask(body, KeyConstants.PaymentType.QSR, paymentHandler.requestId,"gpay"));
                    }else if(selectedDeal!=null && selectedDeal.getPrepaid()) {
                        AppExecutors.getExecutor().submit(new PaymentFetchTask(body, KeyConstants.PaymentType.PREPAID, paymentHandler.requestId,"gpay"));
                    }
                }else if(paymentHandler.paymentArguments.getPayeazyData()!=null){
                    AppExecutors.getExecutor().submit(new PaymentFetchTask(body, KeyConstants.PaymentType.PAYEAZY, paymentHandler.requestId,"gpay"));
                }
            }else if(this.fragment instanceof WebFragment){
                AppExecutors.getExecutor().submit(new PaymentFetchTask(body, KeyConstants.PaymentType.AMEX,paymentHandler.requestId,"gpay"));
            } else {
                paymentHandler.handleFailure(true);
            }
        } else {
            // No usable result: inside a WebFragment the Amex failure page opens and the hosting
            // activity is finished, and elsewhere the normal failure handling runs. Both then
            // report the failure with the lead id when arguments exist.
            BusProvider.bus.unregister(this);
            if(fragment instanceof WebFragment){
                paymentHandler.finishPayment(false,true);
                Bundle bundle=new Bundle();
                bundle.putString("title",paymentHandler.fragment.getString(R.string.amex_fail));
                bundle.putString("url", EDUrl.amexFailUrl());
                bundle.putString("amex_fail", EDUrl.amexFailUrl());
                ((BaseFragment)paymentHandler.fragment).openGenericFragment(bundle,GenericActivity.AttachFragment.WEB_FRAGMENT);
                paymentHandler.fragment.getActivity().finish();
            } else {
                paymentHandler.handleFailure(true);
            }
            if(paymentHandler.paymentArguments!=null)
                paymentHandler.reportFailure("", paymentHandler.paymentArguments.getLeadId(), "");
        }
    }

    @Subscribe
    public void onGoogleUpiResponse(GPayResponse gPayResponse){
        // Only the GPayResponse for this handler's request continues; the match compares requestId
        // with the response's request time.
        if(!(paymentHandler.requestId==gPayResponse.getRequestTime()))
           return;
        if(gPayResponse.isSuccess()){
         // Loading stays on here; checkReadyToPay turns it off when the readiness check completes.
         checkReadyToPay(gPayResponse.getGPayBean(),gPayResponse.getPaymentView());
        }
        else{
            paymentHandler.setLoading(false);
            BusProvider.bus.unregister(this);
            MessageUtils.showToastWithDuration(fragment.getActivity(),gPayResponse.getErrorMessage(),Toast.LENGTH_LONG);
        }
    }

    @Subscribe
    public void onVerifyPaymentResponse(PaymentGatewayResponse gatewayResponse) {
        // Same request match as onGoogleUpiResponse. The handler then leaves the bus, since
        // verification is the last event it waits for.
        if(!(paymentHandler.requestId==gatewayResponse.getRequestTime()))
            return;
        BusProvider.bus.unregister(this);
        // A processed payment is settled through PaymentUrlTask with a user-detail refresh, using
        // the lead id, or the Payeazy id for Payeazy, for the same product types routed in
        // handlePaymentResult. A WebFragment only finishes the payment.
        if (gatewayResponse.getProcessed()) {
            if (fragment instanceof PaymentOptionFragment) {
                if(paymentHandler.paymentArguments.getPrimeSelectedData()!=null){
                    AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getLeadId(), KeyConstants.PaymentType.PRIME, paymentHandler.requestId));
                    AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getSessionStartTime()));
                }else if (paymentHandler.paymentArguments.getSelectedData()!=null){
                    BookingSelectedData selectedData=paymentHandler.paymentArguments.getSelectedData();
                    NewDealInfo selectedDeal=selectedData.selectedDealNew;
                    if(selectedDeal!=null && selectedDeal.isQsr()) {
                        AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getLeadId(), KeyConstants.PaymentType.QSR, paymentHandler.requestId));
                        AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getSessionStartTime()));
                    }else if(selectedDeal!=null && selectedDeal.getPrepaid()) {
                        AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getLeadId(), KeyConstants.PaymentType.PREPAID, paymentHandler.requestId));
                        AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getSessionStartTime()));
                    }
                }
                else if(paymentHandler.paymentArguments.getPayeazyData()!=null) {
                    AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getPayeazyId(), KeyConstants.PaymentType.PAYEAZY, paymentHandler.requestId));
                    AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getSessionStartTime()));
                }
            } else if (fragment instanceof WebFragment) {
                paymentHandler.finishPayment(false,true);
            }else {
                paymentHandler.handleFailure(true);
            }
        } else {
            // An unprocessed payment is reported with the gateway's transaction id rather than an
            // empty one.
            paymentHandler.handleFailure(true);
            paymentHandler.reportFailure(gatewayResponse.getTransactionId(),paymentHandler.paymentArguments.getLeadId(),"");
        }
    }
}
