/*
 * Keeps the ArrayList<ExploreTabData> type so Gson can deserialize tab arrays despite erasure.
 */
package com.seltafen.zenvovio.response

import com.seltafen.zenvovio.model.ExploreTabData
import com.google.gson.reflect.TypeToken

class TabListTypeToken: TypeToken<ArrayList<ExploreTabData>>()
