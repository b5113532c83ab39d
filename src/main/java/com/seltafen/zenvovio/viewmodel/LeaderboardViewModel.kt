/*
 * Feeds two leaderboard lists, restaurant and server, through separate LiveData holders that
 * callers observe. Both fetch methods share one query map that is seeded with the city code at
 * construction. Each call adds or drops a keyword entry based on the search text, then hands the
 * map, the paging query and the matching LiveData to a new LeaderboardTask, which fills that
 * holder. Because the map is shared, a keyword set for one list stays in place for the other until
 * a later call with empty search text removes it.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.model.PagedListResponse
import com.seltafen.zenvovio.task.LeaderboardTask
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils

class LeaderboardViewModel : ViewModel() {

    /**
     * Holds the city code for the life of the ViewModel, while the keyword entry is added and
     * removed on each call.
     */
    private var queryParam = LinkedHashMap<String, String>()

    val mSearchObservable: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    private val mLeaderboardRestaurantData: MutableLiveData<PagedListResponse> by lazy {
        MutableLiveData<PagedListResponse>()
    }

    private val mLeaderboardServerData: MutableLiveData<PagedListResponse> by lazy {
        MutableLiveData<PagedListResponse>()
    }

    init {
        // A null city code falls back to an empty string, so the citycode entry is always present
        // in the map.
        queryParam["citycode"] = SharedPref.getCityCode() ?: ""
        AppLog.logDebug(LeaderboardViewModel::class.java.simpleName, SharedPref.getCityCode())
    }


    fun getLeaderboardRestaurantData(query: String?, searchQuery: String?): MutableLiveData<PagedListResponse> {

        if (!StringUtils.isEmpty(searchQuery)) {
            queryParam["keyword"] = searchQuery!!
        } else {
            if (queryParam.containsKey("keyword")) {
                queryParam.remove("keyword")
            }
        }

        LeaderboardTask().fetchLeaderboard(
            "restaurant",
            query, queryParam,
            mLeaderboardRestaurantData
        )

        // The same lazily created holder is returned on every call, so an observer attached once
        // receives every later load.
        return mLeaderboardRestaurantData
    }


    fun getLeaderboardServerData(query: String?, searchQuery: String?): MutableLiveData<PagedListResponse> {

        if (!StringUtils.isEmpty(searchQuery)) {

            queryParam["keyword"] = searchQuery!!
        } else {

            if (queryParam.containsKey("keyword")) {
                queryParam.remove("keyword")
            }
        }

        LeaderboardTask().fetchLeaderboard(
            "server",
            query,
            queryParam,
            mLeaderboardServerData
        )

        return mLeaderboardServerData

    }
}
