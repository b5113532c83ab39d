/*
 * Shows one restaurant's menu for takeaway or delivery, keeps a running cart summary, and walks
 * the user from the proceed button through time-slot and address choice to checkout. onCreateView
 * copies the restaurant id and menu type into TakeAwayViewModel, onActivityCreated observes the
 * menu LiveData, and onChanged builds the adapter, toolbar titles, takeaway slots and cart
 * observer. Every selection change goes through updateSelectionSummary, which writes totals into
 * viewModel.menuSelectedData; the proceed click reads that object, checks login and minimum
 * amount, and offers time labels whose formats parseTimeSlot must be able to read back.
 * hasMatchingAddress is only meaningful once loadAddresses has run, and pendingBundle links the
 * checkout result to the address sheet.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.HeaderClickAdapter
import com.seltafen.zenvovio.adapter.MenuListingAdapter
import com.seltafen.zenvovio.model.AddressModel
import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.model.MenuListingData.DeliverySlots
import com.seltafen.zenvovio.model.MenuListingData.MenuItems
import com.seltafen.zenvovio.response.MenuListingResource
import com.seltafen.zenvovio.task.DistanceMatrixApiTask
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.SnappingLinearLayoutManager
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.seltafen.zenvovio.view.itemdecoraters.SectionHeaderDecoration
import com.seltafen.zenvovio.viewmodel.CartViewModel
import com.seltafen.zenvovio.viewmodel.CartViewModelFactory
import com.seltafen.zenvovio.viewmodel.TakeAwayViewModel
import com.renlato.R
import com.renlato.databinding.FragmentMenuListingBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Registers itself as the observer of the view model's menu LiveData, so onChanged below is the
 * single entry point for each loaded or failed menu response.
 */
class MenuListingFragment : BaseFragment(), Observer<MenuListingResource> {

    /**
     * Assigned in onCreateView; touching it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentMenuListingBinding

    /**
     * Saved addresses decoded from SharedPref JSON in loadAddresses; stays null when nothing
     * decodes, which sends delivery users to the map address screen.
     */
    private var addressList: ArrayList<AddressModel>? = null
    /**
     * Checkout bundle stored just before checkout opens with request code 900, so an OK result can
     * reopen the address sheet with the same data.
     */
    private var pendingBundle: Bundle? = null

    /**
     * Kept as a field so the search watcher can detach the section headers while filtering and
     * attach the same instance again afterwards.
     */
    private var headerDecoration: SectionHeaderDecoration? = null
    private var adapter: MenuListingAdapter? = null
    /**
     * Set from the adapter's onVegListUpdated callback and passed to the header dialog so it knows
     * whether the list shown is filtered.
     */
    private var isFilterApplied = false
    /**
     * Takeaway times from buildTakeawayTimeSlots, used only when the menu offers no scheduled slot
     * options.
     */
    private var slotTimes: ArrayList<String>? = null
    /**
     * True once any saved address's "tag,location" text equals the current address, ignoring case;
     * gates the direct distance check in handleAddressSelection.
     */
    private var hasMatchingAddress = false
    /**
     * Shared by all three time sheets: preset to the first option when a sheet opens, replaced by
     * onTimeSelected, read when the sheet is confirmed.
     */
    private var selectedTime: String = ""

    /**
     * Created on first use and scoped to this fragment, so arguments written in onCreateView and
     * data loaded later share one instance.
     */
    val viewModel: TakeAwayViewModel by lazy {
        ViewModelProviders.of(this).get(TakeAwayViewModel::class.java)
    }

    override fun getContentView(): View {
        return binding.container
    }

    /**
     * The button handler is wired before addresses load; the handler itself reads address state
     * only when clicked.
     */
    override fun initUi() {
        setupMenuListing()
        loadAddresses()
    }

    override fun initViewModel() {
    }

