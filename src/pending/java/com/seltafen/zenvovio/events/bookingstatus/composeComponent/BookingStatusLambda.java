/*
 * Packages one call to EditContactDetailsComponentsKt.submitContactDetails as a zero-argument
 * function. The constructor captures the checkout view model, the onRetry and onDismiss handlers,
 * the values passed as name, email and phone, their three error-visibility values and the
 * submit-enabled value. invoke passes them in that same order and returns whatever
 * submitContactDetails returns, so the call can be stored and run later.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent;

import androidx.compose.runtime.y1;
import androidx.compose.runtime.z4;

import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.q;

public final class BookingStatusLambda implements Function0 {
    public final EventCheckoutViewModel $viewModel;
    public final q $onRetry;
    public final Function0 $onDismiss;
    public final y1 $name;
    public final y1 $email;
    public final y1 $phone;
    public final y1 $nameErrorVisible;
    public final y1 $emailErrorVisible;
    public final y1 $phoneErrorVisible;
    public final z4 $submitEnabled;

    public BookingStatusLambda(EventCheckoutViewModel viewModel, q onRetry, Function0 onDismiss,
                               y1 name, y1 email, y1 phone,
                               y1 nameErrorVisible, y1 emailErrorVisible, y1 phoneErrorVisible,
                               z4 submitEnabled) {
        this.$viewModel = viewModel;
        this.$onRetry = onRetry;
        this.$onDismiss = onDismiss;
        this.$name = name;
        this.$email = email;
        this.$phone = phone;
        this.$nameErrorVisible = nameErrorVisible;
        this.$emailErrorVisible = emailErrorVisible;
        this.$phoneErrorVisible = phoneErrorVisible;
        this.$submitEnabled = submitEnabled;
    }

    /**
     * Each call forwards the same captured references; nothing is copied or reset between calls,
     * so repeated invocations submit with whatever those objects hold at that time.
     */
    @Override
    public final Object invoke() {
        return EditContactDetailsComponentsKt.submitContactDetails(
                this.$viewModel,
                this.$onRetry,
                this.$onDismiss,
                this.$name,
                this.$email,
                this.$phone,
                this.$nameErrorVisible,
                this.$emailErrorVisible,
                this.$phoneErrorVisible,
                this.$submitEnabled
        );
    }
}
