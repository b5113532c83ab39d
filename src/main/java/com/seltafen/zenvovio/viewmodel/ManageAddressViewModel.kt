/*
 * Turns a flat address list into sectioned rows for display, and forwards delete requests to
 * DeleteAddressTask. Callers set allAddressList and then call segregateLists. That call rebuilds
 * modelList as one header row, followed by a type row and its address rows for each non-empty
 * group, in Home, Work, Others order.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.model.AddressModel
import com.seltafen.zenvovio.model.ManageAddressTypeModel
import com.seltafen.zenvovio.response.DeleteAddressResponse
import com.seltafen.zenvovio.task.DeleteAddressTask

import java.util.ArrayList

class ManageAddressViewModel : ViewModel() {
    var allAddressList: ArrayList<AddressModel>? = null
    var modelList = ArrayList<ManageAddressTypeModel>()
    private val deleteAddressTask by lazy { DeleteAddressTask() }


    fun deleteAddress(addressId: String): MutableLiveData<DeleteAddressResponse> {
        return deleteAddressTask.deleteAddress(addressId)
    }

    /**
     * Requires allAddressList to be set, or the !! throws. Tags match case-insensitively, and an
     * address with any other tag lands in no group. Example: tags Work, home, Work give a header,
     * the Home type row, one address, the Work type row, then two addresses.
     */
    fun segregateLists() {
        val homeAddressList = ArrayList<AddressModel>()
        val workAddressList = ArrayList<AddressModel>()
        val otherAddressList = ArrayList<AddressModel>()

        // Cleared first so that repeated calls replace the rows instead of appending to them.
        modelList.clear()

        allAddressList!!.forEach {
            when {
                it.tag.equals("Home", true) -> {
                    homeAddressList.add(it)
                }

                it.tag.equals("Work", true) -> {
                    workAddressList.add(it)
                }

                it.tag.equals("Other", true) -> {
                    otherAddressList.add(it)
                }
            }
        }

        modelList.add(ManageAddressTypeModel("header", "My saved addresses", null))

        // HOME
        if (homeAddressList.size > 0) {
            modelList.add(ManageAddressTypeModel("type", "Home", null))
            homeAddressList.forEach {
                modelList.add(ManageAddressTypeModel("address", "", it))
            }

        }

        /*work*/
        if (workAddressList.size > 0) {
            modelList.add(ManageAddressTypeModel("type", "Work", null))
            workAddressList.forEach {
                modelList.add(ManageAddressTypeModel("address", "", it))
            }

        }

        /*other*/
        if (otherAddressList.size > 0) {
            modelList.add(ManageAddressTypeModel("type", "Others", null))
            otherAddressList.forEach {
                modelList.add(ManageAddressTypeModel("address", "", it))
            }
        }
    }
}
