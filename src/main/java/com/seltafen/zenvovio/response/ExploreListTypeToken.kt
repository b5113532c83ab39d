/*
 * Keeps the ArrayList<ExploreData> type so Gson can deserialize explore arrays despite erasure.
 */
package com.seltafen.zenvovio.response

import com.seltafen.zenvovio.model.ExploreData
import com.google.gson.reflect.TypeToken

class ExploreListTypeToken : TypeToken<ArrayList<ExploreData>>()
