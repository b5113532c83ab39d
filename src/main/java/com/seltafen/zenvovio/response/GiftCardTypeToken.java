/*
 * Subclass keeps the ArrayList<GiftCard> element type at runtime for Gson.
 */
package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.GiftCard;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class GiftCardTypeToken extends TypeToken<ArrayList<GiftCard>> {
    GiftCardTypeToken() {}
}
