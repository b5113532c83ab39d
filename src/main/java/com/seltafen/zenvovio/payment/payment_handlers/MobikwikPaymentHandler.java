/*
 * Runs the Mobikwik wallet flow for a PaymentHandler in two steps. onHashResponse takes the bus
 * result for this handler's request, leaves the bus and opens MobikwikWebViewActivity with the
 * returned HTML under request code 1111. The owning fragment then forwards that screen's result to
 * handleActivityResult, which settles the payment by product type or resets it. Only the first
 * matching result is handled, because the handler unregisters itself at once.
 */
package com.seltafen.zenvovio.payment.payment_handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.MobikwikWebViewActivity;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment;
import com.seltafen.zenvovio.model.RequestResult;
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;
import com.seltafen.zenvovio.task.PaymentUrlTask;
import com.seltafen.zenvovio.task.UserDetailInternalTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.squareup.otto.Subscribe;

public class MobikwikPaymentHandler {
    private final PaymentHandler paymentHandler;
    public MobikwikPaymentHandler(PaymentHandler fragmentManager){
        BusProvider.bus.register(this);
        this.paymentHandler=fragmentManager;
    }

    /**
     * Shared failure path: marks the payment failed and reports it with an empty transaction id
     * and the current lead id.
     */
    private void resetPayment(){
        paymentHandler.handleFailure(true);
        paymentHandler.reportFailure("",paymentHandler.paymentArguments.getLeadId(),"");
    }

    /**
     * Produces the product_info label sent to the web view and read back in handleActivityResult.
     * Booking data wins over prime and prime over Payeazy, and null means none is set.
     */
    private String getProductInfo(){
        if(paymentHandler.paymentArguments.getSelectedData()!=null){
            NewDealInfo selectedDeal=paymentHandler.paymentArguments.getSelectedData().selectedDealNew;
            if(selectedDeal!=null && selectedDeal.isQsr()) {
                return "Qsr";
            }
            else
                return "Booking";
        }
        else if(paymentHandler.paymentArguments.getPrimeSelectedData()!=null)
            return "Prime";
        else if(paymentHandler.paymentArguments.getPayeazyData()!=null)
            return "Payeazy";
        return null;
    }

    public void handleActivityResult(int resultCode, Intent data, Fragment fragment){
        // A Payeazy payment counts as complete whatever the result code, so a cancelled web view
        // still finishes and settles it; other products need RESULT_OK.
        if (resultCode == Activity.RESULT_OK || paymentHandler.paymentArguments.getPayeazyData()!=null) {
            paymentHandler.finishPayment(true,true);
            if (fragment instanceof PaymentOptionFragment) {
                // Reads the product_info extra when a result intent is returned, otherwise the
                // label this handler sent to the web view. A "Booking" label is settled as PREPAID.
                String productInfo = data != null ? data.getStringExtra("product_info") : getProductInfo();
                // Labels are compared without case, so the "Prime" label from getProductInfo
                // matches "prime" here. An unknown label settles nothing but the payment is still
                // finished.
                if (productInfo.equalsIgnoreCase("Booking")) {
                    AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getLeadId(), KeyConstants.PaymentType.PREPAID,paymentHandler.requestId));
                } else if (productInfo.equalsIgnoreCase("Qsr")) {
                    AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getLeadId(), KeyConstants.PaymentType.QSR,paymentHandler.requestId));
                } else if (productInfo.equalsIgnoreCase("prime")) {
                    AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getLeadId(), KeyConstants.PaymentType.PRIME,paymentHandler.requestId));
                } else if (productInfo.equalsIgnoreCase("Payeazy")) {
                    AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getPayeazyId(), KeyConstants.PaymentType.PAYEAZY, paymentHandler.requestId));
                }
            }
            // The user-detail refresh needs a live activity, and the cast assumes it is a
            // BaseActivity.
            if(paymentHandler.fragment!=null && paymentHandler.fragment.getActivity()!=null)
                AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity)paymentHandler.fragment.getActivity()).getSessionStartTime()));
        } else {
            resetPayment();
        }
    }


    @Subscribe
    public void onHashResponse(RequestResult requestResult){
        // Results for other requests are ignored and leave the subscription in place.
        if(!(paymentHandler.requestId == requestResult.getRequestId()))
            return;
        BusProvider.bus.unregister(this);
        if (requestResult.isSuccess()) {
            // Only the mobikwik tag launches the web view; a success with any other tag just ends
            // loading.
            if (requestResult.getTag().equals("mobikwik")) {
                Bundle bundle=new Bundle();
                bundle.putInt("onResponseId", 1111);
                bundle.putString("mobikwikHtml",requestResult.getResponseBody());
                bundle.putString("product_info",getProductInfo());
                if(paymentHandler.paymentArguments.getSelectedData()!=null) {
                    NewDealInfo selectedDeal = paymentHandler.paymentArguments.getSelectedData().selectedDealNew;
                    if (selectedDeal != null && selectedDeal.isQsr()) {
                        bundle.putString("coupon_count", paymentHandler.paymentArguments.getQsrCouponNum());
                    }
                }
                if(paymentHandler.paymentArguments.getLeadId()!=null) {
                    bundle.putString("lead_id", paymentHandler.paymentArguments.getLeadId());
                }
                Intent intent=new Intent(paymentHandler.fragment.getActivity(), MobikwikWebViewActivity.class);
                intent.putExtras(bundle);
                paymentHandler.fragment.startActivityForResult(intent, 1111);
            }
        } else {
            // The toast is shown without checking whether the message is empty.
            MessageUtils.showToastWithDuration(paymentHandler.fragment.getActivity(), requestResult.getErrorMessage(), Toast.LENGTH_LONG);
        }
        // Loading ends after the branch on both success and failure, so it stays on while the web
        // view intent is being started.
        paymentHandler.setLoading(false);
    }
}
