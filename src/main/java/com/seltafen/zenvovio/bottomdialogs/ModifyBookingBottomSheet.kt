/*
 * Shows a bottom sheet that sets its own height to 85% of the display height and hosts a
 * DealsFragment in a child container. It passes its own arguments on to that fragment unchanged.
 * Tapping titleText closes the sheet.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.seltafen.zenvovio.restaurantdetail.fragment.DealsFragment
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.R
import com.renlato.databinding.ModifyBookingSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModifyBookingBottomSheet : BottomSheetDialogFragment() {

    companion object ModifyBookingBottomSheetFactory {
        fun newInstance(args: Bundle?): ModifyBookingBottomSheet {
            val frag = ModifyBookingBottomSheet()
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    lateinit var mBinding: ModifyBookingSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ModifyBookingSheetBinding.inflate(inflater, container, false)
        // Sheet takes 85% of the screen height
        val height = (AppUtils.getDisplayMetrics().heightPixels * 0.85).toInt()

        // The cast relies on the fragment being shown as a dialog, since onCreateDialog runs
        // before onCreateView. For example, a 2000 px display gives 1700 px for both the peek
        // height and the root layout height.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet =
            mBinding.rootLayout
        val behavior = dialog.behavior
        behavior.peekHeight = height
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        bottomSheet.layoutParams = layoutParams

        // replace, not add, swaps out any DealsFragment already in the container, so running
        // onCreateView again leaves one copy.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.deal_fragment_container,
                DealsFragment.newInstance(arguments),
                DealsFragment::class.java.simpleName
            ).commit()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.titleText.setOnClickListener {
            dismiss()
        }
    }
}
