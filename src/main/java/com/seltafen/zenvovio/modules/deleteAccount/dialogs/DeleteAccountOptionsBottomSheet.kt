/*
 * Lists the fixed reasons a user can give for deleting the account and starts the confirmation
 * step for the one tapped. On a tap it packs the reason into a bundle, opens the confirmation
 * sheet with this sheet's own listener and closes itself. So the outer listener hears of a reason
 * only after the user confirms it there. The listener travels through the constructor, so only
 * instances built through create carry one.
 */
package com.seltafen.zenvovio.modules.deleteAccount.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.modules.deleteAccount.adapters.DeleteOptionAdapter
import com.seltafen.zenvovio.modules.deleteAccount.adapters.DeleteOptionListener
import com.seltafen.zenvovio.modules.deleteAccount.model.DeleteOptionModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.DeleteAccountOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeleteAccountOptionsBottomSheet(
    private val clickListener: DeleteOptionListener? = null

) : BottomSheetDialogFragment() {

    companion object {
        /**
         * Unlike the confirmation sheet's factory, this one takes a non-null listener. The bundle
         * is attached only when one is given.
         */
        fun create(
            bundle: Bundle?,
            listener: DeleteOptionListener,


            ): DeleteAccountOptionsBottomSheet {
            val deleteAccountBottomSheet = DeleteAccountOptionsBottomSheet(
                listener
            )
            if (bundle != null) {
                deleteAccountBottomSheet.arguments = bundle
            }
            return deleteAccountBottomSheet
        }
    }

    private lateinit var binding: DeleteAccountOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Recreated by the system (after a rotation or a process restore) the sheet has no
        // listener, so it closes and the delete row is tapped again.
        if (clickListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeleteAccountOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        // Adds spacing built from 10 dp converted to pixels for this context, with the other three
        // values set to zero.
        binding.optionsRecycler.addItemDecoration(
            SpacingItemDecoration(
                0,
                0, 0, DimensionUtils.dpToPx(
                    10f,
                    context
                )
            )
        )
        binding.optionsRecycler.layoutManager = LinearLayoutManager(context)

        // The reasons are fixed here. Their ids run from 0 to 4 in display order, and the titles
        // are the text the list shows.
        val list = arrayListOf<DeleteOptionModel>()
        list.add(DeleteOptionModel("I don’t want to use TableSpot anymore", 0))
        list.add(DeleteOptionModel("I’m using another account", 1))
        list.add(DeleteOptionModel("I’m worried about my privacy", 2))
        list.add(DeleteOptionModel("You’re sending me too many notifications", 3))
        list.add(DeleteOptionModel("Other", 4))
        val optionListener = object : DeleteOptionListener {
            override fun onOptionSelected(option: DeleteOptionModel) {
                val args = Bundle()
                // This key must match the one the confirmation sheet reads in onViewCreated.
                args.putSerializable("delete_option", option)
                val fragment = DeleteAccountConfirmationBottomSheet.create(args, clickListener)
                // If this sheet is no longer attached to an activity, no confirmation is shown,
                // but this sheet still closes.
                activity?.let { fragment.show(it.supportFragmentManager, null) }
                dismiss()
            }

        }
        val adapter = DeleteOptionAdapter(list, optionListener)
        binding.optionsRecycler.adapter = adapter
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
