/*
 * Gson type token for an ArrayList of GiftCard, used for active vouchers.
 */
package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.GiftCard;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class GiftCardListToken extends TypeToken<ArrayList<GiftCard>> {
    GiftCardListToken() {
    }
}
