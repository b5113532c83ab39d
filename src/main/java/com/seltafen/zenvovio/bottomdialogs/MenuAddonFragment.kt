/*
 * Shows a bottom sheet where the user picks addons for one menu item passed in the fragment
 * arguments, and hands the picks back through a view model shared with the parent fragment.
 * Options already flagged as selected are grouped into a map keyed by addon group id and seeded
 * into the adapter. The adapter's selection map is the shared state: every change rebuilds the
 * summary and the total from it, and submit reads it. Submit is blocked with a toast while any
 * mandatory group is absent from the map. When every mandatory group is present, submit posts the
 * map and dismisses.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.MenuAddonAdapter
import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.Event
import com.seltafen.zenvovio.viewmodel.TakeAwayViewModel
import com.renlato.R
import com.renlato.databinding.FragmentMenuAddonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class MenuAddonFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentMenuAddonBinding
    /**
     * Holds the mandatory addon groups. It is assigned in a posted runnable from setupViews, and
     * onSubmitClicked reads it, so that runnable must have run first.
     */
    private lateinit var addonItems: List<MenuListingData.Addons>

    companion object {

        fun newInstance(args: Bundle?): MenuAddonFragment {
            val menuAddonsFragment = MenuAddonFragment()
            menuAddonsFragment.arguments = args
            return menuAddonsFragment
        }
    }

    /**
     * Scoped to the parent fragment, so the host fragment observes the same instance.
     * requireParentFragment throws when there is no parent fragment.
     */
    private val viewModel: TakeAwayViewModel by lazy {
        ViewModelProviders.of(requireParentFragment()).get(TakeAwayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuAddonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The 93% fallback applies only when arguments is null. With a bundle, getInt returns 0
        // for a missing key. For example, a 2000 px tall display gives a fallback of 1860 px.
        val height = arguments?.getInt("Height")
            ?: (DeviceUtils.getDisplayMetrics().heightPixels * 0.93).toInt()
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behaviour = bottomSheetDialog.behavior
        // Peek height matches the container height, so the sheet opens showing the whole
        // container.
        behaviour.peekHeight = height
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        )
        binding.sheetContainer.layoutParams = params

        // The menu item must be in the arguments; a null result fails the non-null cast and
        // throws.
        val menuItem = arguments?.getSerializable("selected_menu_item_data")
                as MenuListingData.MenuItems

        val spacing = Dimension.dipToPx(25.0f, binding.root.context)
        val padding = Dimension.dipToPx(35.0f, binding.root.context)
        binding.addonRecycler.addItemDecoration(
            SpacingItemDecoration(
                padding,
                1,
                true,
                true,
                spacing,
                spacing
            )
        )

        val currency = arguments?.getString("Currency")
        binding.itemTotal.text = "Item Total - $currency${StringUtils.formatPrice(menuItem.price)}"
        // Each group keeps only options with is_selected == 1, summing their prices and collecting
        // names and ids. For example, options priced 2.0 and 3.5 give the group a price of 5.5.
        // The same logic in the adapter's selection map is what submit checks.
        val selectedAddons = LinkedHashMap<String, MenuListingData.SelectedAddon>()
        menuItem.addons!!.forEach {
            val selectedCategories =
                it.addonList!!.filter { addonList -> addonList.is_selected == 1 }
            val name = ArrayList<String>()
            var price: Double = 0.0
            val categoryIds = LinkedHashSet<String>()
            selectedCategories.forEach { category ->
                price += category.price
                name.add(category.name!!)
                categoryIds.add(category.id!!)
            }
            // Groups with no selected option get no entry, so containsKey in onSubmitClicked means
            // at least one option was chosen.
            if (categoryIds.size > 0)
                selectedAddons[it.id] =
                    MenuListingData.SelectedAddon(it.id, price, name, categoryIds)
        }
        val adapter = MenuAddonAdapter(menuItem.addons, currency!!,
            object : MenuAddonAdapter.SelectionListener {
                // Rebuilds everything from the adapter's map on each change rather than adjusting
                // the previous total. For example, a base price of 10 with groups at 5.5 and 2.0
                // gives 17.5. Names ["A","B"] and ["C"] give the summary "A, B, C".
                override fun onSelectionChanged() {
                    val addons = binding.addonRecycler.adapter as MenuAddonAdapter
                    val selectedAddons = addons.selectedAddons
                    var totalCount = menuItem.price
                    var sb = StringBuilder("")
                    var index = 0
                    for (key in selectedAddons.keys) {
                        val addon = selectedAddons[key]!!
                        totalCount += addon.price
                        if (index > 0) {
                            sb.append(", ")
                            sb.append(TextUtils.join(", ", addon.name!!))
                        } else
                            sb.append(TextUtils.join(", ", addon.name!!))
                        index++
                    }
                    // The summary row is hidden while nothing is selected.
                    binding.addonSummary.visibility =
                        if (!StringUtils.isNotNullOrEmpty(sb.toString())) View.GONE else View.VISIBLE
                    binding.addonSummary.text = sb.toString()
                    binding.itemTotal.text = "Item Total - $currency${StringUtils.formatPrice(totalCount)}"
                }
            })
        // Seeds the pre-selected groups before the adapter is attached, so its first bind already
        // sees them.
        adapter.selectedAddons.putAll(selectedAddons)
        binding.addonRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.addonRecycler.adapter = adapter
        bindHeader(menuItem)
        setupViews(menuItem, currency)
    }

    private fun setupViews(menuItem: MenuListingData.MenuItems, currency: String?) {

        // Runs once the button's message queue reaches it, not right away. Until then, addonItems
        // is unassigned.
        binding.submitButton.post {
            filterMandatoryAddons(menuItem)
        }

        binding.submitButton.setOnClickListener {
            onSubmitClicked()
        }
        binding.bottomBar.visibility = View.VISIBLE
        binding.submitButton.visibility = View.VISIBLE
    }

    private fun filterMandatoryAddons(menuItem: MenuListingData.MenuItems) {
        addonItems = menuItem.addons!!.filter { i -> i.mandatory == 1 }
    }

    /**
     * Stops at the first mandatory group with no entry in the selection map, shows its title in a
     * toast and returns without posting. Only when every mandatory group is present does it post
     * and close.
     */
    private fun onSubmitClicked() {
        addonItems.forEach {
            val addons = (binding.addonRecycler.adapter as MenuAddonAdapter)
            if (!addons.selectedAddons.containsKey(it.id)) {
                MessageUtils.showToast(
                    binding.submitButton.context, "${it.title} category is required to continue")
                return
            }
        }
        val addons = binding.addonRecycler.adapter as MenuAddonAdapter
        val selectedAddons = addons.selectedAddons
        // postValue delivers to observers on the main thread later, so the dismiss below does not
        // wait for them.
        viewModel.addOnAddedLiveData.postValue(Event(selectedAddons))
        dismiss()
    }


    private fun bindHeader(menuItem: MenuListingData.MenuItems) {
        binding.itemTitle.text = menuItem.title
        // Matches the type case-insensitively. Any type other than "veg" or "non-veg" gets no
        // start icon.
        val drawableStart =
            if ("veg".equals(menuItem.type, true)) resources.getDrawable(R.drawable.veg_icon)
            else if ("non-veg".equals(
                    menuItem.type,
                    true
                )
            ) resources.getDrawable(
                R.drawable.non_veg_icon
            )
            else null
        val drawableEnd = resources.getDrawable(R.drawable.arrow_down)
        binding.itemTitle.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, drawableEnd, null)
        // Tapping the title closes the sheet without posting any selection.
        binding.itemTitle.setOnClickListener {
            dismiss()
        }
    }
}
