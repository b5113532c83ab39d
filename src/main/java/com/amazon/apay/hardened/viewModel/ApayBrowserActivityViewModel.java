/*
 * Keeps the state of a browser-based checkout in a ViewModel so that it outlives configuration
 * changes of its activity. This covers progress flags, the authorization outcome, success and
 * failure pending intents, the redirect URL, client id and session token. The static counter is
 * shared by all instances.
 */
package com.amazon.apay.hardened.viewModel;

import android.app.PendingIntent;

import androidx.lifecycle.ViewModel;

import com.amazon.apay.hardened.constant.CheckoutState;

public class ApayBrowserActivityViewModel extends ViewModel {

    public static int counter = 0;
    public CheckoutState checkoutState;
    public boolean isPending = false;
    public boolean isCancelled = false;
    public boolean isFinished = false;
    public boolean isRetrying = false;
    public Boolean isAuthorized;
    public PendingIntent successIntent;
    public PendingIntent failureIntent;
    public String redirectUrl;
    public String clientId;
    public String sessionToken;

}
