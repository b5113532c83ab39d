/*
 * Shows the prime offer blocker layout in a dialog fragment on a transparent theme, and the close
 * button dismisses it. The style is set in onCreate, the view is inflated in onCreateView, and the
 * window is sized to its content in onStart, once the dialog exists.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.DialogFragment
import com.renlato.R
import com.renlato.databinding.PrimeOfferBlockerBinding

class PrimeOfferBlockerDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private var binding: PrimeOfferBlockerBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrimeOfferBlockerBinding.inflate(
            inflater,
            container, false
        )

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        return binding?.root
    }

    companion object PrimeOfferBlockerCompanion {

    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the wrap-content size is applied again each time the dialog
        // becomes visible.
        this.dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
