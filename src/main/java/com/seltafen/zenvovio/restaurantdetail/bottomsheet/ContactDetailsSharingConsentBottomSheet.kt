/*
 * Bottom sheet that explains contact-detail sharing, using consent data read from SharedPref when
 * its view is created. The title, the what-we-share and why-we-share headings and their
 * descriptions go into fixed text views, with a bullet before each heading. The withdraw
 * instruction shows only when it is non-empty. Tapping the close icon or the bodyText view
 * dismisses the sheet.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.util.SharedPref
import com.renlato.R
import com.renlato.databinding.ContactDetailsSharingConsentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ContactDetailsSharingConsentBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: ContactDetailsSharingConsentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactDetailsSharingConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null data leaves the title empty, the headings as bare bullets and the descriptions
        // blank, and it hides the withdraw text.
        val data = SharedPref.getConsentData()

        binding.agreeText.text = data?.title

        val whatWeShareTitle=data?.whatWeShare?.title?:""
        val whatWeShareText = SpannableString("•  "+whatWeShareTitle)
        // Zero margins for the first and following lines, so wrapped heading lines start flush
        // with the bullet instead of indented.
        whatWeShareText.setSpan(LeadingMarginSpan.Standard(0, 0), 0, whatWeShareText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.confirmText.text = whatWeShareText

        binding.titleText.text = data?.whatWeShare?.description?:""

        val whyWeShareTitle=data?.whyWeShare?.title?:""
        val whyWeShareText = SpannableString("•  "+whyWeShareTitle)
        whyWeShareText.setSpan(LeadingMarginSpan.Standard(0, 0), 0, whyWeShareText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cancelText.text = whyWeShareText

        binding.subtitleText.text = data?.whyWeShare?.description?:""

        if (data?.withdrawInstruction.isNullOrEmpty())
            binding.linkText.visibility = View.GONE
        else {
            binding.linkText.visibility = View.VISIBLE
            binding.linkText.text = data?.withdrawInstruction
        }

        binding.closeIcon.setOnClickListener { dismiss() }
        binding.bodyText.setOnClickListener { dismiss() }
    }


    companion object
}
