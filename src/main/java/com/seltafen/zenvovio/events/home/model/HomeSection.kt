/*
 * One titled group of home items. Its list comes from the singular JSON key item and stays a var
 * so it can be replaced.
 */
package com.seltafen.zenvovio.events.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class HomeSection(
    @SerializedName("item_type")
    val itemType:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("item")
    var items:ArrayList<HomeItem>?
):Serializable
