/*
 * Shows a list of terms and conditions in a bottom sheet, built from its arguments. onViewCreated
 * picks the adapter. A "coupon_listing" list of deals becomes titled sections for
 * SectionListAdapter, and otherwise a "tnc" string list goes to CommonListAdapter. If neither key
 * is present, the list gets no adapter. Tapping the close image dismisses the sheet.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.adapter.SectionListAdapter
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.SummaryTncLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TncBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SummaryTncLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SummaryTncLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tncList.layoutManager = LinearLayoutManager(context)
        // Adds 10 dp of spacing on one axis between rows; the other spacing arguments are 0.
        binding.tncList.addItemDecoration(SpacingItemDecoration(0, DimensionUtils.dpToPx(10f,context),0,0))
        val arg = arguments

        // "coupon_listing" is checked first, so when both keys are present "tnc" is ignored.
        if (arg != null && arg.containsKey("coupon_listing")) {
            val sections = arrayListOf<Pair<Any, Any>>()
            (arg.getSerializable("coupon_listing") as? ArrayList<NewDealInfo>)?.let { list ->

                list.forEach { info ->
                    val restaurantOffer = info.restaurant_offer
                    val title = restaurantOffer?.title
                    val deal_tnc = info.restaurant_offer?.dealTnc
                    // A deal is skipped when its title is null or empty or its dealTnc is null,
                    // and the other deals keep their order. For example, three deals where one has
                    // no title give two sections.
                    if (title.isNullOrEmpty().not() && deal_tnc != null) {
                        sections.add(Pair<Any, Any>(title!!, deal_tnc))
                    }
                }
            }

            // The adapter is set even when the cast fails or nothing qualifies, in which case the
            // list is empty.
            binding.tncList.adapter = SectionListAdapter(sections)
        } else if (arg != null && arg.containsKey("tnc")) {
            binding.tncList.adapter = CommonListAdapter(arg.getStringArrayList("tnc"), R.color.gray_shade_16)
        }
        binding.tncImage.setOnClickListener {
            onCloseClicked()
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    companion object {

        /**
         * @param extras Bundle with arguments.
         */
        fun newInstance(extras: Bundle): TncBottomSheet {
            val frag = TncBottomSheet()
            // Always replaces the arguments with the given bundle.
            frag.arguments = extras
            return frag
        }
    }
}
