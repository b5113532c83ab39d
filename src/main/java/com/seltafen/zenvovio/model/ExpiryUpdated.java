/*
 * Pairs an expired flag with a text message about the expiry.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public final class ExpiryUpdated implements Serializable {
    public static final int $stable = 8;

    public String expiryMsg;
    public boolean hasExpired;
}
