/*
 * Reads the inventory_list JSON array into dated entries that flag whether that date has slots.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class InventoryListModel(

	@SerializedName("inventory_list")
	var inventory_list: ArrayList<Inventory>? = null

) : Serializable {

	/**
	 * Must be Serializable too, because serializing the outer model writes each entry of its list.
	 */
	data class Inventory(

		@SerializedName("date")
		var date: String? = null,

		@SerializedName("has_slots")
		var has_slots: Boolean
	): Serializable
}
