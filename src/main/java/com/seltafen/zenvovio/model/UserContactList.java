/*
 * Wraps the contacts JSON array as untyped objects; the list starts empty rather than null.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class UserContactList implements Serializable {

    @SerializedName("contacts")
    public ArrayList<Object> contacts = new ArrayList();

}
