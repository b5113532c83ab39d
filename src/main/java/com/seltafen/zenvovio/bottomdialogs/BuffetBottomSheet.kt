/*
 * Shows a list of buffets in a bottom sheet that fills 88% of the screen height and hosts a
 * BuffetListFragment inside it. newInstance sets the arguments, and onViewCreated reads them and
 * copies them into a fresh bundle for the child fragment, so the arguments have to be in place
 * before the view is created.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.seltafen.zenvovio.fragment.BuffetListFragment
import com.seltafen.zenvovio.model.Buffet
import com.seltafen.zenvovio.util.DeviceUtils
import com.renlato.R
import com.renlato.databinding.BuffetBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BuffetBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BuffetBottomSheetBinding

    companion object {
        /**
         * A null bundle leaves arguments unset, and requireArguments in onViewCreated then throws,
         * so callers have to pass a bundle that holds "buffets".
         */
        fun newInstance(bundle: Bundle?): BuffetBottomSheet {
            val bottomSheet = BuffetBottomSheet()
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
    ): View {
        binding = BuffetBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes 88% of the display height, truncated to whole pixels; a 2400 px tall display gives
        // 2112 px.
        val height = (DeviceUtils.getDisplayMetrics().heightPixels * .88).toInt()

        val dialog = dialog as BottomSheetDialog
        val sheetBehavior = dialog.behavior
        // Setting the peek height equal to the container height makes the sheet open at its full
        // size instead of a partial peek.
        sheetBehavior.peekHeight = height

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        binding.sheetContainer.layoutParams = layoutParams
        binding.closeButton.setOnClickListener { dismissSheet(it) }
        // A missing "Currency" becomes an empty string and a missing "has_dynamic_buffet" becomes
        // false, but "buffets" has no default, so a missing list fails the cast.
        val currency = requireArguments().getString("Currency", "")
        val hasDynamicBuffet = requireArguments().getBoolean("has_dynamic_buffet")
        val buffets = requireArguments().getSerializable("buffets") as ArrayList<Buffet>
        val bundle = Bundle()
        bundle.putString("Currency", currency)
        bundle.putSerializable("buffets", buffets)
        bundle.putBoolean("has_dynamic_buffet", hasDynamicBuffet)
        val fragment = BuffetListFragment.newInstance(bundle)
        // Using replace rather than add keeps a single list fragment in buffet_frame each time
        // this runs.
        childFragmentManager.beginTransaction().replace(R.id.buffet_frame, fragment).commit()

    }

    private fun dismissSheet(view: View) = dismiss()

}
