package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.ClamiedData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclass keeps the ArrayList<ClamiedData.Active> element type at runtime for Gson.
 */
public final class ActiveClaimTypeToken extends TypeToken<ArrayList<ClamiedData.Active>> {
    ActiveClaimTypeToken() {}
}