    /**
     * Delivery menus get a login prompt label for logged-out users and lose the button's compound
     * drawables; the title is then replaced by the restaurant name in onChanged.
     */
    private fun setupMenuListing() {
        if (viewModel.digitalMenuType?.equals("delivery", true) == true) {
            if (!SharedPref.isLoggedIn()) {
                binding.cartBar.proceedText.text = "Login To Continue"
            }
            binding.cartBar.proceedText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            setToolbarTitle("Order Delivery")
        } else {
            setToolbarTitle("Order TakeAway")
        }
        // Ignores clicks until the menu has loaded and at least one item is selected.
        binding.cartBar.proceedLayout.setOnClickListener {
            if (viewModel.menuListingData != null && viewModel.menuSelectedData.selectedMenuItems != null
                && viewModel.menuSelectedData.selectedMenuItems!!.size > 0
            ) {
                val isLoggedIn = SharedPref.isLoggedIn()
                // Only delivery needs a login; takeaway continues without one. Request code 58 is
                // matched in onActivityResult to relabel the button.
                if (!isLoggedIn && viewModel.digitalMenuType?.equals("delivery", true) == true) {
                    val login = Bundle()
                    login.putBoolean("OVERRIDE_BACK", true)
                    startActivityForResult(Intent(context, AccountActivity::class.java).putExtras(login), 58)
                } else {
                    //check for min transaction amount
                    val itemTotal = viewModel.menuSelectedData.itemTotalAmount
                    // A missing deal or minimum counts as 0. Example: items worth 180 against a
                    // minimum of 200 skip everything below and show the error at the end of this
                    // block.
                    val minTransaction = viewModel.menuListingData!!.deal?.minimum_transaction?.toDouble() ?: 0.0
                    if (itemTotal >= minTransaction) {
                        viewModel.menuSelectedData.menuListingData = viewModel.menuListingData

                        // Defaults used when no time is picked: today, with a slot of now plus
                        // freezeTimeMinutes. Example: 14:10 with a freeze of 30 gives "14:40:00".
                        // A confirmed sheet choice overwrites both.
                        viewModel.menuSelectedData.selectedDate = Calendar.getInstance()

                        viewModel.menuSelectedData.currencyCode = viewModel.menuListingData!!.currency
                        viewModel.menuSelectedData.dealSubtype = viewModel.digitalMenuType

                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.MINUTE, viewModel.menuListingData!!.freezeTimeMinutes)
                        val sdfTime = SimpleDateFormat("HH:mm:ss", Locale.US)
                        viewModel.menuSelectedData.selectedSlot = sdfTime.format(calendar.time)

                        val bundle = Bundle()
                        bundle.putSerializable("selected_menu_item_data", viewModel.menuSelectedData)

                        // Delivery: with no scheduled options the flow goes straight to address
                        // handling; otherwise the chosen time is applied first and address
                        // handling follows on confirm.
                        if (viewModel.digitalMenuType?.equals("delivery", true) == true) {
                            val deliveryTimeOptions = getDeliveryTimeOptions()
                            bundle.putSerializable("delivery_slot", deliveryTimeOptions)

                            if (deliveryTimeOptions == null || deliveryTimeOptions.isEmpty()) {
                                handleAddressSelection(bundle)
                            } else {
                                // Preselecting the first option means confirming without touching
                                // the list still yields a valid choice.
                                selectedTime = deliveryTimeOptions[0]
                                val timeBundle = Bundle()
                                timeBundle.putStringArrayList("time-list", deliveryTimeOptions)
                                timeBundle.putInt("type", 8)
                                val dialog = CommonDialogBottomSheet.newInstance(timeBundle)
                                dialog.setTimeSelectionListener(object : CommonDialogBottomSheet.TimeSelectionListener {
                                    override fun onTimeSelected(time: String) {
                                        selectedTime = time
                                    }

                                    // The label is turned back into a Calendar by parseTimeSlot,
                                    // then selectedSlot is re-derived from it as HH:mm:ss; address
                                    // handling runs even if nothing was chosen.
                                    override fun onSheetConfirmed() {
                                        if (StringUtils.isNotEmpty(selectedTime)) {
                                            val cal = parseTimeSlot(selectedTime)
                                            viewModel.menuSelectedData.selectedDate = cal
                                            viewModel.menuSelectedData.selectedSlot = sdfTime.format(cal.time)
                                            bundle.putString("delivery-selected-time", selectedTime)
                                        }
                                        handleAddressSelection(bundle)
                                    }
                                })

                                dialog.show(requireActivity().supportFragmentManager, null)
                            }


                        } else {
                            // Takeaway reads the same scheduled options under another bundle key;
                            // these win over slotTimes, which are used only when no scheduled
                            // options exist.
                            val deliveryTimeOptions = getDeliveryTimeOptions()
                            bundle.putSerializable("takeaway_slot", deliveryTimeOptions)

                            if (deliveryTimeOptions == null || deliveryTimeOptions.isEmpty()) {
                                // With neither scheduled options nor takeaway times there is
                                // nothing to pick, so the user only gets a toast and stays on the
                                // menu.
                                if (slotTimes != null && slotTimes!!.isNotEmpty()) {
                                    selectedTime = slotTimes!![0]
                                    val timeBundle = Bundle()
                                    timeBundle.putStringArrayList("time-list", slotTimes)
                                    timeBundle.putInt("type", 7)
                                    val dialog = CommonDialogBottomSheet.newInstance(timeBundle)
                                    dialog.setTimeSelectionListener(object : CommonDialogBottomSheet.TimeSelectionListener {
                                        override fun onTimeSelected(time: String) {
                                            selectedTime = time
                                        }

                                        // These labels are stored as they are; selectedDate and
                                        // selectedSlot keep the defaults set above.
                                        override fun onSheetConfirmed() {
                                            if (!StringUtils.isEmpty(selectedTime)) {
                                                bundle.putString("selected-time", selectedTime)
                                            }
                                            // Casts the host to BaseActivity; the checkout
                                            // fragment receives the bundle with the menu data and
                                            // any chosen time.
                                            val act = activity as BaseActivity
                                            act.attachFragment(
                                                bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                                                true
                                            )
                                        }
                                    })

                                    dialog.show(requireActivity().supportFragmentManager, null)
                                } else {
                                    MessageUtils.showToast(context, "Restaurant unserviceable. Try later")
                                }
                            } else {
                                // Scheduled takeaway options behave like delivery ones: the label
                                // is parsed back into the date and slot before checkout opens.
                                selectedTime = deliveryTimeOptions[0]
                                val timeBundle = Bundle()
                                timeBundle.putStringArrayList("time-list", deliveryTimeOptions)
                                timeBundle.putInt("type", 9)
                                val dialog = CommonDialogBottomSheet.newInstance(timeBundle)
                                dialog.setTimeSelectionListener(object : CommonDialogBottomSheet.TimeSelectionListener {
                                    override fun onTimeSelected(time: String) {
                                        selectedTime = time
                                    }

                                    override fun onSheetConfirmed() {
                                        if (StringUtils.isNotEmpty(selectedTime)) {
                                            val cal = parseTimeSlot(selectedTime)
                                            viewModel.menuSelectedData.selectedDate = cal
                                            viewModel.menuSelectedData.selectedSlot = sdfTime.format(cal.time)
                                            bundle.putString("selected-time", selectedTime)
                                        }
                                        val act = activity as BaseActivity
                                        act.attachFragment(
                                            bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                                            true
                                        )
                                    }
                                })

                                dialog.show(requireActivity().supportFragmentManager, null)
                            }
                        }
                    } else {
                        // Example text: "Minimum cart amount of <currency> 200 is needed to
                        // proceed. Please add more items."
                        MessageUtils.showError(
                            binding.container,
                            "Minimum cart amount of " + viewModel.menuListingData!!.currency + " " +
                                    (viewModel.menuListingData!!.deal?.minimum_transaction ?: 0)
                                    + " is needed to proceed. Please add more items.",
                            "Error"
                        )
                    }
                }
            }
        }
    }

    override fun initListeners() {

    }

    /**
     * Null until updateSelectionSummary first runs; afterwards holds every selected item flattened
     * across categories.
     */
    fun getSelectedItems(): ArrayList<MenuItems>? {
        return viewModel.menuSelectedData.selectedMenuItems
    }

    /**
     * Decodes the saved address JSON with a TypeToken so Gson builds AddressModel elements, then
     * looks for the current address among them.
     */
    private fun loadAddresses() {
        val addressString = SharedPref.getSavedAddresses()
        val type = object : TypeToken<ArrayList<AddressModel?>?>() {}.type
        val gson = Gson()
        addressList = gson.fromJson<Any>(addressString, type) as ArrayList<AddressModel>?
        if (addressList != null && addressList!!.size > 0) {
            for (model in addressList!!) {
                // Match key joins tag and location with a bare comma. Example: tag "Home" and
                // location "Sector 5" must equal "Home,Sector 5", ignoring case.
                if ((model.tag + "," + model.location).equals(SharedPref.getCurrentAddress(), ignoreCase = true)) {
                    hasMatchingAddress = true
                }
            }
        } else {
            // A non-empty list without a match leaves the flag at its earlier value, which starts
            // as false.
            hasMatchingAddress = false
        }
    }

    override fun initToolbar() {
        setToolbar(binding.toolbarLayout.toolbar)
        toolbarHelper.setHomeEnabled(false)
    }

    /**
     * Hides the loader first so both the success and the error path end with progress off.
     */
    override fun onChanged(resource: MenuListingResource) {
        showProgress(false)

        val viewModel = viewModel

        // Service type kept by the application; the "Continue" label and the direct distance check
        // both require it to be "delivery".
        val deviceLocation = (requireActivity().application as ZenvoVio).getServiceType()

        if (resource.isSuccess()) {

            viewModel.menuListingData = resource.getData()
            if (viewModel.digitalMenuType?.equals("delivery", true) == true) {
                // Label priority for delivery: scheduled delivery gives "Select Time"; an empty
                // saved list "[]" gives "Add Address"; a delivery service type with a matched
                // address gives "Continue"; anything else "Select Address".
                binding.cartBar.proceedText
                    .text = if (viewModel.menuListingData?.has_scheduled_delivery == true) "Select Time"
                else if (SharedPref.getSavedAddresses().equals("[]", ignoreCase = true)) "Add Address"
                else if (deviceLocation.equals("delivery", ignoreCase = true) && hasMatchingAddress) "Continue"
                else "Select Address"

            }

            binding.recyclerView.layoutManager = SnappingLinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Recomputed on every successful response so the takeaway times move forward with the
            // clock.
            slotTimes = buildTakeawayTimeSlots()
            setToolbarTitle(viewModel.menuListingData?.restaurant?.name)

            setToolbarSubtitle(
                if (viewModel.digitalMenuType?.equals("delivery", true) == true) "Order Delivery"
                else "Order TakeAway"
            )

            // The cart view model comes from a factory around CartViewModel.getInstance(); its
            // selectedData pushes selections into the adapter and refreshes the summary, and a
            // null value would throw at the !! below.
            val cartViewModel = ViewModelProvider(
                this, CartViewModelFactory
                    (CartViewModel.getInstance())
            ).get(CartViewModel::class.java)
            cartViewModel.selectedData.observe(viewLifecycleOwner) {
                adapter?.updateSelectedItems(it!!)
                updateSelectionSummary(resource, it!!)
            }

            // The adapter reports selection changes through these callbacks; the last argument
            // tells it whether this is a delivery menu.
            adapter = MenuListingAdapter(
                resource.getData()!!, this,
                object : MenuListingAdapter.ItemChangedListener {
                    override fun onSelectionUpdated(selectedItem: LinkedHashMap<String, ArrayList<MenuItems>>) {
                        updateSelectionSummary(resource, selectedItem)
                    }

                    // Add-on details are not used here; only the item map feeds the summary.
                    override fun onSelectionUpdatedWithAddOns(
                        selectedItem: LinkedHashMap<String, ArrayList<MenuItems>>,
                        selectedAddOns: ArrayList<MenuListingData.SelectedAddon>
                    ) {
                        updateSelectionSummary(resource, selectedItem)
                    }

                    // The header list is cleared first so repeated callbacks never duplicate
                    // entries. A null list means the filter was removed, so all item headers come
                    // back and the flag resets.
                    override fun onVegListUpdated(list: ArrayList<MenuItems>?) {
                        viewModel.filterHeaderList.clear()
                        if (list == null) {
                            if (viewModel.menuListingData != null) {
                                val itemHeader = viewModel.menuListingData!!.itemHeader
                                if (itemHeader != null) {
                                    viewModel.filterHeaderList.addAll(itemHeader)
                                }
                            }
                            isFilterApplied = false
                        } else {
                            viewModel.filterHeaderList.addAll(list)

                            isFilterApplied = true
                        }

                    }

                    override fun onRestaurantDetailRequested(forReviews: Boolean) {
                        openRestaurantDetail(forReviews)
                    }
                },
                viewModel.digitalMenuType?.equals("delivery", true) == true
            )

            binding.recyclerView.adapter = adapter
            // The decoration reads section positions from the adapter, so it is built after the
            // adapter exists.
            headerDecoration = SectionHeaderDecoration(adapter!!)
            binding.recyclerView.addItemDecoration(headerDecoration!!)

            trackMenuViewed()

            // The filter button appears only if headers exist at this point; the click handler
            // checks again because filtering may empty the list later.
            if (viewModel.filterHeaderList.size > 0) {
                binding.filterButton.visibility = View.VISIBLE
            }
            binding.filterButton.setOnClickListener {
                if (viewModel.filterHeaderList.size > 0) {
                    showFilterHeaderDialog(viewModel.filterHeaderList)
                }
            }
        } else {
            // Failures go to the base error view; progress was already hidden at the top.
            showError(0, resource.getErrorMessage())
        }
    }

    /**
     * Totals the selected quantities and prices and splits the amount into alcoholic drinks and
     * everything else. Example: 2 × 150 of category "alcoholic_drink" and 1 × 100 food give 3
     * items, total 400, alcoholic 300, other 100, shown as "3 items | <currency> 400".
     */
    private fun updateSelectionSummary(
        resource: MenuListingResource,
        selectedItem: LinkedHashMap<String, ArrayList<MenuItems>>
    ) {
        var totalQuantity = 0
        var totalAmount = 0.0
        var otherliquorAmount = 0.0
        var alcoholicAmount = 0.0
        val allSelectedMenus = ArrayList<MenuItems>()

        // Items are appended in the map's insertion order, so the order of categories follows the
        // adapter's map.
        for (category in selectedItem.keys) {
            val list = selectedItem[category]!!
            for (s in list) {
                s.selectedQuantity = s.selectedQuantity
                totalQuantity += s.selectedQuantity
                val itemAmount = s.price * s.selectedQuantity
                totalAmount += itemAmount
                if ("alcoholic_drink".equals(s.category, ignoreCase = true)) {
                    alcoholicAmount += itemAmount
                } else {
                    otherliquorAmount += itemAmount
                }
                allSelectedMenus.add(s)
            }
        }

        // Overwritten with fresh values on each call, so the proceed handler always reads the
        // latest totals.
        viewModel.menuSelectedData.selectedMenuItems = allSelectedMenus
        viewModel.menuSelectedData.itemTotalAmount = totalAmount
        viewModel.menuSelectedData.alcoholicTotalAmount = alcoholicAmount
        viewModel.menuSelectedData.otherTotalAmount = otherliquorAmount
        // An empty cart hides the proceed bar, which also keeps the proceed click unreachable.
        if (totalQuantity > 0) {
            binding.cartBar.cartSummary
                .text = totalQuantity.toString() + " " + (if (totalQuantity > 1) "items" else "item") + " | " +
                    viewModel.menuListingData!!.currency + " " +
                    StringUtils.formatPrice(totalAmount)
            binding.cartBar.proceedLayout.visibility = View.VISIBLE

        } else {
            binding.cartBar.proceedLayout.visibility = View.GONE

        }
    }

    //get 24 Hr prep items if added to cart
    private fun hasItemWith24HrPrep(): Boolean {
        // Needs selectedMenuItems to be non-null; its only caller runs after the proceed guard
        // checked that.
        for (it in viewModel.menuSelectedData.selectedMenuItems!!) {
            if (it.has24HRPreparationTime) return true
        }
        return false
    }

    /**
     * Returns null when the menu is not loaded, has no scheduled delivery, or has no slot days.
     * The cutoff is now plus advance_preparation_minutes when any selected item has 24-hour
     * preparation, otherwise plus freezeTimeMinutes. It returns labels for the first slot day
     * whose date is the cutoff's day, and null when no day matches.
     */
    private fun getDeliveryTimeOptions(): ArrayList<String>? {
        try {
            if (viewModel.menuListingData == null) return null
            if (viewModel.menuListingData?.has_scheduled_delivery != true) return null
            if (viewModel.menuListingData?.delivery_slots == null ||
                viewModel.menuListingData?.delivery_slots!!.size == 0
            ) {
                return null
            }
            val deliverySlots = viewModel.menuListingData?.delivery_slots
            val times: ArrayList<String>

            val currentTime = Calendar.getInstance()
            if (hasItemWith24HrPrep()) {
                currentTime.add(Calendar.MINUTE, viewModel.menuListingData!!.advance_preparation_minutes)
            } else {
                currentTime.add(Calendar.MINUTE, viewModel.menuListingData!!.freezeTimeMinutes)
            }
            var i = 0
            // i tracks the position in deliverySlots so an exhausted day can fall back to the next
            // day or, on the last day, to that day's final time.
            for (slot in deliverySlots!!) {
                val deliveryDate = Calendar.getInstance()
                deliveryDate.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(slot.date)

                // Set the time part of deliveryDate to midnight (00:00:00)
                deliveryDate[Calendar.HOUR] = 0
                deliveryDate[Calendar.MINUTE] = 0
                deliveryDate[Calendar.SECOND] = 0
                // Only the day matching the cutoff date is considered; a matching day without a
                // slots list is passed over and the loop continues.
                val isSameDay = DateTextFormatter.isSameDay(currentTime, deliveryDate)
                if (isSameDay && slot.slots != null) {
                    val sdfTime = SimpleDateFormat("HH:mm:ss", Locale.US)
                    times = formatDeliverySlotTimes(slot, currentTime)
                    // No time on the cutoff day is late enough. Example: cutoff 21:40 and slots up
                    // to 21:00 give the next day's labels such as "Tomorrow 10:00 AM", which may
                    // themselves be empty.
                    if (times.size == 0) {
                        if (i == deliverySlots.size - 1) {
                            // The last slot is a time of day; combine it with the slot's date before formatting
                            val lastSlot = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                                .parse(slot.date + " " + slot.slots!![slot.slots!!.size - 1])
                            // On the last day the final time is still offered, as a dated label
                            // that parseTimeSlot reads through its fallback branch.
                            sdfTime.applyPattern("EEE, dd MMM hh:mm a")
                            times.add(sdfTime.format(lastSlot))
                            return times
                        } else if (i < deliverySlots.size - 1) {
                            return formatDeliverySlotTimes(deliverySlots.get(i + 1), currentTime)
                        }
                    }
                    return times
                }
                i++
            }
            return null
        } catch (e: ParseException) {
            throw e
        }
    }

    /**
     * Turns one slot day's "HH:mm:ss" times into labels, keeping only times strictly after
     * currentTime. Labels read "Today hh:mm a", "Tomorrow hh:mm a" or "EEE, dd MMM hh:mm a",
     * exactly the three shapes parseTimeSlot handles, so any pattern changed here must also change
     * there.
     */
    private fun formatDeliverySlotTimes(
        slot: DeliverySlots,
        currentTime: Calendar,
    ): ArrayList<String> {
        val today = Calendar.getInstance()
        val sdfTime = SimpleDateFormat("HH:mm:ss", Locale.US)

        val deliverySlots = ArrayList<String>()
        // Parse the date from the slot
        val dateString: String? = slot.date
        val deliveryDate = Calendar.getInstance()
        deliveryDate.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateString)

        for (timeString in slot.slots!!) {
            val deliveryTime = Calendar.getInstance()
            sdfTime.applyPattern("HH:mm:ss")
            deliveryTime.time = sdfTime.parse(timeString)

            // Combine date and time
            deliveryTime[deliveryDate[Calendar.YEAR], deliveryDate[Calendar.MONTH]] = deliveryDate[Calendar.DAY_OF_MONTH]
            if (deliveryTime.after(currentTime)) {
                if (DateTextFormatter.isSameDay(today, deliveryTime)) {
                    sdfTime.applyPattern("'Today' hh:mm a")
                } else {
                    // Example: today Monday, slot on Tuesday at 09:30 gives "Tomorrow 09:30 AM"; a
                    // Wednesday slot gives "Wed, dd MMM 09:30 AM".
                    if (DateTextFormatter.getDaysBetween(today.timeInMillis, deliveryTime.timeInMillis) == 1) {
                        sdfTime.applyPattern("'Tomorrow' hh:mm a")
                    } else {
                        sdfTime.applyPattern("EEE, dd MMM hh:mm a")
                    }
                }
                deliverySlots.add(sdfTime.format(deliveryTime.time))
            }
        }
        return deliverySlots
    }

    /**
     * Lists the section headers in a dialog; choosing one scrolls the menu to the position the
     * dialog reports.
     */
    private fun showFilterHeaderDialog(list: ArrayList<MenuItems>?) {
        DialogUtils.showMenuHeadersDialog(
            context, adapter, list, isFilterApplied,
            object : HeaderClickAdapter.HeaderClickListener {
                override fun onHeaderClick(position: Int) {
                    binding.recyclerView.smoothScrollToPosition(position)
                }
            })
    }

    /**
     * Takeaway times: a non-empty server slots list is returned as is; otherwise each opening
     * window in timings is cut into 30-minute steps starting no earlier than now plus
     * freezeTimeMinutes. Returns null when the menu has neither list.
     */
    private fun buildTakeawayTimeSlots(): ArrayList<String>? {
        if (viewModel.menuListingData == null) return null
        val slots = viewModel.menuListingData?.slots
        if (slots != null && slots.size > 0) return slots
        if (viewModel.menuListingData?.timings != null) {
            val timeList = ArrayList<String>()

            val currentTimeEnd = Calendar.getInstance()
            currentTimeEnd.add(Calendar.MINUTE, viewModel.menuListingData!!.freezeTimeMinutes)
            for (it in viewModel.menuListingData?.timings!!) {
                val sdfTime = SimpleDateFormat("HH:mm:ss", Locale.US)
                // start and end keep today's date and take only the clock time from each parsed
                // string, so every window is treated as today.
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()

                try {
                    val startTime = Calendar.getInstance()
                    startTime.time = sdfTime.parse(it.start_time)

                    start[Calendar.HOUR_OF_DAY] = startTime[Calendar.HOUR_OF_DAY]
                    start[Calendar.MINUTE] = startTime[Calendar.MINUTE]
                    start[Calendar.SECOND] = startTime[Calendar.SECOND]

                    startTime.time = sdfTime.parse(it.end_time)

                    end[Calendar.HOUR_OF_DAY] = startTime[Calendar.HOUR_OF_DAY]
                    end[Calendar.MINUTE] = startTime[Calendar.MINUTE]
                    end[Calendar.SECOND] = startTime[Calendar.SECOND]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // Windows ending at or before the cutoff add nothing. Example: cutoff 13:50 and
                // window 12:00–15:00 move start to 13:50 and round it to 14:00, giving 02:00 PM,
                // 02:30 PM and 03:00 PM.
                if (currentTimeEnd.before(end)) {
                    if (currentTimeEnd.after(start)) {
                        start.time = currentTimeEnd.time
                    }
                    // Rounds start up to the next half hour: minute 10 becomes :30, minute 45
                    // becomes the next full hour, and minute 0 stays.
                    if (start[Calendar.MINUTE] > 30) {
                        start[Calendar.HOUR_OF_DAY] = start[Calendar.HOUR_OF_DAY] + 1
                        start[Calendar.MINUTE] = 0
                        start[Calendar.SECOND] = 0
                    } else if (start[Calendar.MINUTE] != 0) {
                        start[Calendar.MINUTE] = 30
                        start[Calendar.SECOND] = 0
                    }
                    // do-while always adds at least one label, and the end time itself is included
                    // when start lands exactly on it.
                    do {
                        sdfTime.applyPattern("hh:mm a")
                        timeList.add(sdfTime.format(start.time))
                        start.add(Calendar.MINUTE, 30)
                    } while (start.before(end) || start == end)
                }
            }
            return timeList
        }
        return null
    }

    /**
     * Sends the menu-viewed event; with no menu data the map is sent empty, and missing fields
     * become "" or false.
     */
    private fun trackMenuViewed() {
        val menuDetails = viewModel.menuListingData

        val map = HashMap<String, Any>()
        if (menuDetails != null) {
            map["Restaurant Name"] = menuDetails.restaurant?.name ?: ""
            map["Restaurant ID"] = menuDetails.restaurant?.code ?: ""
            map["Restaurant Category"] = menuDetails.restaurant?.category ?: ""
            map["Restaurant Subtype"] = menuDetails.restaurant?.restaurant_subtype ?: ""
            map["Restaurant Type"] = menuDetails.restaurant?.restaurant_type ?: ""
            map["Deal SubType"] = viewModel.digitalMenuType ?: ""
            map["Is Prime"] = menuDetails.restaurant?.hasPrimeDeal ?: false
        }


        TrackingUtils.Builder().setContext(context)
            .trackEvent(map, getString(R.string.event_menu_page_viewed))

    }

    /**
     * Opens the restaurant detail screen only when both code and name exist; forReviews adds a
     * flag so that screen can start at reviews.
     */
    private fun openRestaurantDetail(forReviews: Boolean) {
        val id: String
        var title = ""
        val transferBundle = Bundle()
        val restaurant = viewModel.menuListingData?.restaurant

        if (restaurant != null && restaurant.code != null && restaurant.name != null) {
            id = restaurant.code ?: ""
            title = restaurant.name ?: ""
            transferBundle.putString("id", id)
            transferBundle.putString("title", title)

            if (forReviews) {
                transferBundle.putBoolean("from-menu-for-reviews", true)
            }

            openFragment(
                transferBundle,
                GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
            )
        } else {
            Toast.makeText(context, "No Restaurant", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Turns progress on and reads allMenuItems; results reach onChanged through the observer
     * registered in onActivityCreated, which turns progress off again.
     */
    override fun retry() {
        showProgress(true)
        viewModel.allMenuItems
    }

    /**
     * Progress stays visible until the first menu emission; observing with viewLifecycleOwner ends
     * delivery when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showProgress(true)
        viewModel.allMenuItems.observe(viewLifecycleOwner, this)
    }

    /**
     * Request 58 is the login started by the proceed click; OK relabels the button without the
     * "Continue" branch used in onChanged. Request 900 is checkout; OK reopens the address sheet
     * from pendingBundle with defaultAddress set to false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 58 && resultCode == Activity.RESULT_OK) {
            if (viewModel.digitalMenuType?.equals("delivery", true) == true) {
                binding.cartBar
                    .proceedText
                    .text = if (viewModel.menuListingData?.has_scheduled_delivery == true) "Select Time"
                else if (SharedPref.getSavedAddresses().equals("[]", ignoreCase = true)) "Add Address"
                else "Select Address"
            } else {
                binding.cartBar.proceedText
                    .text = "Select Time"
                binding.cartBar.proceedText.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(R.drawable.back_white_copy_2), null, null, null)
            }
        } else if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            if (pendingBundle != null) {
                pendingBundle!!.putBoolean("defaultAddress", false)
                AddressBottomSheet.newInstance(pendingBundle).show(requireActivity().supportFragmentManager, null)
            }
        }
    }

    /**
     * Calls CartViewModel.reset() before any view exists, ahead of the cart observer registered in
     * onChanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CartViewModel.reset()
    }

    /**
     * Styles the search field: the magnifier is hidden with zero width and no image, the plate
     * background is removed, and the close icon and text take a dark colour when a context is
     * available.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_takeaway_search, menu)
        val searchMenuItem = menu.findItem(R.id.action_search)
        val infoMenuItem = menu.findItem(R.id.action_info_menu)

        val searchView = searchMenuItem.actionView as SearchView
        searchView.queryHint = getString(R.string.search_within_menu)
        searchView.setIconifiedByDefault(false)
        searchView.imeOptions = EditorInfo.IME_ACTION_DONE

        val searchButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
        searchButton.adjustViewBounds = true
        searchButton.maxWidth = 0
        searchButton.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        searchButton.setImageDrawable(null)

        val searchClose = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        val context = context
        if (context != null) {
            searchClose.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.text_regular_too_dark
                )
            )
        }

        val searchTextView = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchTextView.textSize = 16f
        searchTextView.setPadding(0, 0, 0, 0)
        val fragmentContext = context
        if (fragmentContext != null) {
            searchTextView.setTextColor(
                ContextCompat.getColor(
                    fragmentContext,
                    R.color.text_regular_too_dark
                )
            )
        }
        val searchPlate = searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate.background = null

        searchTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // An empty query re-adds the headers only when no decoration is attached, avoiding
            // duplicates, and shows the filter button; any text removes the headers, scrolls to
            // position 1 and hides the button. Either way the adapter's filter then receives the
            // text.
            override fun afterTextChanged(editable: Editable?) {
                if (StringUtils.isEmpty(editable.toString())) {
                    if (binding.recyclerView.itemDecorationCount == 0 && headerDecoration != null) {
                        binding.recyclerView.addItemDecoration(headerDecoration!!) //re-add header after search is empty
                    }
                    binding.filterButton.visibility = View.VISIBLE
                } else {
                    if (binding.recyclerView.itemDecorationCount > 0) {
                        binding.recyclerView.removeItemDecoration(headerDecoration!!)
                    }
                    binding.recyclerView.smoothScrollToPosition(1)
                    binding.filterButton.visibility = View.GONE
                }
                val filter = adapter?.getFilter()
                filter?.filter(editable.toString())
            }
        })
        // The info item is hidden while search is expanded and shown again on collapse; returning
        // true lets the expand or collapse go ahead.
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(p0: MenuItem): Boolean {
                infoMenuItem?.isVisible = true
                return true
            }

            override fun onMenuItemActionExpand(p0: MenuItem): Boolean {
                infoMenuItem?.isVisible = false
                return true
            }
        })
    }

    /**
     * Copies the "id" and "digitalMenuType" arguments into the view model before the menu is
     * observed; setHasOptionsMenu makes onCreateOptionsMenu run.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuListingBinding.inflate(inflater)
        this.setHasOptionsMenu(true)

        if (arguments != null && requireArguments().containsKey("id")) {
            viewModel.mRestaurantId = requireArguments().getString("id")
        }
        if (arguments != null && requireArguments().containsKey("digitalMenuType")) {
            viewModel.digitalMenuType = requireArguments().getString("digitalMenuType")
        }

        return binding.root
    }

    /**
     * The info action opens restaurant details without the reviews flag, then still passes the
     * item to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info_menu) {
            openRestaurantDetail(false)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Routes the order to an address step. No saved addresses opens the map address screen. Saved
     * addresses with no match, or a service type other than delivery, open AddressBottomSheet with
     * defaultAddress false. Otherwise the matched address is checked for distance before checkout.
     */
    private fun handleAddressSelection(bundle: Bundle) {
        val deviceLocation = (requireActivity().application as ZenvoVio).getServiceType()
        if (addressList != null && addressList!!.size > 0) {
            var matchedAddress = -1
            // Scans the whole list, so when several entries match the last one wins.
            for ((i, address) in addressList!!.withIndex()) {
                if ((address.tag + "," + address.location).equals(
                        SharedPref.getCurrentAddress(), ignoreCase = true
                    )
                ) {
                    matchedAddress = i
                }
            }
            if (hasMatchingAddress && matchedAddress > -1 && "delivery".equals(
                    deviceLocation, ignoreCase = true
                )
            ) {
                val selectedAddress = addressList!![matchedAddress]

                val restaurantLocation = Location("ZenvoVio")
                restaurantLocation.latitude =
                    viewModel.menuSelectedData.menuListingData?.restaurant?.location?.latitude ?: 0.0
                restaurantLocation.longitude = viewModel.menuSelectedData.menuListingData?.restaurant?.location?.longitude
                    ?: 0.0

                val userAddress = Location("ZenvoVio")
                // lat_long is a "lat,long" string. Example: "12.97,77.59" gives 12.97 and 77.59; a
                // null value gives 0,0.
                val latlong = selectedAddress.lat_long?.split(",")
                userAddress.latitude = (latlong?.get(0) ?: "0").toDouble()
                userAddress.longitude = (latlong?.get(1) ?: "0").toDouble()

                // An address already chosen is kept here; the in-range branch below sets it to the
                // matched address anyway.
                if (viewModel.menuSelectedData.address == null) {
                    viewModel.menuSelectedData.address = addressList!![matchedAddress]
                }
                var restaurantName = ""
                //track
                val hashMap: LinkedHashMap<String, String> =
                    LinkedHashMap()
                if (viewModel.menuSelectedData.menuListingData?.restaurant != null) {
                    hashMap["Restaurant ID"] =
                        viewModel.menuSelectedData.menuListingData?.restaurant?.code ?: ""
                    hashMap["Restaurant Name"] =
                        viewModel.menuSelectedData.menuListingData?.restaurant?.name ?: ""
                    restaurantName = viewModel.menuSelectedData.menuListingData?.restaurant?.name ?: ""
                }
                // Example: address "12 Main St", landmark "Near Park", location "Sector 5" give
                // "12 Main St, Near Park, Sector 5"; an empty landmark gives "12 Main St, Sector
                // 5".
                val landmark = if (StringUtils.isEmpty(selectedAddress.landmark)) "" else "${selectedAddress.landmark}, "
                val addressTag = "${selectedAddress.address}, ${landmark}${selectedAddress.location}"
                hashMap["Address Selected"] = addressTag
                hashMap["Address TAG"] = selectedAddress.tag ?: ""

                TrackingUtils.Builder().setContext(context)
                    .logEvent(getString(R.string.event_address_selected), hashMap)

                // Dismissed when the distance response arrives; it also covers the dialog shown
                // for an address out of range.
                val loading = DialogUtils.showProgressDialog(context, "Loading...")
                val distanceMatrixApiTask = DistanceMatrixApiTask()
                // Sends the address as JSON, the restaurant code and the restaurant's "lat,long"
                // so the task can return a distance and a delivery cost.
                val liveData = distanceMatrixApiTask.fetchDistanceMatrix(
                    Gson().toJson(selectedAddress).toString(),
                    viewModel.menuSelectedData.menuListingData?.restaurant?.code ?: "",
                    "" + restaurantLocation.latitude + "," + restaurantLocation.longitude
                )
                liveData.observe(viewLifecycleOwner) { resource ->
                    loading.dismiss()
                    var calculatedDistance: Double? =
                        resource?.delivery_distance
                    // A positive delivery cost replaces the deal's first "delivery_charges" entry
                    // with a flat charge, or creates the list when it is null or empty. A
                    // non-empty list without that code is left unchanged. The bundle is then
                    // refreshed with the changed data.
                    if (resource != null && resource.delivery_cost > 0.0) {
                        val variables = ArrayList<MenuListingData.ChargeVariation>()
                        variables.add(
                            MenuListingData.ChargeVariation(
                                resource.delivery_cost, "flat", 0, 0, null
                            )
                        )
                        val modifiedCharges = MenuListingData.DealCharges(
                            "Restaurant Delivery Charges", "delivery_charges", null, variables
                        )
                        val deal = viewModel.menuSelectedData.menuListingData!!.deal
                        val charges = deal?.deal_charges
                        if (charges != null && charges.size != 0) {
                            // break stops iteration right after the list is changed in place, so
                            // the loop never continues over the modified list.
                            for ((i, dealCharges) in charges.withIndex()) {
                                if ("delivery_charges".equals(dealCharges.code, ignoreCase = true)) {
                                    charges.removeAt(i)
                                    charges.add(i, modifiedCharges)
                                    break
                                }
                            }
                        } else {
                            val newCharges = ArrayList<MenuListingData.DealCharges>()
                            newCharges.add(modifiedCharges)
                            viewModel.menuSelectedData.menuListingData!!.deal?.deal_charges =
                                newCharges
                        }
                        bundle.putSerializable("selected_menu_item_data", viewModel.menuSelectedData)
                    }
                    // A missing or non-positive server distance falls back to straight-line
                    // kilometres between the two Locations.
                    if (calculatedDistance == null || (calculatedDistance ?: 0.0) <= 0.0) {
                        calculatedDistance = DeviceUtils.distanceKm(userAddress, restaurantLocation)
                    }
                    // The distance must be strictly below deliveryRadius, and a null radius counts
                    // as 0. Example: 4.2 km against 5 opens checkout; 5.0 km does not.
                    if ((calculatedDistance
                            ?: 0.0) < (viewModel.menuSelectedData.menuListingData?.deliveryRadius
                            ?: 0).toDouble()
                    ) {
                        viewModel.menuSelectedData.address = selectedAddress
                        viewModel.menuSelectedData.distance = calculatedDistance ?: 0.0
                        bundle.putBoolean("defaultAddress", true)
                        // Kept for the request 900 result, which reopens the address sheet with
                        // these same details.
                        pendingBundle = bundle
                        val act = activity as BaseActivity
                        act.openFragmentForResult(
                            bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                            true, 900
                        )
                    } else {
                        // Out of range: the positive button opens the alternate listing URL, with
                        // "xxxxx" replaced by the user's latitude and longitude, only when that
                        // URL is stored.
                        val message = "$restaurantName doesn't deliver to your location."
                        DialogUtils.showActionDialog(
                            context,
                            message,
                            "Order from similar restaurants near you.", "Continue", "Closed", null
                        ) { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                if (StringUtils.isNotEmpty(
                                        SharedPref.getMapAlternateListing()
                                    )
                                ) {
                                    val uri = Uri.parse(
                                        SharedPref.getMapAlternateListing()
                                            .replace("xxxxx", userAddress.latitude.toString() + "%2C" + userAddress.longitude)
                                    )
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    startActivity(intent)
                                    loading.dismiss()
                                }
                            }
                        }
                    }
                }
            } else {
                bundle.putBoolean("defaultAddress", false)

                AddressBottomSheet.newInstance(bundle).show(requireActivity().supportFragmentManager, null)
            }
        } else {
            val act = activity as BaseActivity
            act.attachFragment(
                bundle, GenericActivity.AttachFragment.MAP_ADDRESS_FRAGMENT, true
            )
        }
    }

    companion object {

        /**
         * Reads back the labels produced by formatDeliverySlotTimes and getDeliveryTimeOptions.
         * "Today" and "Tomorrow" labels take the clock time onto today's date, with tomorrow
         * adding one day. Example for the dated form: "Mon, 05 Jan 10:00 AM" parsed in December
         * gives month 0, which is before 11, so it is parsed again with next year.
         */
        fun parseTimeSlot(timeString: String): Calendar {
            val format = SimpleDateFormat("'Today' hh:mm a", Locale.US)
            val selectedCal = Calendar.getInstance()
            val today = Calendar.getInstance()

            if (timeString.contains("today", ignoreCase = true)) {
                format.applyPattern("'Today' hh:mm a")
                val date = format.parse(timeString)
                selectedCal.time = date
                selectedCal[Calendar.YEAR] = today[Calendar.YEAR]
                selectedCal[Calendar.MONTH] = today[Calendar.MONTH]
                selectedCal[Calendar.DATE] = today[Calendar.DATE]
            } else if (timeString.contains("tomorrow", ignoreCase = true)) {
                format.applyPattern("'Tomorrow' hh:mm a")
                val date = format.parse(timeString)
                selectedCal.time = date
                selectedCal[Calendar.YEAR] = today[Calendar.YEAR]
                selectedCal[Calendar.MONTH] = today[Calendar.MONTH]
                selectedCal[Calendar.DATE] = today[Calendar.DATE]
                selectedCal.add(Calendar.DATE, 1)
            } else {
                format.applyPattern("EEE, dd MMM hh:mm a yyyy")
                // The "EEE, dd MMM" label carries no year, so the current year is appended before
                // parsing; a month earlier than the current one belongs to the next year.
                selectedCal.time = format.parse(timeString + " " + today[Calendar.YEAR])
                if (selectedCal[Calendar.MONTH] < today[Calendar.MONTH]) {
                    selectedCal.time = format.parse(timeString + " " + (today[Calendar.YEAR] + 1))
                }
            }
            return selectedCal
        }

        /**
         * Arguments are attached only when given; without them onCreateView leaves the restaurant
         * id and menu type unset.
         */
        fun createFragment(args: Bundle?): MenuListingFragment {
            val fragment = MenuListingFragment()
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }
}
