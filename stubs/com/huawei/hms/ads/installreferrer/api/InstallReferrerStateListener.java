/*
 * Stand-in for Huawei's install referrer service (HMS ads installreferrer), which no registry the build uses serves.
 * Branch's referrer code names these types; there is no Huawei AppGallery here, so the service is never available.
 * Callback of InstallReferrerClient.startConnection.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
