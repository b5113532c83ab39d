/*
 * Bottom sheet listing the branches of a restaurant chain, with a search field that filters them.
 * onViewCreated dismisses the sheet at once unless both "restaurant" and "Chain" are in the
 * arguments. Otherwise it builds a LocationAdapter from that restaurant, the chain list, the "Is
 * Delivery" flag and the location held by the ZenvoVio application. Every edit to the search text
 * goes, as a string, to the adapter's filter. Tapping the title closes the sheet.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.adapter.LocationAdapter
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.view.itemdecoraters.LinearDividerDecoration
import com.renlato.R
import com.renlato.databinding.ChainLocationSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChainLocationBottomSheet : BottomSheetDialogFragment(), TextWatcher {
    private lateinit var binding: ChainLocationSheetBinding
    private var adapter: LocationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChainLocationSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is torn down if either key is missing, and the return keeps the rest of setup
        // from reading absent arguments.
        if (arguments == null || !requireArguments().containsKey("restaurant") || !requireArguments().containsKey("Chain")) {
            dismiss()
            return
        }
        val restaurant = arguments?.get("restaurant") as RestaurantData
        val list = arguments?.get("Chain") as ArrayList<RestaurantData>
        // This flag is not checked above, so it must be present as a Boolean or the cast throws.
        val isDelivery = arguments?.get("Is Delivery") as Boolean
        binding.titleText.text = restaurant.name
        // Assumes the host is a BaseActivity whose application is ZenvoVio; the location comes
        // from there.
        val location = (context as BaseActivity).application as ZenvoVio
        // The host context must be a BaseActivity, since the current location is taken from its
        // ZenvoVio application.
        adapter = LocationAdapter(list, restaurant, isDelivery, location.location)
        // Turning off nested scrolling stops the list from feeding its scrolls into the bottom
        // sheet's nested-scroll handling.
        binding.chainList.isNestedScrollingEnabled = false
        binding.chainList.addItemDecoration(
                LinearDividerDecoration(
                        binding.root.context,
                        R.drawable.booking_item_divider,
                        false,
                        true
                )
        )
        binding.chainList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is attached in a posted task, so it runs after the current pass of the main
        // thread's message queue.
        binding.chainList.post { binding.chainList.adapter = adapter }
        binding.searchInput.addTextChangedListener(this)
        binding.titleText.setOnClickListener { v: View? -> dismiss() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Each change refilters the whole list; a null Editable would become the text "null".
        adapter?.getFilter()?.filter(s.toString())
    }

    companion object {
        fun newInstance(bundle: Bundle?): ChainLocationBottomSheet {
            val fragment = ChainLocationBottomSheet()
            // Here a null bundle is assigned as is, and onViewCreated then dismisses the sheet.
            fragment.arguments = bundle
            return fragment
        }
    }
}
