/*
 * Forwards the push SDK's new-session event to the app's view model as WE_INITIALISED, and leaves
 * the install, upgrade, message and registration hooks empty. It keeps the ZenvoVio passed in and
 * does nothing when that instance, or its viewModel, is still null as a session starts.
 */
package com.seltafen.zenvovio;

import android.content.Context;
import android.content.Intent;

import com.webengage.sdk.android.callbacks.LifeCycleCallbacks;

public final class SessionLifeCycleListener implements LifeCycleCallbacks {

    private final ZenvoVio app;

    public SessionLifeCycleListener(ZenvoVio app) {
        this.app = app;
    }

    @Override
    public void onAppInstalled(Context context, Intent intent) {

    }

    @Override
    public void onAppUpgraded(Context context, int oldVersion, int newVersion) {

    }

    @Override
    public void onGCMMessageReceived(Context context, Intent intent) {

    }

    @Override
    public void onGCMRegistered(Context context, String registrationId) {

    }

    @Override
    public void onNewSessionStarted() {
        if(app != null) {
            if(app.viewModel != null) {
                app.viewModel.onSessionAction(ZenvoVioViewModel.SessionAction.WE_INITIALISED);
            }
        }
    }
}
