package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.EazyPointRedemptionModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclass keeps the ArrayList<EazyPointRedemptionModel.Locked> element type at runtime for Gson.
 */
public final class LockedTypeToken extends TypeToken<ArrayList<EazyPointRedemptionModel.Locked>> {
    LockedTypeToken() {}
}
