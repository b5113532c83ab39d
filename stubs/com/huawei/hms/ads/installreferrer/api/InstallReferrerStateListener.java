/*
 * Stand-in for the callback interface of Huawei's install-referrer library (com.huawei.hms:ads-installreferrer, served only
 * from Huawei's own repository). The Branch SDK's optional Huawei App Gallery referrer implements it; on the JVM that class
 * fails to load without it, which breaks Branch's session start. The library's client is not here, so Branch never asks
 * Huawei for a referrer, as on a device without Huawei services.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
