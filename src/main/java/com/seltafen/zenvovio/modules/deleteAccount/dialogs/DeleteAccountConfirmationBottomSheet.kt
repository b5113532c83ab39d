/*
 * Asks the user to confirm one chosen deletion reason before it is passed on. The reason arrives
 * as a serialized model under the "delete_option" argument key. The confirm button hands it to the
 * listener given at creation and closes the sheet, while the close and cancel buttons only close
 * it. The listener is held in a constructor field, not in the arguments, so only instances built
 * through create carry one.
 */
package com.seltafen.zenvovio.modules.deleteAccount.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.modules.deleteAccount.adapters.DeleteOptionListener
import com.seltafen.zenvovio.modules.deleteAccount.model.DeleteOptionModel
import com.renlato.R
import com.renlato.databinding.DeleteAccountBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeleteAccountConfirmationBottomSheet(private val listener: DeleteOptionListener? = null) :
    BottomSheetDialogFragment() {


    companion object {
        /**
         * The bundle is attached only when one is given. Callers pass the reason under
         * "delete_option" for onViewCreated to read.
         */
        fun create(bundle: Bundle?, clickListner: DeleteOptionListener?): DeleteAccountConfirmationBottomSheet {
            val deleteAccountBottomSheet = DeleteAccountConfirmationBottomSheet(clickListner)
            if (bundle != null) {
                deleteAccountBottomSheet.arguments = bundle
            }
            return deleteAccountBottomSheet
        }
    }

    private lateinit var binding: DeleteAccountBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Recreated by the system (after a rotation or a process restore) the sheet has no
        // listener, so it closes and the reason is picked again from the screen.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeleteAccountBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = arguments?.getSerializable("delete_option") as DeleteOptionModel
        binding.closeButton.setOnClickListener { onDismissClicked(it) }
        binding.confirmButton.setOnClickListener { onConfirmClicked(model, it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    /**
     * The listener runs before dismiss, so it receives the chosen model while the sheet is still
     * attached. With no listener, confirming just closes the sheet.
     */
    private fun onConfirmClicked(model: DeleteOptionModel, view: View) {
        listener?.onOptionSelected(model)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()

    }
}
