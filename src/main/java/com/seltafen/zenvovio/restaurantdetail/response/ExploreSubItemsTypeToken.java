/*
 * Captures the type ArrayList of ExploreSubItems so Gson can build a typed list despite erasure.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.seltafen.zenvovio.model.ExploreSubItems;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ExploreSubItemsTypeToken extends TypeToken<ArrayList<ExploreSubItems>> {
    ExploreSubItemsTypeToken() {
    }
}
