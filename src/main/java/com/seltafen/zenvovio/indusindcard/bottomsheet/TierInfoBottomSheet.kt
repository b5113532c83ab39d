/*
 * Shows tier details from an UpgradeToPremiumTierBottomSheet model in a bottom sheet sized to 65%
 * of the screen height and opened fully expanded. The factory stores the caller's Bundle as
 * arguments, and onCreateView sizes the sheet. onViewCreated then expands it and, only when the
 * "upgrade_to_premium_bottom_sheet" key is present, reads the model and passes it to bindSheet.
 * bindSheet fills the texts and a horizontal list of spend types.
 */
package com.seltafen.zenvovio.indusindcard.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.adapter.SpendTypeAdapter
import com.seltafen.zenvovio.indusindcard.model.UpgradeToPremiumTierBottomSheet
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.TierInfoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TierInfoBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mBinding: TierInfoBottomSheetBinding

    companion object Factory {

        fun newInstance(bundle: Bundle?): TierInfoBottomSheet {
            val fragment = TierInfoBottomSheet()
            // Without a bundle, the key check in onViewCreated fails and nothing is bound.
            if (bundle != null) {
                fragment.arguments = bundle
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TierInfoBottomSheetBinding.inflate(inflater, container, false)
        // Truncated to whole pixels: a 2000 px display gives 1300 px for both the peek and the
        // content height.
        val screenHeight = (AppUtils.getDisplayMetrics().heightPixels * 0.65).toInt()
        // The cast relies on the dialog already existing as a BottomSheetDialog when the view is
        // inflated.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.apply {
            setPeekHeight(screenHeight)
        }
        val containerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            screenHeight
        )
        mBinding.container.layoutParams = containerParams
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        // Without the key, the views keep their layout defaults and the close icon gets no click
        // listener.
        if (arguments?.containsKey("upgrade_to_premium_bottom_sheet") == true) {
            // The stored value must be a non-null UpgradeToPremiumTierBottomSheet, or this cast
            // throws.
            val model =
                requireArguments().getSerializable("upgrade_to_premium_bottom_sheet") as UpgradeToPremiumTierBottomSheet
            bindSheet(model)
        }
    }

    private fun bindSheet(model: UpgradeToPremiumTierBottomSheet?) {
        mBinding.footer.text = model?.title
        mBinding.tierPoints.text = model?.text
        mBinding.tierName.text = model?.subText
        mBinding.subtitle.text = model?.spendsInfo?.title
        mBinding.title.text = model?.infoText
        // Spacing for the decoration, in pixels for this screen's density.
        val spacing = DimensionUtils.dpToPx(12f, context)
        val spacingDecoration = SpacingItemDecoration(spacing, 0, true, false)
        mBinding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.recycler.addItemDecoration(spacingDecoration)
        // Null when spendTypes is missing, which leaves the list empty.
        val adapter = model?.spendsInfo?.spendTypes?.let {
            SpendTypeAdapter(it)
        }
        mBinding.recycler.adapter = adapter
        mBinding.closeIcon.setOnClickListener { dismiss() }
    }
}
