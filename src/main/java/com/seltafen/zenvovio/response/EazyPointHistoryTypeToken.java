/*
 * Subclass keeps the ArrayList<EazyPointHistoryData> element type at runtime so Gson can build
 * typed lists.
 */
package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.EazyPointHistoryData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class EazyPointHistoryTypeToken extends TypeToken<ArrayList<EazyPointHistoryData>>  {
    EazyPointHistoryTypeToken() {}
}
