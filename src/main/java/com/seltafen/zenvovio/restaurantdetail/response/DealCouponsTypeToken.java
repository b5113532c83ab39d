/*
 * Captures the type ArrayList of GiftCard so Gson can build a typed list despite erasure.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.seltafen.zenvovio.model.GiftCard;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DealCouponsTypeToken extends TypeToken<ArrayList<GiftCard>> {
   DealCouponsTypeToken() {
   }
}
