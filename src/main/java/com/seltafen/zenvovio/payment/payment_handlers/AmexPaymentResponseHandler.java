/*
 * Drives the Amex card flow on top of a shared PaymentHandler. The constructor subscribes to the
 * event bus, onHashResponse picks up the matching request result and opens MobikwikWebViewActivity
 * with the returned HTML, and handleActivityResult settles or fails the payment once that screen
 * returns. The handler leaves the bus on the first matching result, so one instance serves one
 * request. Request code 1115 ties the launched screen to the activity result, which the owning
 * fragment forwards here.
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
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;
import com.seltafen.zenvovio.task.PaymentUrlTask;
import com.seltafen.zenvovio.task.UserDetailInternalTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.model.RequestResult;
import com.squareup.otto.Subscribe;

public class AmexPaymentResponseHandler {
    private final PaymentHandler paymentHandler;

    public AmexPaymentResponseHandler(PaymentHandler paymentHandler) {
        BusProvider.bus.register(this);
        this.paymentHandler = paymentHandler;
    }

    /**
     * Booking data is checked first, then prime, then Payeazy. A booking whose deal is QSR is
     * labelled Qsr; any other booking, including one with no deal, is Booking; null is returned
     * when none of the three is set.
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
        if(resultCode==Activity.RESULT_OK){
            paymentHandler.finishPayment(true,true);
            // Only Payeazy payments get a settlement task here, keyed by the Payeazy id, while the
            // user-detail refresh below runs for every OK result.
            if(paymentHandler.paymentArguments.getPayeazyData()!=null)
                AppExecutors.getExecutor().submit(new PaymentUrlTask(paymentHandler.paymentArguments.getPayeazyId(), KeyConstants.PaymentType.PAYEAZY, paymentHandler.requestId));
            // Assumes the fragment is attached to a BaseActivity; the cast throws otherwise.
            AppExecutors.getExecutor().submit(new UserDetailInternalTask(((BaseActivity) fragment.getActivity()).getSessionStartTime()));
        }else{
            // Any non-OK result reads lead_id from data when data is present.
            paymentHandler.handleFailure(true);
            paymentHandler.reportFailure(data != null ? data.getStringExtra("lead_id") : null,paymentHandler.paymentArguments.getLeadId(),"");
        }
    }

    @Subscribe
    public void onHashResponse(RequestResult requestResult){
        // Results for other requests share the bus, so anything whose id differs from this
        // handler's requestId is ignored and the subscription stays active.
        if(!(paymentHandler.requestId == requestResult.getRequestId()))
            return;
        BusProvider.bus.unregister(this);
        paymentHandler.setLoading(false);
        if (requestResult.isSuccess()) {
            // A successful result with any other tag is consumed without launching anything.
            if (requestResult.getTag().equals("amexpg")) {
                Bundle bundle=new Bundle();
                bundle.putInt("onResponseId", 1115);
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
                paymentHandler.fragment.startActivityForResult(intent,1115);
            }
        } else {
            // A failure with no message only ends the loading state, with no toast.
            if (!StringUtils.isNullOrEmpty(requestResult.getErrorMessage())) {
                MessageUtils.showToastWithDuration(paymentHandler.fragment.getActivity(), requestResult.getErrorMessage(), Toast.LENGTH_LONG);
            }
        }
    }
}
