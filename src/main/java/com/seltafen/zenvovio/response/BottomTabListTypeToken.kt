/*
 * Keeps the ArrayList<ExploreBottomTabData> type so Gson can deserialize bottom-tab arrays despite
 * erasure.
 */
package com.seltafen.zenvovio.response

import com.seltafen.zenvovio.model.ExploreBottomTabData
import com.google.gson.reflect.TypeToken

class BottomTabListTypeToken:TypeToken<ArrayList<ExploreBottomTabData>>()
