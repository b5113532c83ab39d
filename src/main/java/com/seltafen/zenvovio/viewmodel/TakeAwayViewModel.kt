/*
 * Holds take-away menu state: the fetched menu, a copy of its item headers used for filtering, the
 * selection data and an add-on event stream. Set mRestaurantId and digitalMenuType before reading
 * allMenuItems.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.model.MenuSelectedData
import com.seltafen.zenvovio.response.MenuListingResource
import com.seltafen.zenvovio.task.TakeAwayTask

import java.util.ArrayList
import java.util.LinkedHashMap

class TakeAwayViewModel : ViewModel() {
    val filterHeaderList = ArrayList<MenuListingData.MenuItems>()
    val addOnAddedLiveData by lazy {
        MutableLiveData<Event<LinkedHashMap<String, MenuListingData.SelectedAddon>>>()
    }
    var menuListingData: MenuListingData? = null
        set(value) {
            if (value != null) {
                filterHeaderList.clear()
                value.itemHeader?.let { filterHeaderList.addAll(it) }
            }
            field = value
        }
    private val takeAwayTask by lazy {
        TakeAwayTask()
    }

    val menuSelectedData: MenuSelectedData by lazy {
        MenuSelectedData()
    }

    var mRestaurantId: String? = null
    var digitalMenuType: String? = null

    /**
     * Each read calls fetchTakeAwayMenu again with the current id and type.
     */
    val allMenuItems: MutableLiveData<MenuListingResource>
        get() = takeAwayTask.fetchTakeAwayMenu(mRestaurantId, digitalMenuType)

}
