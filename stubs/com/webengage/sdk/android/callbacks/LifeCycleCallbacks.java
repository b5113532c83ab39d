// Stand-in for the WebEngage SDK's lifecycle callback type
// (com.webengage.sdk.android.callbacks.LifeCycleCallbacks), which no Maven registry serves.
package com.webengage.sdk.android.callbacks;

import android.content.Context;
import android.content.Intent;

public interface LifeCycleCallbacks {

    void onAppInstalled(Context context, Intent intent);

    void onAppUpgraded(Context context, int oldVersion, int newVersion);

    void onGCMMessageReceived(Context context, Intent intent);

    void onGCMRegistered(Context context, String registrationId);

    void onNewSessionStarted();
}
