/*
 * Coordinates one payment between a screen fragment, per-gateway handler objects and the Otto bus.
 * submit builds the chosen gateway's handler and queues a PaymentChecksumTask on the app executor;
 * gateway screen results come back through onGatewayResult. reportFailure queues a PaymentUrlTask
 * for the lead's status. Both tasks are given requestId, and onPaymentStatus acts only on answers
 * whose requestTime equals it. The methods share paymentArguments (which callers must set before
 * submit), the paymentPending and isProcessing flags, and a lazily made DortaRix manager. That
 * manager's countdown status decides how a pending answer is treated.
 */
package com.seltafen.zenvovio.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.fragment.BaseFragment;
import com.seltafen.zenvovio.model.DortaRixPaymentDetails;
import com.seltafen.zenvovio.model.PaymentArguments;
import com.seltafen.zenvovio.model.PaymentOptionsModel;
import com.seltafen.zenvovio.payment.amazonpay.AmazonPayHandler;
import com.seltafen.zenvovio.payment.bottomsheet.PaymentErrorBottomSheet;
import com.seltafen.zenvovio.payment.payment_handlers.AmexPaymentResponseHandler;
import com.seltafen.zenvovio.payment.payment_handlers.GooglePayHandler;
import com.seltafen.zenvovio.payment.payment_handlers.MobikwikPaymentHandler;
import com.seltafen.zenvovio.payment.payment_handlers.PaymentGatewayController;
import com.seltafen.zenvovio.payment.payment_handlers.PaymentResponseHandler;
import com.seltafen.zenvovio.payment.payment_handlers.RazorPayHandler;
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.DortaRixPaymentManager;
import com.seltafen.zenvovio.response.PaymentStatusResponse;
import com.seltafen.zenvovio.task.PaymentChecksumTask;
import com.seltafen.zenvovio.task.PaymentUrlTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.renlato.R;
import com.squareup.otto.Subscribe;

/**
 * One payment for a checkout screen (PaymentOptionFragment, the PayEazy summary, the booking and
 * event checkouts, or the profile's saved cards). It hands the chosen option to its gateway's
 * handler, which answers back through this object, and settles the payment from the lead's status:
 * paid opens the product's result, failed shows the failure sheet, pending keeps polling until the
 * status' countdown ends. Bus answers are matched to this payment by requestId.
 *
 * Its callers name several members in more than one way (the gateway handlers were written
 * against it one by one); each such group of names leads to one implementation here.
 */
public class PaymentHandler {

    /**
     * Called when the paid animation has ended.
     */
    public interface PaymentCallback {
        void onComplete();
    }

    /**
     * Supplies the context, strings, loader and status cover, and its lifecycle ends the bus
     * registration.
     */
    public Fragment fragment;
    /**
     * The payment's arguments, under each name a handler reads them by; setArguments sets them all.
     */
    public PaymentArguments paymentArguments;
    public PaymentArguments paymentData;
    public PaymentArguments paymentDetails;
    public PaymentArguments bookingData;
    /**
     * The id bus answers for this payment carry back, under each name a handler reads it by.
     */
    public final long requestId = System.currentTimeMillis();
    /**
     * Both aliases copy requestId once at construction, so the three always hold the same value.
     */
    public final long requestCode = requestId;
    public final long requestTime = requestId;
    /**
     * True from the start of a payment until its status has come back.
     */
    public boolean paymentPending;
    /**
     * While true, submit ignores any option, so a second tap cannot start a second checksum
     * request. onPaymentStatus clears it on success, and setProcessing sets or clears it.
     */
    public boolean isProcessing;

    /**
     * Made on the first SDK payment by dortaRix(); while null, isBackHandled returns false and
     * onPaymentStatus skips the countdown steps.
     */
    private DortaRixPaymentManager dortaRixPaymentManager;
    /**
     * Each gateway field holds the handler from the latest submit for that gateway, so
     * onGatewayResult can pass the screen result to it; it stays null until that gateway is
     * chosen.
     */
    private GooglePayHandler googlePayHandler;
    private AmazonPayHandler amazonPayHandler;
    private MobikwikPaymentHandler mobikwikPaymentHandler;
    private AmexPaymentResponseHandler amexPaymentResponseHandler;
    private PaymentGatewayController paymentGatewayController;
    private PaymentResponseHandler paymentResponseHandler;

