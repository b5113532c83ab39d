/*
 * Keeps one process-wide record of whether a permission was granted or permanently denied, reached
 * through getInstance, which creates the instance on its first call.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

/**
 * Singleton that keeps the current permission state.
 */
public class PermissionRestaurant implements Serializable {

    private static PermissionRestaurant instance = null;
    private boolean isPermissionDeniedForEver;
    private boolean isPermissionGranted;
    /**
     * showOnceMore starts true and no method sets it back, so the one-time false reply happens
     * once per instance, even if the denial is cleared and set again.
     */
    private boolean showOnceMore = true;

    private PermissionRestaurant() { }

    public static PermissionRestaurant getInstance() {
        if (instance == null) {
            instance = new PermissionRestaurant();
        }
        return instance;
    }

    /**
     * Trace: after setPermissionDeniedForEver(true), the first call returns false and every later
     * call returns true; while the flag is false it returns false.
     */
    public boolean isPermissionDeniedForEver() {
        if (isPermissionDeniedForEver) {
            if (showOnceMore) {
                // the first check after a permanent denial still reports it as not denied
                showOnceMore = false;
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Reports the stored flag directly and leaves showOnceMore untouched.
     */
    public boolean isPermissionDeniedForEverActual() {
        return isPermissionDeniedForEver;
    }

    public boolean isPermissionGranted() {
        return isPermissionGranted;
    }

    public void setPermissionDeniedForEver(boolean isPermissionDeniedForEver) {
        this.isPermissionDeniedForEver = isPermissionDeniedForEver;
    }

    public void setPermissionGranted(boolean isPermissionGranted) {
        this.isPermissionGranted = isPermissionGranted;
    }
}
