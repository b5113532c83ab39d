/*
 * Holds a list of quick filters, plus a flag from the mutually_exclusive key saying whether they
 * exclude each other.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class QuickFilterModel implements Serializable {

    @Expose
    @SerializedName("items")
    public ArrayList<QuikFilter> items;

    @Expose
    @SerializedName("mutually_exclusive")
    public boolean isMutuallyExclusive;
}