    public PaymentHandler(Fragment fragment) {
        this.fragment = fragment;
        // Registered from construction, so status answers reach it even before submit. The
        // observer unregisters it on the fragment's ON_DESTROY.
        BusProvider.bus.register(this);
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) BusProvider.bus.unregister(this);
        });
    }

    public static PaymentHandler create(Fragment fragment) {
        // create, getInstance and newInstance each build a new handler with its own requestId;
        // none returns a shared one.
        return new PaymentHandler(fragment);
    }

    public static PaymentHandler getInstance(Fragment fragment) {
        return new PaymentHandler(fragment);
    }

    public static PaymentHandler newInstance(Fragment fragment) {
        return new PaymentHandler(fragment);
    }

    public PaymentArguments getArguments() {
        return paymentArguments;
    }

    public void setArguments(PaymentArguments arguments) {
        // All four fields point at the same object, so a change made through one name is seen
        // through the others.
        paymentArguments = arguments;
        paymentData = arguments;
        paymentDetails = arguments;
        bookingData = arguments;
    }

    public PaymentArguments getPaymentParams() {
        return paymentArguments;
    }

    public Fragment getMFrag() {
        return fragment;
    }

    public long getAmount() {
        return requestId;
    }

    /**
     * The checkout's own currency when it has one, else the user's.
     */
    public static String currencyPrefix(PaymentArguments arguments) {
        // Walks the PayEazy checkout chain with a null check at each step. A checkout currency of
        // "USD" returns "USD". Null arguments, no PayEazy data, no checkout data or an empty
        // currency all fall back to SharedPref's currency.
        if (arguments != null && arguments.getPayeazyData() != null
                && arguments.getPayeazyData().getCheckoutData() != null
                && StringUtils.isNotEmpty(arguments.getPayeazyData().getCheckoutData().getCurrency())) {
            return arguments.getPayeazyData().getCheckoutData().getCurrency();
        }
        return SharedPref.getCurrency();
    }

    public static String currencySymbol(PaymentArguments arguments) {
        return currencyPrefix(arguments);
    }

    public static String getCurrencyPrefix(PaymentArguments arguments) {
        return currencyPrefix(arguments);
    }

    public KeyConstants.PaymentType getPaymentType() {
        // Null when no arguments are set, which makes reportFailure fall back to a toast.
        return paymentArguments != null ? paymentArguments.getPaymentType() : null;
    }

    public KeyConstants.PaymentType paymentType() {
        return getPaymentType();
    }

    public KeyConstants.PaymentType getPayload() {
        return getPaymentType();
    }

    private DortaRixPaymentManager dortaRix() {
        if (dortaRixPaymentManager == null) {
            dortaRixPaymentManager = new DortaRixPaymentManager(this);
        }
        return dortaRixPaymentManager;
    }

    /**
     * Pays with the SDK payload the lead came back with.
     */
    public void initiatePayment(KeyConstants.PaymentType paymentType, DortaRixPaymentDetails paymentDetails) {
        // Re-points the three aliases at paymentArguments, in case any of them was assigned on its
        // own.
        setArguments(paymentArguments);
        // The given type only fills a missing one; a type already on the arguments wins.
        if (paymentArguments != null && paymentArguments.getPaymentType() == null) {
            paymentArguments.setPaymentType(paymentType);
        }
        // Marked pending before the SDK gets the details, as submit does before its task.
        paymentPending = true;
        dortaRix().processPaymentDetails(paymentDetails);
    }

    /**
     * Hands a saved-card payload to the SDK.
     */
    public void process(String sdkPayload) {
        // Unlike initiatePayment, this leaves paymentPending and the arguments untouched.
        dortaRix().processSdkPayload(sdkPayload);
    }

    public boolean isBackHandled() {
        return dortaRixPaymentManager != null && dortaRixPaymentManager.isBackHandled();
    }

    /**
     * True when the screen may go back: nothing of the SDK took the back press.
     */
    public boolean onBackPressed() {
        return !isBackHandled();
    }

    public void selectOption(PaymentOptionsModel option, KeyConstants.PaymentType paymentType) {
        submit(option, paymentType, false);
    }

    public void startPayment(PaymentOptionsModel option, KeyConstants.PaymentType paymentType) {
        submit(option, paymentType, false);
    }

    /**
     * Starts the chosen option's gateway: its handler listens for the gateway's parameters, which
     * the checksum request fetches for this payment.
     */
    public void submit(PaymentOptionsModel option, KeyConstants.PaymentType paymentType, boolean isAddCardFlow) {
        // A null option, or a payment already processing, returns with no handler built and no
        // task queued.
        if (option == null || isProcessing) return;
        setArguments(paymentArguments);
        if (paymentArguments != null) {
            // The add-card flag is overwritten on every submit, while the type is only filled when
            // missing.
            paymentArguments.setAddCardFlow(isAddCardFlow);
            if (paymentArguments.getPaymentType() == null) paymentArguments.setPaymentType(paymentType);
        }
        // A null type becomes "" and reaches the default branch. That branch shows only an error
        // toast, leaving paymentPending and the loader as they were.
        String gateway = option.getType() == null ? "" : option.getType();
        switch (gateway) {
            case "gpay":
                googlePayHandler = new GooglePayHandler(this, fragment);
                break;
            case "amazonpay":
                amazonPayHandler = new AmazonPayHandler(this, paymentType, leadId());
                break;
            case "mobikwik":
                mobikwikPaymentHandler = new MobikwikPaymentHandler(this);
                break;
            case "amexpg":
                amexPaymentResponseHandler = new AmexPaymentResponseHandler(this);
                break;
            case "telr":
                paymentGatewayController = new PaymentGatewayController(this);
                break;
            case "paypal":
                paymentResponseHandler = new PaymentResponseHandler(this);
                break;
            case "razorpay":
                // This handler is not kept in a field, and onGatewayResult has no branch for
                // razorpay.
                new RazorPayHandler(this);
                break;
            default:
                MessageUtils.showToastWithDuration(fragment.getContext(),
                        fragment.getString(R.string.default_payment_error_msg), Toast.LENGTH_LONG);
                return;
        }
        // Reached only for a listed gateway. It marks the payment pending, shows the loader, then
        // queues the checksum request off the main thread with the user's name, mobile, email, the
        // lead id and requestId.
        paymentPending = true;
        setLoading(true);
        AppExecutors.getExecutor().submit(new PaymentChecksumTask(fragment.getContext(), option, requestId,
                SharedPref.getUserName(), SharedPref.getUserMobile(), SharedPref.getUserEmail(), leadId(), this));
    }

    /**
     * Returns the id the server knows this payment by. For example, EVENTS with eventId "E1" gives
     * "E1", PAYEAZY gives the PayEazy id, and any other type gives the lead id. It returns null
     * without arguments.
     */
    private String leadId() {
        if (paymentArguments == null) return null;
        if (paymentArguments.getPaymentType() == KeyConstants.PaymentType.PAYEAZY) return paymentArguments.getPayeazyId();
        if (paymentArguments.getPaymentType() == KeyConstants.PaymentType.EVENTS) return paymentArguments.eventId;
        return paymentArguments.getLeadId();
    }

    /**
     * A gateway screen's result, routed by the gateway that was started.
     */
    public void onGatewayResult(String gateway, Intent data, int resultCode, int requestCode) {
        // A result goes only to the named gateway's handler, and only if submit created one. An
        // unknown name, or a gateway never started here, is dropped without a message.
        if ("amazonpay".equals(gateway) && amazonPayHandler != null) {
            amazonPayHandler.handleActivityResult(data);
        } else if ("gpay".equals(gateway) && googlePayHandler != null) {
            googlePayHandler.handlePaymentResult(requestCode, resultCode, data);
        } else if ("mobikwik".equals(gateway) && mobikwikPaymentHandler != null) {
            mobikwikPaymentHandler.handleActivityResult(resultCode, data, fragment);
        } else if ("amexpg".equals(gateway) && amexPaymentResponseHandler != null) {
            amexPaymentResponseHandler.handleActivityResult(resultCode, data, fragment);
        } else if ("telr".equals(gateway) && paymentGatewayController != null) {
            paymentGatewayController.onActivityResult(requestCode, data, fragment);
        } else if ("paypal".equals(gateway) && paymentResponseHandler != null) {
            paymentResponseHandler.handleActivityResult(resultCode, data, fragment);
        }
    }

    public void setLoading(boolean show) {
        // Only a BaseFragment still attached to an activity gets the overlay; for any other
        // fragment this does nothing.
        if (fragment instanceof BaseFragment && fragment.getActivity() != null) {
            ((BaseFragment) fragment).setLoaderOverlay(show);
        }
    }

    public void showProgress(boolean show) {
        // showProgress(boolean) and setProgressVisible only forward to setLoading. They are not
        // the two-boolean showProgress, which goes to setProcessing.
        setLoading(show);
    }

    public void setProgressVisible(boolean show) {
        setLoading(show);
    }

    /**
     * While processing, the "verifying your payment" status covers the screen when showStatus is
     * set.
     */
    public void setProcessing(boolean processing, boolean showStatus) {
        // The flag changes even when the status cover is left alone, which happens when showStatus
        // is false or the fragment is detached.
        isProcessing = processing;
        if (showStatus && fragment instanceof BaseFragment && fragment.getActivity() != null) {
            ((BaseFragment) fragment).updatePaymentStatus(processing, getPaymentType(), null);
        }
    }

    public void toggleLoader(boolean processing, boolean showStatus) {
        // This method and each two-boolean method down to onPaymentCompleted only forward to
        // setProcessing with the same arguments.
        setProcessing(processing, showStatus);
    }

    public void finishPayment(boolean processing, boolean showStatus) {
        setProcessing(processing, showStatus);
    }

    public void setPaymentState(boolean processing, boolean showStatus) {
        setProcessing(processing, showStatus);
    }

    public void showVerificationProgress(boolean processing, boolean showStatus) {
        setProcessing(processing, showStatus);
    }

    public void showProgress(boolean processing, boolean showStatus) {
        setProcessing(processing, showStatus);
    }

    public void onPaymentCompleted(boolean processing, boolean showStatus) {
        setProcessing(processing, showStatus);
    }

    /**
     * The payment did not go through: processing ends and, with hideStatus, its status cover goes.
     */
    public void handleFailure(boolean hideStatus) {
        // Shows no message itself; onPaymentStatus shows the sheet or toast right after calling
        // it.
        paymentPending = false;
        setLoading(false);
        setProcessing(false, hideStatus);
    }

    public void onPaymentFailed(boolean hideStatus) {
        // onPaymentFailed and setPaymentFailed only forward to handleFailure.
        handleFailure(hideStatus);
    }

    public void setPaymentFailed(boolean hideStatus) {
        handleFailure(hideStatus);
    }

    /**
     * Fetches the lead's status for a payment that failed at the gateway, so the failure the
     * server holds for it is shown (and a late success still counts).
     */
    public void reportFailure(String transactionId, String leadId, String message) {
        // The status request uses this payment's own type and leadId(); message is used only when
        // no request can be made.
        KeyConstants.PaymentType type = getPaymentType();
        String id = leadId();
        if (type == null || StringUtils.isEmpty(id)) {
            // With no type or id, no status can be asked for, so the message (or the default text
            // when empty) is toasted at once. paymentPending stays as it was.
            showFailure(StringUtils.isNotEmpty(message) ? message : null);
            return;
        }
        // The request carries requestId, so onPaymentStatus on this handler is the one that
        // accepts its answer.
        AppExecutors.getExecutor().submit(new PaymentUrlTask(id, type, requestId));
    }

    public void showPaymentFailure(String transactionId, String leadId, String message) {
        // showPaymentFailure, onPaymentFailure, handlePaymentFailure and verifyPayment all forward
        // to reportFailure unchanged.
        reportFailure(transactionId, leadId, message);
    }

    public void onPaymentFailure(String transactionId, String leadId, String message) {
        reportFailure(transactionId, leadId, message);
    }

    public void handlePaymentFailure(String transactionId, String leadId, String message) {
        reportFailure(transactionId, leadId, message);
    }

    public void verifyPayment(String transactionId, String leadId, String message) {
        reportFailure(transactionId, leadId, message);
    }

    /**
     * A payment verified by its own gateway (Citi, web checkout).
     */
    public void onPaymentSuccess(String message, String amount, String type) {
        // Clears pending and processing and hides the status cover, but opens no result screen as
        // onPaid does. The toast appears only for a non-empty message.
        paymentPending = false;
        setProcessing(false, true);
        if (StringUtils.isNotEmpty(message)) {
            MessageUtils.showToastWithDuration(fragment.getContext(), message, Toast.LENGTH_LONG);
        }
    }

    @Subscribe
    public void onPaymentStatus(PaymentStatusResponse response) {
        // Answers carrying another handler's requestTime, and answers that arrive after the
        // fragment has left its activity, are ignored.
        if (response.getRequestTime() != requestId || fragment.getActivity() == null) return;
        // A failed status request, as opposed to a failed payment, ends processing and toasts its
        // error message, or the default text when that is empty.
        if (!response.isSuccess()) {
            handleFailure(true);
            showFailure(response.getErrorMessage());
            return;
        }
        String status = response.getPaymentStatus();
        if ("success".equalsIgnoreCase(status)) {
            paymentPending = false;
            isProcessing = false;
            // Stops the SDK countdown, if a manager exists, before the result opens.
            if (dortaRixPaymentManager != null) dortaRixPaymentManager.cancelCountdown();
            onPaid(response);
        } else if ("pending".equalsIgnoreCase(status) && response.countdownLimitSeconds > 30
                && dortaRixPaymentManager != null && dortaRixPaymentManager.getPayUResponse() != null
                && !"running".equals(dortaRixPaymentManager.getStatus())
                && !"finished".equals(dortaRixPaymentManager.getStatus())) {
            // Pending with more than 30 seconds left starts the countdown, but only when a PayU
            // response is held and the countdown is neither running nor finished. For example, 120
            // seconds starts it with 120. With 30 seconds, a pending answer counts as failed
            // unless a countdown is already running.
            dortaRixPaymentManager.submitPaymentStatus(false, response.countdownLimitSeconds);
        } else if (!"pending".equalsIgnoreCase(status) || dortaRixPaymentManager == null
                || !"running".equals(dortaRixPaymentManager.getStatus())) {
            // Reached for any status other than success or pending, and for pending when no
            // countdown is running. A pending answer while the countdown runs matches no branch
            // and changes nothing.
            if (dortaRixPaymentManager != null) dortaRixPaymentManager.cancelCountdown();
            handleFailure(true);
            // With failure sheet data, the sheet is built from the response; otherwise the default
            // error toast is shown.
            if (response.getPaymentFailureSheetData() != null) {
                PaymentErrorBottomSheet sheet = PaymentErrorBottomSheet.Companion.create(response);
                sheet.show(fragment.getChildFragmentManager(), "payment_failure");
            } else {
                showFailure(null);
            }
        }
    }

    /**
     * The paid product's result: a bill opens its transaction, an event its booking status, a
     * festive registration its success screen (with the lead the status holds), a booking its
     * confirmation; where the status cover has a paid animation it plays first.
     */
    private void onPaid(PaymentStatusResponse response) {
        // The type is read before building the result action, so the action and the animation use
        // the same type.
        KeyConstants.PaymentType type = getPaymentType();
        // A screen that is not a BaseFragment opens no result; the caller has already cleared
        // pending and processing.
        if (!(fragment instanceof BaseFragment)) return;
        BaseFragment screen = (BaseFragment) fragment;
        PaymentCallback openResult = () -> {
            screen.updatePaymentStatus(false, type, null);
            Bundle bundle = new Bundle();
            if (type == KeyConstants.PaymentType.PAYEAZY) {
                // The status's reference id wins; the PayEazy id is used only when the reference
                // is empty. The EVENTS branch falls back to eventId in the same way.
                bundle.putString("transaction_details", StringUtils.isNotEmpty(response.getReferenceId())
                        ? response.getReferenceId() : paymentArguments.getPayeazyId());
                bundle.putString("payeazy_success", "true");
                bundle.putBoolean("from_summary", true);
                screen.openGenericFragment(bundle, GenericActivity.AttachFragment.TRANSACTION_DETAIL_FRAGMENT);
            } else if (type == KeyConstants.PaymentType.EVENTS) {
                bundle.putString("transaction_details", StringUtils.isNotEmpty(response.getReferenceId())
                        ? response.getReferenceId() : paymentArguments.eventId);
                bundle.putBoolean("from_summary", true);
                screen.openGenericFragment(bundle, GenericActivity.AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT);
            } else if (type == KeyConstants.PaymentType.FESTIVE_REG) {
                bundle.putSerializable("data", response.festiveRegLead);
                screen.openGenericFragment(bundle, GenericActivity.AttachFragment.AXIS_FESTIVE_SUCCESS_FRAGMENT);
            } else {
                bundle.putString("id", paymentArguments.getLeadId());
                // Every type not named above ends up here, PRIME included. QSR is labelled "Qsr"
                // and every other type "Booking".
                bundle.putString("product_info", type == KeyConstants.PaymentType.QSR ? "Qsr" : "Booking");
                screen.openGenericFragment(bundle, GenericActivity.AttachFragment.PAYMENT_CONFIRMATION_FRAGMENT);
            }
            // The checkout's activity is finished after the result screen has been started.
            if (fragment.getActivity() != null) fragment.getActivity().finish();
        };
        // For PAYEAZY and PRIME, the response goes to the activity-scoped
        // PaymentAnimationViewModel and the status cover is shown with openResult as its callback,
        // so the result opens after the animation. Every other type opens it at once.
        if (type == KeyConstants.PaymentType.PAYEAZY || type == KeyConstants.PaymentType.PRIME) {
            new ViewModelProvider(fragment.requireActivity()).get(PaymentAnimationViewModel.class)
                    .setPaymentResponse(response);
            screen.updatePaymentStatus(true, type, openResult);
        } else {
            openResult.onComplete();
        }
    }

    private void showFailure(String message) {
        // A null or empty message falls back to the default payment error text.
        MessageUtils.showToastWithDuration(fragment.getContext(), StringUtils.isNotEmpty(message)
                ? message : fragment.getString(R.string.default_payment_error_msg), Toast.LENGTH_LONG);
    }
}
