/*
 * Shows each add-on group of a menu item as one row and records the user's picks in
 * selectedAddons, keyed by group id. Binding a row clears its container and inflates one item view
 * per entry in addonList, using radio buttons when addon_limit is 1 and checkboxes otherwise.
 * Check-change listeners create, update or remove the group's SelectedAddon and then call
 * SelectionListener.onSelectionChanged, so the caller can read selectedAddons to get the picks and
 * their prices. The map outlives the views, so each rebind sets the buttons' checked state from it
 * after the listeners are attached, and this replays the listener for each stored pick.
 */
package com.seltafen.zenvovio.adapter

import android.text.Html
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.AddonGroupBinding
import com.renlato.databinding.AddonItemBinding
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Takes the groups, the currency text put before every price, and the listener. The init block
 * copies them into properties with private setters, and a null group list gives zero rows.
 */
class MenuAddonAdapter(
    addons: ArrayList<MenuListingData.Addons>?,
    currency: String,
    listener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var addons: ArrayList<MenuListingData.Addons>? = null
        private set
    var currency: String? = null
        private set
    var listener: SelectionListener? = null
        private set

    interface SelectionListener {
        fun onSelectionChanged()
    }

    init {
        this.addons = addons
        this.currency = currency
        this.listener = listener
    }

    /**
     * Lives as long as the adapter, not the views, and keeps groups in the order of their first
     * pick. A checkbox group's entry exists only while its id set is non-empty. A radio group's
     * entry is never removed once it is made.
     */
    val selectedAddons: LinkedHashMap<String, MenuListingData.SelectedAddon> by lazy {
        LinkedHashMap()
    }

    /**
     * Holds one group row. Its addonContainer is refilled on every bind. For radio groups, the
     * container's tag keeps the last checked radio button, and that tag survives rebinds of this
     * holder.
     */
    inner class AddonViewHolder(private var binding: AddonGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Clearing first stops item views from piling up when a recycled holder is bound
            // again.
            binding.addonContainer.removeAllViews()
            val addon = addons!![adapterPosition]
            // Groups with mandatory equal to 1 get a red asterisk appended as HTML after the
            // title.
            binding.title.text = Html.fromHtml(
                if (addon.mandatory == 1) addon.title + "<font color='#e85732'>*</font>" else addon.title
            )
            binding.subtitle.text = addon.subtitle
            binding.subtitle.visibility =
                if (StringUtils.isNotEmpty(addon.subtitle)) View.VISIBLE else View.GONE

            if (addon.addonList != null) {
                // A limit of one makes the group a single choice
                if (addon.addon_limit == 1) {
                    addon.addonList?.forEach { addonItem ->
                        bindRadioItem(binding, addonItem)
                    }
                } else {
                    addon.addonList?.forEach { addonItem ->
                        bindCheckboxItem(binding, addonItem)
                    }
                }
            }
        }

        /**
         * Adds one checkbox row for item. The row tap enforces addon_limit, and the checkbox
         * listener keeps the group's SelectedAddon in step. The checked state is restored last,
         * after both listeners are set, so the restore goes through the listener.
         */
        private fun bindCheckboxItem(binding: AddonGroupBinding, item: MenuListingData.AddonItem) {
            val addon = addons!![adapterPosition]
            val bindingItem =
                item.let {
                    AddonItemBinding.inflate(LayoutInflater.from(binding.root.context))
                }
            bindingItem.checkBox.visibility = View.VISIBLE
            bindingItem.itemName.text = item.name
            // The type string picks the icon, compared without regard to case. The values veg and
            // non-veg show their drawables, and anything else, null included, hides the icon.
            if ("veg".equals(item.type, ignoreCase = true)) {
                bindingItem.vegIcon.setImageResource(R.drawable.veg_icon)
                bindingItem.vegIcon.visibility = View.VISIBLE
            } else if ("non-veg".equals(item.type, ignoreCase = true)) {
                bindingItem.vegIcon.setImageResource(R.drawable.non_veg_icon)
                bindingItem.vegIcon.visibility = View.VISIBLE
            } else {
                bindingItem.vegIcon.setImageDrawable(null)
                bindingItem.vegIcon.visibility = View.GONE
            }

            // A price of zero or less shows no price text. Otherwise a positive actual_price
            // becomes a struck-through prefix before the current price. An actual_price of 0
            // leaves the prefix empty, so the strikethrough span has zero length.
            if (item.price > 0) {
                var originalPrice = ""
                if (item.actual_price > 0)
                    originalPrice = currency + " " + StringUtils.formatPrice(item.actual_price)
                val price = currency + StringUtils.formatPrice(item.price)
                val totalString = "$originalPrice $price"
                val spannableString = SpannableString(Html.fromHtml(totalString))
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    originalPrice.length,
                    0
                )

                bindingItem.itemPrice.text = spannableString
            } else {
                bindingItem.itemPrice.text = ""
            }

            // A tap toggles the box but refuses to check a new item once the group already holds
            // addon_limit ids. With a limit of 3 and three items checked, tapping a fourth shows
            // the 3/3 toast and changes nothing. Unchecking always goes through.
            bindingItem.itemLayout.setOnClickListener {
                val selected = selectedAddons[addon.id]
                if (selected?.addonList != null) {
                    if (selected.addonList!!.size >= addon.addon_limit &&
                        !bindingItem.checkBox.isChecked) {
                        MessageUtils.showToast(
                            binding.addonContainer.context,
                            "You have already selected maximum allowed items (${addon.addon_limit}/${addon.addon_limit}) for this category"
                        )
                        return@setOnClickListener
                    }

                }
                bindingItem.checkBox.isChecked = !bindingItem.checkBox.isChecked

            }

            // The listener fires only on a real state change, from the row tap or from the restore
            // below. If the group has no entry yet, one is made with price 0 and empty collections
            // before the change is applied.
            bindingItem.checkBox.setOnCheckedChangeListener { _, isChecked ->
                val selected: MenuListingData.SelectedAddon? =
                    if (selectedAddons.containsKey(addon.id)) {
                        selectedAddons[addon.id]
                    } else {
                        selectedAddons.put(
                            addon.id, MenuListingData.SelectedAddon(
                                addon.id, 0.0,
                                ArrayList<String>(), LinkedHashSet<String>()
                            )
                        )
                        selectedAddons[addon.id]
                    }
                if (isChecked) {
                    // Every checked item adds its price once, also when bind restores its check,
                    // but a name is listed only once, so two items sharing a name list it once.
                    // Unchecking subtracts the price and removes the name once no other checked
                    // item in the group shares it.
                    if (selected!!.addonList!!.add(item.id!!)) {
                        selected.price = selected.price + item.price
                    }
                    if (!selected.name!!.contains(item.name!!)) {
                        selected.name!!.add(item.name!!)
                    }
                } else {
                    selected!!.addonList!!.remove(item.id!!)
                    // Unchecking items priced 20 and 30 in turn takes the group total from 50 to
                    // 30 and then to 0. The empty id set then drops the group from the map.
                    selected.price = selected.price - item.price
                    if (addon.addonList?.any { it.name == item.name && selected.addonList!!.contains(it.id) } != true) {
                        selected.name!!.remove(item.name!!)
                    }
                    if (selected.addonList!!.size == 0) {
                        selectedAddons.remove(addon.id)
                    }
                }
                // This runs for unchecks and for restores as well as for new checks. The listener
                // cannot be null here, because the constructor requires one and only the init
                // block sets it.
                listener!!.onSelectionChanged()
            }

            // Restoring a stored item re-runs the check branch. Its id is already in the set, so
            // the price is not added again and only the notification repeats.
            if (selectedAddons.containsKey(addon.id)) {
                val selected: MenuListingData.SelectedAddon = selectedAddons[addon.id]!!
                bindingItem.checkBox.isChecked = selected.addonList!!.contains(item.id)
            } else {
                bindingItem.checkBox.isChecked = false
            }
            binding.addonContainer.addView(bindingItem.root)
        }

        /**
         * Adds one radio row. The item id is stored in the radio button's tag so that a later pick
         * in the same group can remove it from the set.
         */
        private fun bindRadioItem(binding: AddonGroupBinding, item: MenuListingData.AddonItem) {

            val addon = addons!![adapterPosition]
            val bindingItem = AddonItemBinding.inflate(
                LayoutInflater.from(binding.root.context)
            )
            bindingItem.radioButton.visibility = View.VISIBLE
            bindingItem.itemName.text = item.name
            if ("veg".equals(item.type, ignoreCase = true)) {
                bindingItem.vegIcon.setImageResource(R.drawable.veg_icon)
                bindingItem.vegIcon.visibility = View.VISIBLE
            } else if ("non-veg".equals(item.type, ignoreCase = true)) {
                bindingItem.vegIcon.setImageResource(R.drawable.non_veg_icon)
                bindingItem.vegIcon.visibility = View.VISIBLE
            } else {
                bindingItem.vegIcon.setImageDrawable(null)
                bindingItem.vegIcon.visibility = View.GONE
            }

            if (item.price > 0) {
                val price = currency + StringUtils.formatPrice(item.price)
                var originalPrice = ""
                 if (item.actual_price > 0) {
                    originalPrice = currency + " " + item.actual_price
                }
                val totalString = "$originalPrice $price"
                val spannableString = SpannableString(Html.fromHtml(totalString))
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    originalPrice.length,
                    0
                )

                bindingItem.itemPrice.text = spannableString
            } else {
                bindingItem.itemPrice.text = ""
            }

            bindingItem.radioButton.tag = item.id
            // A row tap only ever checks a radio. A radio becomes unchecked only when another item
            // of its group takes over.
            bindingItem.itemLayout.setOnClickListener {
                if (binding.addonContainer.tag != bindingItem.radioButton && !bindingItem.radioButton.isChecked) {
                    bindingItem.radioButton.isChecked = true
                }
            }
            // Only the checked case is handled. The group's price and name are replaced by this
            // item's values instead of being summed as with checkboxes, so switching from an item
            // at 40 to one at 55 leaves a price of 55.
            bindingItem.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val selected: MenuListingData.SelectedAddon? =
                        if (selectedAddons.containsKey(addon.id)) {
                            val existingAddon: MenuListingData.SelectedAddon =
                                selectedAddons[addon.id]!!
                            existingAddon.price = item.price
                            existingAddon.name!!.clear()
                            existingAddon.name!!.add(item.name!!)
                            selectedAddons[addon.id]
                        } else {
                            val name = ArrayList<String>()
                            name.add(item.name!!)
                            selectedAddons.put(
                                addon.id, MenuListingData.SelectedAddon(
                                    addon.id, item.price,
                                    name, LinkedHashSet<String>()
                                )
                            )
                            selectedAddons[addon.id]
                        }
                    // The container's tag holds the previously checked radio button of this group
                    if (binding.addonContainer.tag != bindingItem.radioButton && binding.addonContainer.tag != null) {
                        (binding.addonContainer.tag as RadioButton).isChecked = false
                        // Unchecking the old button fires its listener with false, which does
                        // nothing. Its item id, kept in that button's tag, is then taken out of
                        // the set before this item's id is added.
                        selected!!.addonList!!.remove((binding.addonContainer.tag as RadioButton).tag)
                    }

                    selected!!.addonList!!.add(item.id!!)

                    // Recording this button lets the next pick uncheck it and lets a row tap on it
                    // be skipped.
                    binding.addonContainer.tag = bindingItem.radioButton
                    listener!!.onSelectionChanged()
                }
            }
            // Restoring a stored pick re-runs the listener, which writes the same price and name
            // again and re-adds the id.
            if (selectedAddons.containsKey(addon.id)) {
                val selected: MenuListingData.SelectedAddon =
                    selectedAddons[addon.id]!!
                bindingItem.radioButton.isChecked = selected.addonList!!.contains(item.id)
            } else {
                bindingItem.radioButton.isChecked = false
            }
            binding.addonContainer.addView(bindingItem.root)
        }
    }

    /**
     * A null group list gives an empty list instead of a crash.
     */
    override fun getItemCount() = addons?.size ?: 0

    fun bindHolder(holder: AddonViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonViewHolder {
        val binding =
            AddonGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as AddonViewHolder, position)
    }
}
