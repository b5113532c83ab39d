/*
 * Shows the selected new deals from the activity-scoped view model's cart in a bottom sheet, with
 * a running item count and a proceed button. setUpContent copies the cart into a snapshot list and
 * hands that list to the adapter. Removals reported through the adapter's listener edit the cart
 * straight away, and onDismiss compares the snapshot with the adapter's final list to drop any
 * deals still left over. The owner hears about the outcome through CartListener: onConfirm fires
 * before a proceed dismissal, and onDismiss then calls onDismissed, so a confirm is followed by
 * onDismissed as well.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.CouponsCartAdapter
import com.seltafen.zenvovio.adapter.CouponsCartOldDealAdapter
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.CouponsCartBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the new-deal cart kept in the activity-scoped view model. Deals removed
 * here are taken out of that cart as they are removed.
 */
class CouponsCartBottomSheet : BottomSheetDialogFragment() {
    private var adapter: CouponsCartAdapter?= null
    private lateinit var binding : CouponsCartBinding

    /**
     * Scoped to the activity, so this sheet edits the same view model instance that any other
     * requireActivity lookup of this class returns.
     */
    private val viewModel: NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)
    }

    /**
     * Holds the cart's deals as they were in setUpContent, and onDismiss treats that as the
     * starting state.
     */
    private val selectedDeals = ArrayList<NewDealInfo>()

    /**
     * Kept only in memory and not in the arguments, so a recreated fragment notifies no one until
     * setListener is called again.
     */
    private var listener: CartListener? = null

    fun setListener(listener: CartListener) {
        this.listener = listener
    }

    companion object {
        fun newInstance(bundle: Bundle?): CouponsCartBottomSheet {
            val bottomSheet = CouponsCartBottomSheet()
            if (bundle != null)
                bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CouponsCartBinding.inflate(inflater, container, false)

        // Tapping the item count closes the sheet without confirming, because only the proceed
        // button reaches onConfirm.
        binding.itemCount.setOnClickListener { dismissSheet(it) }
        binding.proceedButton.setOnClickListener { confirmAndDismiss(it) }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This local shadows the field: this.selectedDeals is the starting snapshot, and the local
        // is what the adapter still holds.
        val selectedDeals = adapter?.getCouponList()!!
        // Deals removed from the cart in this sheet are dropped from the view model too
        val dealsToBeRemoved = (this.selectedDeals subtract selectedDeals).filterNotNull()
        // Uses set difference by equality: with snapshot [A, B, C] and adapter list [A, C], only
        // B's id is removed from the cart.
        dealsToBeRemoved.forEach {
            viewModel.getDealCart().getSelectedNewDeals().remove(it.id)
        }

        // Runs after the cart has been edited, so the owner sees the updated cart.
        listener?.onDismissed()
        super.onDismiss(dialog)
    }

    private fun confirmAndDismiss(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun dismissSheet(it: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.let {
            // Opens fully expanded so the whole list shows without dragging.
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        setUpContent()
    }

    private fun setUpContent() {
        adapter = CouponsCartAdapter()
        binding.apply {
            couponsRecycler.apply {
                // Removes an earlier decoration so that spacing is not stacked if this runs again
                // on the same RecyclerView.
                if (itemDecorationCount > 0)
                    removeItemDecorationAt(0)

                val space = Dimension.dipToPx(10f, root.context)

                addItemDecoration(
                    SpacingItemDecoration(
                        space,
                        10,
                        topPadding = false,
                        bottomPadding = true
                    )
                )

                layoutManager = LinearLayoutManager(this@CouponsCartBottomSheet.context, LinearLayoutManager.VERTICAL, false)
                adapter = this@CouponsCartBottomSheet.adapter
            }
        }

        // onDealRemoved edits the cart at once, while onCouponsEmptied clears the whole cart and
        // closes the sheet, which still goes through onDismiss.
        val listener = object : CouponsCartOldDealAdapter.CouponListener {
            override fun onDealRemoved(dealId: Int) {
                viewModel.getDealCart().getSelectedNewDeals().remove(dealId)
            }

            override fun onSelectionChanged() {

                // Counts quantities, not entries: deals with qsr_count 2, null and 3 give "5
                // items".
                binding.itemCount.text = StringBuilder().append(
                    viewModel.getDealCart().getSelectedNewDeals().values.sumOf { it.qsr_count ?: 0 }
                ).append(" items").toString()
            }

            override fun onCouponsEmptied() {

                viewModel.getDealCart().getSelectedNewDeals().clear()
                dismiss()
            }
        }

        adapter?.setListener(listener)

        binding.itemCount.text = StringBuilder().append(
            viewModel.getDealCart().getSelectedNewDeals().values.sumOf { it.qsr_count ?: 0 }
        ).append(" items").toString()

        // The snapshot and the adapter's list are the same object here, so both start from the
        // same deals.
        viewModel.getDealCart().getSelectedNewDeals().entries.forEach {
            selectedDeals.add(it.value)
        }
        adapter?.replaceCoupons(selectedDeals)

        binding.proceedButton.isSelected = true
    }

    interface CartListener {
        fun onConfirm()
        fun onDismissed()
    }
}
