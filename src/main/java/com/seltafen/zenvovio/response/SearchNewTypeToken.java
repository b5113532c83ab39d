/*
 * Subclass keeps the ArrayList<SearchNewModel> element type at runtime for Gson.
 */
package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.SearchNewModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SearchNewTypeToken extends TypeToken<ArrayList<SearchNewModel>> {
    SearchNewTypeToken() {}
}
