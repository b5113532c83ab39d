/*
 * Shows one menu item in a bottom sheet, with its image, title, price, description and food-type
 * icon, and lets the user add it and change its quantity. Selections are kept in a map from item
 * id to a list of MenuItems entries. An item without addons has a single entry whose
 * selectedQuantity is the count, while an item with addons has one entry per addon combination.
 * Addon choices are made in MenuAddonFragment and come back through the shared view model's
 * addOnAddedLiveData to onChanged, while repeats and decreases of addon items are delegated to
 * CommonDialogBottomSheet. Every change to the selection is pushed to the SelectionListener.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.model.MenuListingData.AddonItem
import com.seltafen.zenvovio.model.MenuListingData.Addons
import com.seltafen.zenvovio.model.MenuListingData.MenuItems
import com.seltafen.zenvovio.model.MenuListingData.SelectedAddon
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.viewmodel.Event
import com.seltafen.zenvovio.viewmodel.TakeAwayViewModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.MenuItemInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import java.util.LinkedHashMap

class MenuItemInfoBottomDialog : BottomSheetDialogFragment(),
    Observer<Event<LinkedHashMap<String, MenuListingData.SelectedAddon>>> {
    /**
     * Read from arguments in onViewCreated, so any access before that throws because the property
     * is lateinit.
     */
    private lateinit var menuItem: MenuListingData.MenuItems
    private lateinit var mBinding: MenuItemInfoBinding
    /**
     * Maps a menu item id to its selected entries. Starts empty unless the "selected_items"
     * argument replaces it, and this same instance is handed to every listener callback.
     */
    private var selectedItems = LinkedHashMap<String, ArrayList<MenuListingData.MenuItems>>()
    /**
     * Resolved against the parent fragment, so the dialog must be shown as a child fragment, and
     * it shares the view model with that parent. The lookup runs on first access.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(
            TakeAwayViewModel::class.java
        )
    }
    /**
     * When left null, selection changes are still made locally but nobody is told about them.
     */
    var listener: SelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is done here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeLargeCorners)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MenuItemInfoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the observer that showAddonFragment registers, so addon results no longer reach
        // this dialog once it is detached.
        mViewModel.addOnAddedLiveData.removeObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image is 91% of the screen width with a 0.72 height ratio. For example, a width of
        // 1080 px gives 982 px wide and 707 px high.
        val width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.91).toInt()
        mBinding.ivItem.layoutParams.width = width
        mBinding.ivItem.layoutParams.height = (width * 0.72).toInt()
        // "selected_menu_item_data" is mandatory: requireArguments throws without arguments, and
        // the cast fails if the value is not a MenuItems.
        menuItem = requireArguments().getSerializable("selected_menu_item_data") as MenuItems
        if (arguments != null && requireArguments().getSerializable("selected_items") != null) {
            selectedItems = requireArguments().getSerializable("selected_items") as LinkedHashMap<String, ArrayList<MenuItems>>
        }
        val currency = requireArguments().getString("Currency")
        Glide.with(mBinding.root.context)
            .load(menuItem.image)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .centerCrop().dontAnimate()
            .into(mBinding.ivItem)
        mBinding.tvDishName.text = menuItem.title
        mBinding.tvDishRate.text = currency + menuItem.price
        mBinding.tvDescription.text = menuItem.description
        if (menuItem.addons != null && menuItem.addons!!.size > 0) {
            mBinding.addonLayout.visibility = View.VISIBLE
        } else {
            mBinding.addonLayout.visibility = View.GONE
        }
        // Restores the stepper from an earlier selection. For an addon item with several entries,
        // the shown count is their sum, so entries of 2 and 1 display 3.
        if (selectedItems.containsKey(menuItem.id)) {
            val firstItem = selectedItems[menuItem.id]!![0]
            if (firstItem.selectedQuantity > 0) {
                mBinding.iconAdd.visibility = View.INVISIBLE
                mBinding.quantityLayout.visibility = View.VISIBLE
                val addedItems = selectedItems[menuItem.id]
                if (menuItem.addons != null && addedItems!!.size > 1) {
                    var totalQuantity = 0
                    for (item in addedItems) {
                        totalQuantity += item.selectedQuantity
                    }
                    mBinding.textQuantity.text = totalQuantity.toString()
                } else {
                    mBinding.textQuantity.text = addedItems!![0].selectedQuantity.toString()
                }
                // Only the first entry's quantity is compared with max_inventory, not the summed
                // total shown above.
                val quantity = selectedItems[menuItem.id]!![0].selectedQuantity
                if (quantity == menuItem.max_inventory) {
                    mBinding.imageIncrease.isEnabled = false
                }
            } else {
                mBinding.quantityLayout.visibility = View.GONE
                mBinding.iconAdd.visibility = View.VISIBLE
            }
        } else {
            mBinding.quantityLayout.visibility = View.GONE
            mBinding.iconAdd.visibility = View.VISIBLE
        }
        if ("veg".equals(menuItem.type, ignoreCase = true)) {
            mBinding.imgVeg.setImageResource(R.drawable.veg_icon)
        } else if ("non-veg".equals(menuItem.type, ignoreCase = true)) {
            mBinding.imgVeg.setImageResource(R.drawable.non_veg_icon)
        } else {
            mBinding.imgVeg.setImageDrawable(null)
        }
        // The current count is parsed from textQuantity each click, so that text must always hold
        // an integer and acts as the source of the count. The limit check only blocks increases.
        val clickListener = View.OnClickListener { view: View ->
            var quantity = mBinding.textQuantity.text.toString().toInt()
            if (quantity >= menuItem.max_inventory && view === mBinding.imageIncrease) {
                MessageUtils.showToast(mBinding.root.context, "Maximum limit reached")
                return@OnClickListener
            }
            // For items with addons, the count is never changed here directly. A
            // CommonDialogBottomSheet decides what happens and reports back through its listener.
            if (menuItem.addons != null && menuItem.addons!!.size > 0) {
                if (view === mBinding.imageIncrease) {
                    val addedItems: ArrayList<MenuItems>? = selectedItems[menuItem.id]
                    val args = Bundle()
                    // Type 5 opens the repeat choice with the current entries. onIncrement adds
                    // one to the last entry in the list, and onEdit opens the addon picker to
                    // build a new combination.
                    args.putInt("type", 5)
                    args.putSerializable("selected_menu_item_data", addedItems)
                    val autoCompleteDialog =
                        CommonDialogBottomSheet.newInstance(args)
                    autoCompleteDialog.setAddonRepeatListener(object :
                        CommonDialogBottomSheet.AddonRepeatListener {
                        override fun onIncrement() {
                            // Expects entries for this id to exist, which holds while the stepper
                            // is visible.
                            val item = addedItems!![addedItems.size - 1]
                            // Increments the click's captured quantity, so the text shows the new
                            // total across all entries.
                            mBinding.textQuantity.setText((++quantity).toString())
                            item.selectedQuantity = item.selectedQuantity + 1
                            item.selectedQuantity = item.selectedQuantity
                            if (quantity == item.max_inventory) {
                                mBinding.imageIncrease.isEnabled = false
                            }
                            listener?.onSelectionChanged(selectedItems, item)
                        }

                        override fun onEdit() {
                            showAddonFragment(menuItem)
                        }
                    })
                    autoCompleteDialog.show(requireActivity().supportFragmentManager, "AddOn Repeat")
                } else if (view === mBinding.imageDecrease) {
                    val addedItems: ArrayList<MenuItems>? = selectedItems[menuItem.id]
                    val args = Bundle()
                    // Type 6 opens the decrease choice, which returns the direction and the
                    // updated entry list.
                    args.putInt("type", 6)
                    args.putSerializable("selected_menu_item_data", addedItems)
                    val autoCompleteDialog =
                        CommonDialogBottomSheet.newInstance(args)
                    autoCompleteDialog.setAddonQuantityListener(object :
                        CommonDialogBottomSheet.AddonQuantityListener {
                        override fun onQuantityChanged(
                            isAdd: Boolean,
                            modelList: ArrayList<MenuItems>
                        ) {
                            mBinding.textQuantity.setText(
                                (if (isAdd) ++quantity else --quantity).toString()
                            )
                            // The id is removed at zero, but the put below restores it whenever
                            // the returned list is non-empty. The key is therefore only gone when
                            // the list comes back empty.
                            if (quantity <= 0) {
                                mBinding.quantityLayout.visibility = View.GONE
                                mBinding.iconAdd.visibility = View.VISIBLE
                                selectedItems.remove(menuItem.id!!)
                            }

                            // Any decrement below the limit re-enables increase. Reaching the
                            // limit exactly disables it.
                            if (!isAdd && quantity < menuItem.max_inventory) {
                                mBinding.imageIncrease.isEnabled = true
                            } else if (quantity == menuItem.max_inventory) {
                                mBinding.imageIncrease.isEnabled = false
                            }

                            if (modelList.size > 0) selectedItems[menuItem.id!!] = modelList
                            listener?.onSelectionChanged(selectedItems, menuItem)
                        }
                    })
                    autoCompleteDialog.show(requireActivity().supportFragmentManager, "AddOn Repeat")
                }
                return@OnClickListener
            }
            // Plain items keep one entry holding the count. For example, with max_inventory 3,
            // increasing from 2 gives 3 and disables increase, and a later decrease to 2
            // re-enables it.
            if (view === mBinding.imageIncrease) {
                mBinding.textQuantity.setText((++quantity).toString())
                if (quantity == menuItem.max_inventory) {
                    mBinding.imageIncrease.isEnabled = false
                }
            } else if (view === mBinding.imageDecrease) {
                mBinding.textQuantity.setText((--quantity).toString())
                if (quantity < menuItem.max_inventory) {
                    mBinding.imageIncrease.isEnabled = true
                }
            }
            // At zero or below, the entry is removed. Only an exact zero is written back to
            // menuItem.
            if (quantity <= 0) {
                mBinding.quantityLayout.visibility = View.GONE
                mBinding.iconAdd.visibility = View.VISIBLE
                selectedItems.remove(menuItem.id!!)
                if (quantity == 0) menuItem.selectedQuantity = quantity
            } else {
                // Otherwise a fresh one-element list holding menuItem itself replaces this id's
                // entry.
                menuItem.selectedQuantity = quantity
                val items = ArrayList<MenuItems>()
                items.add(menuItem)
                selectedItems[menuItem.id!!] = items
            }
            listener?.onSelectionChanged(selectedItems, menuItem)
        }
        mBinding.imageDecrease.setOnClickListener(clickListener)
        mBinding.imageIncrease.setOnClickListener(clickListener)
        // Items with addons go to the addon picker first. Plain items start straight away at
        // quantity 1 with a single entry.
        mBinding.iconAdd.setOnClickListener {
            if (menuItem.addons != null && menuItem.addons!!.size > 0) showAddonFragment(
                menuItem
            ) else {
                mBinding.iconAdd.visibility = View.INVISIBLE
                mBinding.quantityLayout.visibility = View.VISIBLE
                menuItem.selectedQuantity = 1
                val items = ArrayList<MenuItems>()
                items.add(menuItem)
                selectedItems[menuItem.id!!] = items
                mBinding.textQuantity.text = "1"
                listener?.onSelectionChanged(selectedItems, menuItem)
            }
        }
    }

    private fun showAddonFragment(menuItem: MenuItems) {
        // Clears earlier observers for this view lifecycle before observing again, so opening the
        // picker repeatedly does not deliver each result more than once.
        if (mViewModel.addOnAddedLiveData.hasObservers()) mViewModel.addOnAddedLiveData.removeObservers(
            viewLifecycleOwner
        )
        mViewModel.addOnAddedLiveData.observe(viewLifecycleOwner, this)
        val bundle = Bundle()
        // The picker gets 93% of the screen height, for example 1860 px on a 2000 px screen.
        bundle.putInt("Height", (DeviceUtils.getDisplayMetrics().heightPixels * 0.93).toInt())
        bundle.putSerializable("selected_menu_item_data", menuItem)
        val data = mViewModel.menuListingData
        // Requires menuListingData to be loaded in the view model, otherwise this throws.
        bundle.putString("Currency", data!!.currency)
        val dialog: DialogFragment = MenuAddonFragment.newInstance(bundle)
        // Shown in the parent fragment's child manager, the same scope that holds the shared view
        // model.
        dialog.show(
            requireParentFragment().childFragmentManager,
            dialog.javaClass.simpleName
        )
    }

    /**
     * Builds a new entry from the addon result. The result is ignored when getContentIfNotHandled
     * returns null.
     */
    override fun onChanged(event: Event<LinkedHashMap<String, MenuListingData.SelectedAddon>>) {
        event.getContentIfNotHandled()
            ?.let { updatedAddons: LinkedHashMap<String, MenuListingData.SelectedAddon> ->
                var addedItems: ArrayList<MenuItems>? = ArrayList()
                // Works on copies of the item and its addon groups so the original menuItem keeps
                // its full addon list.
                val item = MenuItems(menuItem)
                val selectedAddons = ArrayList<SelectedAddon>()
                val itemAddons = ArrayList<Addons>()
                var price = item.price
                // Keeps only the addon groups whose id appears in the result and adds each
                // selected group's price. For example, a base price of 100 with selected groups of
                // 20 and 15 gives 135.
                for (addon in item.addons!!) {
                    val tempAddon = Addons(addon!!)
                    val key = tempAddon.id
                    if (updatedAddons.containsKey(key)) {
                        val selectedAddon = updatedAddons[key]
                        selectedAddons.add(selectedAddon!!)
                        val itemsList = ArrayList<AddonItem>()
                        price += selectedAddon.price
                        for (it in tempAddon.addonList!!) if (selectedAddon.addonList!!.contains(
                                it.id
                            )
                        ) itemsList.add(it)
                        // If none of a group's items match the chosen ids, the group keeps its
                        // full item list.
                        if (itemsList.size > 0) tempAddon.addonList = itemsList
                        itemAddons.add(tempAddon)
                    }
                }
                item.addons = itemAddons
                item.selectedAddons = selectedAddons
                // Each new combination starts at quantity 1 and is appended after any existing
                // entries for this id.
                item.selectedQuantity = 1
                item.price = price
                mBinding.iconAdd.visibility = View.INVISIBLE
                mBinding.quantityLayout.visibility = View.VISIBLE
                val key = menuItem.id!!

                // The empty list created above is only used when this id has no non-empty entry
                // list yet.
                if (selectedItems.containsKey(key) && selectedItems[key]!!.size > 0) addedItems =
                    selectedItems[key]
                addedItems!!.add(item)

                selectedItems[key] = addedItems
                var quantity = 0
                // The shown count is the sum over all entries, so existing entries of 2 and 1 plus
                // the new one display 4.
                for (addonsItem in addedItems) quantity += addonsItem.selectedQuantity
                mBinding.textQuantity.text = quantity.toString()

                // Reports the newly chosen addons together with the original menuItem rather than
                // the new entry.
                listener?.onAddonSelectionChanged(selectedItems, selectedAddons, menuItem)
            }
    }

    /**
     * Both callbacks receive the whole selection map, not just the entry that changed.
     */
    interface SelectionListener {
        fun onAddonSelectionChanged(
            data: LinkedHashMap<String, ArrayList<MenuItems>>,
            addons: ArrayList<SelectedAddon>,
            menuItems: MenuItems
        )

        fun onSelectionChanged(data: LinkedHashMap<String, ArrayList<MenuItems>>, item: MenuItems)
    }

    companion object {
        /**
         * The bundle becomes the fragment arguments. It needs "selected_menu_item_data" and may
         * carry "selected_items" and "Currency".
         */
        fun newInstance(parameters: Bundle?): MenuItemInfoBottomDialog {
            val fragment = MenuItemInfoBottomDialog()
            fragment.arguments = parameters
            return fragment
        }
    }
}
