package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.ClamiedData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclass keeps the ArrayList<ClamiedData.InActive> element type at runtime for Gson.
 */
public final class InactiveClaimTypeToken extends TypeToken<ArrayList<ClamiedData.InActive>> {
    InactiveClaimTypeToken() {}
}
