/*
 * Gson type token for a list of strings, used for slider image entries.
 */
package com.seltafen.zenvovio.response;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SliderImageListToken extends TypeToken<List<? extends String>> {
    SliderImageListToken() {
    }
}
