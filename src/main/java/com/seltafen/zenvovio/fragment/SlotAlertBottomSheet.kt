/*
 * Inflates the sheet's binding in onCreateView and fills it in onViewCreated, once the views
 * exist.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.databinding.AlertBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that shows a slot alert card in full: its icon, title and description, read from
 * the "SLOT_INFO_MODEL" argument. The button closes the sheet.
 */
class SlotAlertBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mBinding: AlertBottomSheetBinding

    companion object FACTORY {
        fun newInstance(bundle: Bundle?): SlotAlertBottomSheet {
            val fragment = SlotAlertBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = AlertBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null, so the title and message show empty; a value of another
        // type makes this cast throw.
        val slotInfo = arguments?.getSerializable("SLOT_INFO_MODEL") as SlotInfoModel?
        mBinding.title.text = slotInfo?.title
        mBinding.message.text = slotInfo?.description
        // Glide loads the icon only for a non-empty URL; otherwise the view is set to GONE, so it
        // takes no space in the layout.
        if (StringUtils.isNotNullOrEmpty(slotInfo?.icon)) {
            Glide.with(view.context).load(slotInfo?.icon).into(mBinding.icon)
        } else {
            mBinding.icon.visibility = View.GONE
        }
        mBinding.button.setOnClickListener { dismiss() }
    }
}
