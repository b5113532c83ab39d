/*
 * Shows a deal's list of additional entries in a dark bottom sheet, with the restaurant offer
 * title as its heading. newInstance attaches the given bundle as arguments. The deal is read from
 * "deal_info" there and again in onCreate, so a sheet recreated from its saved arguments still has
 * it. onCreateView inflates the binding that onViewCreated then fills. The sheet is expanded, and
 * it is resized to 70% of the screen height when the dialog is shown.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.restaurantdetail.adapter.AdditionalAdapter
import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.VoucherTncBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VoucherTnCBottomSheet : BottomSheetDialogFragment() {
  private lateinit var binding: VoucherTncBottomSheetBinding
  /**
   * Null when the bundle lacks "deal_info"; the title then shows empty and the list stays unset.
   */
  private var dealInfo: NewDealInfo? = null

  companion object {
    fun newInstance(extras: Bundle?): VoucherTnCBottomSheet {
      val fragment = VoucherTnCBottomSheet()

      if (extras != null) {
        fragment.arguments = extras
      }

      // The deal is read from the bundle just attached; onCreate reads it again after recreation.
      fragment.dealInfo = fragment.arguments?.getSerializable("deal_info") as NewDealInfo?

      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called in onCreate, before the dialog is created, so the dark theme applies to it.
    setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogThemeDark)
    dealInfo = arguments?.getSerializable("deal_info") as NewDealInfo?
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = VoucherTncBottomSheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    // Resizing waits for the show callback, when the design_bottom_sheet container exists inside
    // the dialog.
    dialog?.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }

    binding.actionText.text = dealInfo?.restaurant_offer?.title ?: ""

    // The list is set up only when the deal carries entries; otherwise the recycler gets no
    // adapter or layout manager.
    dealInfo?.dealInfo?.let { setupDealList(it) }
    binding.iconImage.setOnClickListener { dismiss() }
  }

  // Sizes the sheet to 70% of the screen height once it is shown.
  private fun expandBottomSheet(dialogInterface: DialogInterface) {
    val dialog = dialogInterface as BottomSheetDialog
    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    bottomSheet?.let {
      val params = it.layoutParams
      // Height is 70% of the display height, truncated: 2000 px gives 1400 px.
      params.height = (AppUtils.getDisplayMetrics().heightPixels * 0.7).toInt()
      it.layoutParams = params
    }
  }

  private fun setupDealList(list: ArrayList<Additional>) {
    var itemDecoration: SpacingItemDecoration?
    itemDecoration =
      SpacingItemDecoration(
        DimensionUtils.dpToPx(16f, context),
        1, true,
        true, DimensionUtils.dpToPx(24f, context),
        DimensionUtils.dpToPx(24f, context)
      )

    val adapter = AdditionalAdapter(list)
    val recyclerView = binding.listRecycler
    val layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    recyclerView.addItemDecoration(itemDecoration)
    // Tells the RecyclerView that adapter changes do not alter its own size.
    recyclerView.setHasFixedSize(true)
  }

}
