/*
 * Stand-in for Huawei's install referrer service (HMS ads installreferrer), which no registry the build uses serves.
 * There is no Huawei AppGallery on this machine: a connection always finishes with the service unavailable, so a
 * caller goes on without a Huawei referrer.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {

    /** The code a finished setup reports when the referrer service is not there. */
    private static final int SERVICE_UNAVAILABLE = 1;

    InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    /** Only a connected client has referrer details, and this one never connects. */
    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("The install referrer service is not connected");
    }

    public static class Builder {

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
