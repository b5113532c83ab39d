/*
 * Bottom sheet with a text field and a confirm button. On confirm, the trimmed input is echoed in
 * a toast and the sheet closes, while blank input leaves it open with a prompt.
 */
package com.seltafen.zenvovio.util.server_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.renlato.databinding.BottomSheetServerSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ServerSelectionBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with attachToParent false because the fragment attaches the
        // returned root itself.
        val binding = BottomSheetServerSelectionBinding.inflate(inflater, container, false)

        binding.confirmButton.setOnClickListener {
            submitServer(binding, this)
        }

        return binding.root
    }


    private fun submitServer(binding: BottomSheetServerSelectionBinding, bottomSheet: ServerSelectionBottomSheet) {
        // Trimming first means input made only of spaces counts as empty and takes the else
        // branch; for example, "  " becomes "".
        val server = binding.searchInput.text.toString().trim()
        if (server.isNotEmpty()) {
            Toast.makeText(bottomSheet.context, "Server set to: $server", Toast.LENGTH_SHORT).show()
            bottomSheet.dismiss()
        } else {
            Toast.makeText(bottomSheet.context, "Please enter a server name", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }
}
