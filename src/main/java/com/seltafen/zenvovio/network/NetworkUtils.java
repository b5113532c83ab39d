package com.seltafen.zenvovio.network;

/**
 * Network-related settings. ImageQuality picks how wide restaurant images are requested
 * relative to the screen.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public enum ImageQuality {
        LOW, MEDIUM, MEDIUM_PLUS
    }
}
