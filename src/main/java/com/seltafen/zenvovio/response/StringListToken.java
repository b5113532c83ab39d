/*
 * Gson type token for an ArrayList of String, read by StringListResponse.
 */
package com.seltafen.zenvovio.response;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListToken extends TypeToken<ArrayList<String>> {
    StringListToken() {
    }
}
