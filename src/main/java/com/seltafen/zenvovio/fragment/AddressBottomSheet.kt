/*
 * Lists the user's saved addresses grouped by tag under header rows, and lets the user delete one
 * or pick one for the current order. Saved addresses are read as JSON from SharedPref with Gson in
 * onCreate and again in each onStart. groupAddresses flattens them into addressList, the list
 * shared with the adapter. Deleting goes through DeleteAddressTask and replaces the stored list
 * with the server's list. Picking an address asks DistanceMatrixApiTask for delivery cost and
 * distance, rewrites the delivery charge in the "selected_menu_item_data" argument, then opens
 * checkout or, when the restaurant's delivery radius is too small, offers an alternative map
 * listing.
 */
package com.seltafen.zenvovio.fragment

import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.AddressAdapter
import com.seltafen.zenvovio.model.AddressModel
import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.model.MenuSelectedData
import com.seltafen.zenvovio.response.DeleteAddressResponse
import com.seltafen.zenvovio.task.DeleteAddressTask
import com.seltafen.zenvovio.task.DistanceMatrixApiTask
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.AddressBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AddressBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so it is null before the view exists; onViewCreated dereferences it
     * with !!.
     */
    private var binding: AddressBottomSheetBinding? = null
    /**
     * Decoded only in onCreate, to decide whether to dismiss and to seed the first grouping;
     * onStart decodes into its own local instead.
     */
    private var addresses: ArrayList<AddressModel>? = null
    private var adapter: AddressAdapter? = null
    /**
     * When true, a deliverable pick still stores the address and distance on the menu data but
     * does not open checkout. Read from the "defaultAddress" key both in newInstance and in
     * onCreate, and a missing key gives false.
     */
    private var defaultAddress = false


    /**
     * Flattened rows handed by reference to the adapter: a header AddressModel built from the tag
     * alone, followed by that tag's addresses. groupAddresses only appends, so every regroup must
     * clear this list first.
     */
    private val addressList: ArrayList<AddressModel> = ArrayList()

    companion object Factory {
        // Requires a non-null bundle; a null bundle throws at the !! below.
        fun newInstance(bundle: Bundle?): AddressBottomSheet {
            val fragment = AddressBottomSheet()
            fragment.defaultAddress = bundle!!.getBoolean("defaultAddress")
            fragment.arguments = bundle;
            return fragment
        }
    }


    // Known tags come first in a fixed order, followed by any custom tags.
    private fun groupAddresses(addresses: ArrayList<AddressModel>) {
        // LinkedHashMap keeps tags in first-seen order, so custom groups appear in the order their
        // first address occurs. Addresses with a null or empty tag are dropped. For example, tags
        // [Gym, Home, Gym] give rows: Home header, the Home address, Gym header, then both Gym
        // addresses.
        val groups: LinkedHashMap<String, ArrayList<AddressModel>> = LinkedHashMap()
        addresses.forEach {
            if (!StringUtils.isNullOrEmpty(it.tag)) {
                if (groups[it.tag] == null) {
                    groups[it.tag!!] = arrayListOf()
                }
                groups[it.tag]?.add(it)
            }
        }

        // The key lookups are case-sensitive, and so are the equals checks below (ignoreCase
        // false). A tag "home" is therefore grouped as a custom tag after Other, not as Home.
        if (groups.containsKey("Home")) {
            addressList.add(AddressModel("Home"))
            addressList.addAll(groups["Home"]!!)
        }
        if (groups.containsKey("Work")) {
            addressList.add(AddressModel("Work"))
            addressList.addAll(groups["Work"]!!)
        }
        if (groups.containsKey("Other")) {
            addressList.add(AddressModel("Other"))
            addressList.addAll(groups["Other"]!!)
        }

        groups.keys.forEach {
            if (!it.equals("Other", false) && !it.equals("Work", false) && !it.equals(
                    "Home",
                    false
                )
            ) {
                addressList.add(AddressModel(it))
                addressList.addAll(groups[it]!!)
            }
        }
    }


    /**
     * Created lazily, so one task instance serves every delete on this sheet.
     */
    private val deleteAddressTask by lazy { DeleteAddressTask() }

    /**
     * Returns the task's LiveData, which is observed in the delete confirmation flow below.
     */
    fun deleteAddress(addressId: String): MutableLiveData<DeleteAddressResponse> {
        return deleteAddressTask.deleteAddress(addressId)
    }

    fun getAdapter(): AddressAdapter? {
        return adapter;
    }

    fun getBinding(): AddressBottomSheetBinding? {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultAddress = arguments?.getBoolean("defaultAddress") ?: false
        // A null result or an empty list dismisses the sheet without grouping, which leaves
        // addressList empty.
        addresses = Gson().fromJson(
            SharedPref.getSavedAddresses(),
            object : TypeToken<ArrayList<AddressModel?>?>() {}.type
        )
        if (addresses != null) {
            if (addresses!!.size == 0) {
                dismiss()
            } else {
                groupAddresses(addresses as ArrayList<AddressModel>);
            }
        } else {
            dismiss()
        }

        // setStyle has to run before the dialog is created for the bottom sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the root view itself.
        binding = AddressBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        // Restaurant fields are added only when the arguments hold menu data; otherwise the event
        // is tracked with an empty map.
        val properties: LinkedHashMap<String, String> = LinkedHashMap()
        if (arguments?.containsKey("selected_menu_item_data") == true) {
            val data =
                requireArguments().getSerializable("selected_menu_item_data") as MenuSelectedData
            val item = data.menuListingData
            properties["Restaurant ID"] =
                item?.restaurant?.code ?: ""
            properties["Restaurant Name"] =
                item?.restaurant?.name ?: ""
        }

        TrackingUtils.Builder().setContext(context)
            .track(getString(R.string.event_address_page_viewed), properties)
        // onViewCreated runs before onStart and sets the adapter, so each start, including the
        // first, rereads the stored addresses. This picks up an address added from the map screen.
        if (adapter != null) {

            val addresses: ArrayList<AddressModel>? = Gson().fromJson(
                SharedPref.getSavedAddresses(),
                object : TypeToken<ArrayList<AddressModel?>?>() {}.type
            )
            addressList.clear()
            // The !! throws if the stored value decodes to null.
            groupAddresses(addresses!!)
            // addressList was cleared and refilled in place before it is handed over.
            adapter!!.updateAddresses(addressList);

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AddressAdapter(
            addressList,
            false,
            object : AddressAdapter.AddressActionListener {
                override fun onDeleteAddressRequested(
                    position: Int,
                    address: String,
                    addressId: String
                ) {
                    // Only the positive button continues; any other button leaves everything
                    // unchanged.
                    DialogUtils.showConfirmDialog(
                        context,
                        address
                    ) { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // An empty id skips the request, and the loader is never shown.
                            if (!StringUtils.isNullOrEmpty(addressId)) {
                                binding?.loadingView?.visibility = View.VISIBLE
                                val response: MutableLiveData<DeleteAddressResponse> =
                                    deleteAddress(addressId);

                                // Observing with viewLifecycleOwner stops the callback once the
                                // view is destroyed.
                                response.observe(
                                    viewLifecycleOwner
                                ) {
                                    // The loader hides on any result. A null or unsuccessful
                                    // response, or one without addresses, leaves the stored and
                                    // displayed lists unchanged.
                                    binding?.loadingView?.visibility = View.GONE;
                                    val responseUsers = it?.getAddresses();
                                    if (it != null && it.isSuccess() && responseUsers != null) {
                                        // The server's remaining addresses replace the stored and
                                        // local lists. The default id is cleared when none remain.
                                        SharedPref.saveAddressMessage(Gson().toJson(responseUsers))
                                        addressList.clear()
                                        groupAddresses(responseUsers)
                                        // The whole list was rebuilt, so the entire adapter is
                                        // refreshed.
                                        adapter?.notifyDataSetChanged()
                                        if (responseUsers.size > 0) {
                                            SharedPref.setDefaultAddressId(it.getDefaultAddressId())
                                        } else {
                                            SharedPref.setDefaultAddressId(null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onAddressItemClicked(position: Int) {
                    // Requires menu data in the arguments; a missing entry fails at the !! or at
                    // the cast.
                    val data =
                        arguments!!.getSerializable("selected_menu_item_data") as MenuSelectedData
                    // The position indexes addressList, which includes header rows.
                    val address: AddressModel = addressList[position]
                    val restaurantAddress = Location("ZenvoVio")
                    // A missing restaurant location falls back to 0.0 for each coordinate.
                    restaurantAddress.latitude =
                        data.menuListingData?.restaurant?.location?.latitude ?: 0.0
                    restaurantAddress.longitude =
                        data.menuListingData?.restaurant?.location?.longitude ?: 0.0

                    val addressLocation = Location("ZenvoVio")
                    val latlong = address.lat_long?.split(",")
                    addressLocation.latitude = (latlong?.get(0) ?: "0").toDouble()
                    addressLocation.longitude = (latlong?.get(1) ?: "0").toDouble()

                    // Used only in the text of the not-deliverable dialog.
                    var restName = ""

                    val properties: LinkedHashMap<String, String> = LinkedHashMap()
                    if (arguments?.containsKey("selected_menu_item_data") == true) {
                        val data =
                            arguments!!.getSerializable("selected_menu_item_data") as MenuSelectedData
                        val item = data.menuListingData?.restaurant
                        if (item != null) {

                            properties["Restaurant ID"] = item.code ?: ""
                            properties["Restaurant Name"] = item.name ?: ""

                            restName = item.name ?: ""

                        }

                    }
                    // Address "12 Main St", landmark "Park" and location "Downtown" give "12 Main
                    // St, Park, Downtown"; with an empty landmark the result is "12 Main St,
                    // Downtown".
                    properties["Address Selected"] =
                        "${address.address}, ${if (StringUtils.isNullOrEmpty(address.landmark)) "" else address.landmark + ", "}${address.location}"
                    properties["Address TAG"] = address.tag ?: ""

                    TrackingUtils.Builder().setContext(context)
                        .track(getString(R.string.event_address_selected), properties)


                    // Dismissed first thing in the observer, whatever the result.
                    val loading = DialogUtils.showProgressDialog(context, "Loading...")
                    // The address is sent as its Gson JSON, and the restaurant position as a
                    // "lat,lng" string.
                    val liveData = DistanceMatrixApiTask().fetchDistanceMatrix(
                        Gson().toJson(address).toString(),
                        data.menuListingData?.restaurant?.code ?: "",
                        "${restaurantAddress.latitude},${restaurantAddress.longitude}"
                    )
                    liveData.observe(viewLifecycleOwner, {
                        loading.dismiss()
                        // A positive cost becomes a flat delivery charge. A zero or negative cost
                        // removes every delivery charge. A null response leaves the charges
                        // unchanged.
                        if (it != null && it.delivery_cost > 0) {
                            val menuSelectedData =
                                arguments!!.getSerializable("selected_menu_item_data") as MenuSelectedData
                            val variations: ArrayList<MenuListingData.ChargeVariation> =
                                arrayListOf();
                            variations.add(
                                MenuListingData.ChargeVariation(
                                    it.delivery_cost,
                                    "flat",
                                    0,
                                    0,
                                    null
                                )
                            )
                            val charges =
                                MenuListingData.DealCharges(
                                    "Restaurant Delivery Charges",
                                    "delivery_charges",
                                    null,
                                    variations
                                )
                            val existingCharges: ArrayList<MenuListingData.DealCharges>? =
                                menuSelectedData.menuListingData!!.deal?.deal_charges
                            // If the deal is null, the safe-call skips the assignment and no
                            // charge is stored.
                            if (existingCharges == null || existingCharges.size == 0) {
                                val chargesList = arrayListOf(charges);
                                menuSelectedData.menuListingData!!.deal?.deal_charges = chargesList
                            } else {
                                // Replace an existing delivery charge entry in place
                                var index = 0;
                                // The loop breaks right after editing the list; continuing to
                                // iterate after removeAt would throw
                                // ConcurrentModificationException.
                                for (existingCharge: MenuListingData.DealCharges in existingCharges) {
                                    if ("delivery_charges".equals(existingCharge.code, true)) {
                                        existingCharges.removeAt(index);
                                        existingCharges.add(index, charges);
                                        break;
                                    }
                                    index++;
                                }
                                // When no delivery charge existed yet, the new one is appended at
                                // the end.
                                if (existingCharges.none { "delivery_charges".equals(it.code, true) }) {
                                    existingCharges.add(charges)
                                }
                            }
                            // Writes the edited menu data back under the same key, because
                            // checkout receives these arguments.
                            arguments!!.putSerializable(
                                "selected_menu_item_data",
                                menuSelectedData
                            );
                        } else if (it != null) {
                            val menuSelectedData =
                                arguments!!.getSerializable("selected_menu_item_data") as MenuSelectedData
                            menuSelectedData.menuListingData?.deal?.deal_charges?.removeAll { charge ->
                                "delivery_charges".equals(charge.code, true)
                            }
                            arguments!!.putSerializable(
                                "selected_menu_item_data",
                                menuSelectedData
                            );
                        }
                        // If the response has no positive distance, the code falls back to
                        // DeviceUtils.distanceKm between the address and the restaurant.
                        var roadDistance = it?.delivery_distance
                        if (roadDistance == null || roadDistance <= 0.0) {
                            roadDistance = DeviceUtils.distanceKm(
                                addressLocation,
                                restaurantAddress
                            );
                        }
                        // The comparison is strict and a missing radius counts as 0. For example,
                        // radius 5 and distance 3.2 is deliverable, while a distance of exactly 5
                        // shows the dialog instead.
                        if ((data.menuListingData?.deliveryRadius ?: 0) > roadDistance) {
                            // address and distance are set on the menu data read when the click
                            // started.
                            data.address = address;
                            data.distance = roadDistance;
                            // With defaultAddress set, nothing more happens and the sheet stays
                            // open.
                            if (!defaultAddress) {
                                (activity as BaseActivity).attachFragment(
                                    arguments,
                                    GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                                    true
                                )
                            }
                        } else {
                            // Only the positive button, with a stored listing URL, acts; any other
                            // choice just closes the dialog.
                            DialogUtils.showActionDialog(
                                context, "$restName doesn't deliver to your location.",
                                "Order from similar restaurants near you.", "Continue",
                                "Change Address", null
                            ) { _: DialogInterface, which: Int ->
                                if (which == DialogInterface.BUTTON_POSITIVE && StringUtils.isNotEmpty(
                                        SharedPref.getMapAlternateListing()
                                    )
                                ) {
                                    // The listing URL carries a placeholder for the user's coordinates
                                    var url: String = SharedPref.getMapAlternateListing()
                                    // The replace is case-sensitive, and %2C is the URL-encoded
                                    // comma. For example, 12.97 and 77.59 become "12.97%2C77.59".
                                    url = url.replace(
                                        "xxxxx",
                                        addressLocation.latitude.toString() + "%2C" +
                                                addressLocation.longitude,
                                        false
                                    )
                                    val gmmIntentUri = Uri.parse(url)
                                    val mapIntent =
                                        Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                    startActivity(mapIntent)
                                    // The sheet closes once the map listing has been launched.
                                    dismiss()
                                }
                            }

                        }
                    });
                }

            })

        // Stops the RecyclerView from dispatching nested scroll events to the enclosing sheet.
        binding!!.addressRecyclerView.isNestedScrollingEnabled = false
        binding!!.addressRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding!!.addressRecyclerView.adapter = adapter
        binding!!.closeButton.setOnClickListener {
            dismiss()
        }
        // Passes the same arguments on to the map address screen; a new address shows up when
        // onStart reloads the list.
        binding!!.addAddressButton.setOnClickListener {
            (activity as BaseActivity).attachFragment(
                arguments, GenericActivity.AttachFragment.MAP_ADDRESS_FRAGMENT, true
            )
        }
    }

}
