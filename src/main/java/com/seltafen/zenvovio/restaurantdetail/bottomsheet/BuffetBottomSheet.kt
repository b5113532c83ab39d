/*
 * Bottom sheet that shows a buffet list by hosting BuffetListFragment in its buffet_frame
 * container. onViewCreated fixes the sheet at 88% of the screen height and wires the close image.
 * It then forwards the currency, buffet list and dynamic-buffet flag from its own arguments to the
 * child fragment. Arguments must be set through newInstance before the sheet is shown, because
 * onViewCreated reads them with requireArguments.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.seltafen.zenvovio.fragment.BuffetListFragment
import com.seltafen.zenvovio.model.Buffet
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.R
import com.renlato.databinding.BuffetSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BuffetBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BuffetSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BuffetSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Peek height and root height share one value, so the sheet opens at the full height of
        // its content; a 2400 px screen gives 2112 px.
        val peekHeight = (AppUtils.getDisplayMetrics().heightPixels * 0.88).toInt()
        val bottomSheetBehavior = (dialog as BottomSheetDialog).behavior
        bottomSheetBehavior.peekHeight = peekHeight
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            peekHeight
        )
        binding.rootLayout.layoutParams = layoutParams
        binding.image.setOnClickListener { dismiss() }

        val currency = requireArguments().getString("Currency", "")
        val hasDynamicBuffet = requireArguments().getBoolean("has_dynamic_buffet", false)
        // "buffets" must be present, since a missing value makes this cast throw.
        val localList = requireArguments().getSerializable("buffets") as ArrayList<Buffet>
        val bundle = Bundle()
        bundle.putString("Currency", currency)
        bundle.putSerializable("buffets", localList)
        bundle.putBoolean("has_dynamic_buffet", hasDynamicBuffet)
        val buffetListFragment = BuffetListFragment.newInstance(bundle)
        // Uses childFragmentManager, so the list lives and dies with this sheet.
        childFragmentManager.beginTransaction().replace(R.id.buffet_frame, buffetListFragment).commit()
    }

    companion object {
        /**
         * Null args leave arguments unset, and requireArguments in onViewCreated then throws.
         */
        fun newInstance(args: Bundle?): BuffetBottomSheet {
            val fragment = BuffetBottomSheet()
            val bundle = args
            if (bundle != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }
}
