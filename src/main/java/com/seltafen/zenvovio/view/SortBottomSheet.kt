/*
 * Shows a bottom sheet of sorting choices, passes the one the user taps to the caller's listener,
 * and then closes. The factory sets the current choice and the options as plain fields rather than
 * in the arguments Bundle, so they exist only on the instance the caller made. onCreateView builds
 * the list adapter from those fields, and onViewCreated, which runs afterwards, attaches its click
 * callback. The sheet is registered on the shared event bus only while it is started.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.adapter.SortingFilterAdapter
import com.seltafen.zenvovio.model.SortingModel
import com.seltafen.zenvovio.util.BusProvider
import com.renlato.R
import com.renlato.databinding.SortRestaurantLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: SortRestaurantLayoutBinding
    private var adapter: SortingFilterAdapter? = null
    var listener: SortingFilterAdapter.OnSortingSelectedListener? = null
    private var selectedSort: String? = null


    var sortingOptions: ArrayList<SortingModel> = ArrayList()

    companion object Factory {
        fun newInstance(
            selectedSort: String?,
            sortings: ArrayList<SortingModel>
        ): SortBottomSheet {
            val args = Bundle()
            val fragment = SortBottomSheet()
            fragment.arguments = args
            fragment.selectedSort = selectedSort
            fragment.sortingOptions = sortings
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeLargeCorners)
        // Recreated by the system (after a rotation or a process restore) the sheet has no
        // listener, so it closes and the sort is picked again from the screen.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.sort_restaurant_layout,
            container,
            false
        )


        // With no selected sort the adapter stays null, so the list shows nothing and no click
        // callback is attached.
        adapter = selectedSort?.let {
            SortingFilterAdapter(sortingOptions, it)
        }

        binding.recyclerView.adapter = adapter

        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // This is paired with the unregister call in onStop, so each start has exactly one
        // matching registration.
        BusProvider.bus.register(this)
    }

    override fun onStop() {
        BusProvider.bus.unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter?.setListener(object : SortingFilterAdapter.OnSortingSelectedListener {
            override fun onSortingSelected(sorting: SortingModel?) {
                // The outer listener is read when the item is tapped, so a listener assigned after
                // the view was created is still used, and a null sorting is passed on as it is.
                listener?.onSortingSelected(sorting)
                dismiss()
            }
        })


        binding.titleTv.setOnClickListener { dismiss() }
    }

}
