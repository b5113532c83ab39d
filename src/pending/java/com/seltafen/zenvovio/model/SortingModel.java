package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One sort option of the restaurant listing ("sort" in the listing response): the code sent back
 * to the server and the name shown. Two options are the same option when their codes match.
 */
public class SortingModel implements Serializable {

    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;

    public SortingModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SortingModel && code != null && code.equals(((SortingModel) other).code);
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }
}
