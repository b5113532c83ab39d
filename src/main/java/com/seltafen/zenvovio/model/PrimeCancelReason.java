package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reason offered when a Prime member cancels auto renewal: the code sent back with the
 * cancellation and the name shown and tracked.
 */
public final class PrimeCancelReason implements Serializable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }
}
