/*
 * Shows an alert dialog with a code field and a submit button. Each press compares the typed text
 * with Base64XorDecoder.decodeValue(): a match closes the dialog, and anything else shows a toast
 * and leaves it open.
 */
package com.seltafen.zenvovio.util.server_selection

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.DialogFragment

import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.databinding.DialogPasscodeInputBinding

class PasscodeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogPasscodeInputBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setTitle("Code Required")
            .create()

        binding.submitButton.setOnClickListener {
            checkPasscode(binding, this, dialog)
        }

        return dialog
    }

    /**
     * The comparison is exact and case-sensitive with no trimming, so a trailing space fails. The
     * expected value is decoded again on every press.
     */
    private fun checkPasscode(binding: DialogPasscodeInputBinding, dialog: PasscodeDialog, dialog1: AlertDialog) {
        val user = binding.passcodeInput.text.toString()
        val pass = Base64XorDecoder.decodeValue()
        if (user == pass) {
            dialog1.dismiss()
        } else
            MessageUtils.showToastWithDuration(dialog.context, "Wrong code", 0)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
