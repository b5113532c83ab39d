/*
 * Shows the deals held in the shared restaurant-detail ViewModel's coupon map as an editable cart
 * list inside an expanded bottom sheet. setupList snapshots the map's values into selectedDeals
 * and hands them to the adapter. Adapter callbacks then edit the map and refresh the item-count
 * label as the user changes the selection. When the sheet closes, onDismiss compares the snapshot
 * with what the adapter still has selected, drops the missing deals from the map, then notifies
 * the listener. setListener must be called before the footer is tapped or the sheet closes, or
 * those events reach no one.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.CouponsCartAdapter
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.CouponsCartSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CouponsCartBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(bundle: Bundle?): CouponsCartBottomSheet {
            return CouponsCartBottomSheet().apply { bundle?.let { arguments = it } }
        }
    }

    private var adapter: CouponsCartAdapter? = null
    private lateinit var binding: CouponsCartSheetBinding
    private var listener: CartSheetListener? = null
    /**
     * Scoped to the activity, so this sheet reads and edits the same coupon map as the screen that
     * opened it.
     */
    private val viewModel: NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[NewRestaurantDetailViewModel::class.java]
    }

    /**
     * Snapshot of the map's deals taken during list setup; onDismiss treats it as the state before
     * the user edited the cart.
     */
    private val selectedDeals = ArrayList<NewDealInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponsCartSheetBinding.inflate(inflater, container, false)

        binding.emptyText.setOnClickListener { dismiss() }

        // Apply notifies the listener first and then dismisses, so the cleanup in onDismiss still
        // runs afterwards.
        binding.footerText.setOnClickListener { listener?.onApply(); dismiss() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setupList()
    }

    override fun onDismiss(dialog: DialogInterface) {

        // Deals that were in the cart but are no longer selected in the adapter
        val deselectedItems = selectedDeals.minus(
            adapter?.getSelectedItems()!!.toSet()
        )

        // Set difference by equality: if the snapshot held A, B and C and the adapter still has A
        // and C, only B's id is removed from the map. This relies on setupList having created the
        // adapter.
        deselectedItems.forEach {
            viewModel.paramModel.couponMap.remove(it.id)
        }

        // The listener hears about the dismissal only after the map has been trimmed.
        listener?.onDismissed()
        super.onDismiss(dialog)
    }

    fun setListener(listener: CartSheetListener) {
        this.listener = listener
    }

    private fun setupList() {

        adapter = CouponsCartAdapter()

        // Drops any earlier decoration so rerunning the setup does not stack spacing.
        if (binding.couponsRecycler.itemDecorationCount > 0)
            binding.couponsRecycler.removeItemDecorationAt(0)

        DimensionUtils.dpToPx(10f, binding.root.context)
        binding.couponsRecycler.addItemDecoration(
            SpacingItemDecoration(
                0, 10, false,
                true
            )
        )
        binding.couponsRecycler.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.couponsRecycler.adapter = adapter

        adapter?.setCouponListener(object : CouponsCartAdapter.CouponSelectionListener {
            override fun onCouponRemoved(currentPosition: Int) {
                viewModel.paramModel.couponMap.remove(currentPosition)
            }

            override fun onSelectionChanged() {
                // Sums qsr_count across every deal in the map, with null counted as 0: counts 2, 3
                // and null read "5 items".
                binding.emptyText.text =
                    "${viewModel.paramModel.couponMap.values.sumOf { it.qsr_count ?: 0 }} items"
            }

            override fun onSelectionEmptied() {
                // With the map cleared first, the dismiss that follows leaves the cart empty,
                // whatever onDismiss computes.
                viewModel.paramModel.couponMap.clear()
                dismiss()
            }
        })

        // Initial label, computed the same way before the adapter has reported any change.
        binding.emptyText.text =
            "${viewModel.paramModel.couponMap.values?.sumOf { it.qsr_count ?: 0 }} items"

        // Copies values in the map's iteration order, which becomes the row order in the list.
        viewModel.paramModel.couponMap.entries.forEach { selectedDeals.add(it.value) }

        adapter?.replaceAll(selectedDeals)


        binding.footerText.isSelected = true

    }

    interface CartSheetListener {
        fun onApply()
        fun onDismissed()
    }
}
