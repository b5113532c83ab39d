/*
 * Shows a themed bottom sheet with four buttons: one dismisses the sheet, and three open the
 * about-us, privacy-policy or terms page. Each page button puts a localized title and a URL from
 * EDUrl into a Bundle and hands it to the host's startGenericActivity with the web fragment type.
 * The binding is created in onCreateView and then used by onViewCreated to attach the click
 * listeners.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.network.EDUrl
import com.renlato.R
import com.renlato.databinding.PrivacyPolicyTncBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PrivacyPolicyTncBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PrivacyPolicyTncBottomSheetBinding

    companion object {
        fun newInstance(bundle: Bundle?): PrivacyPolicyTncBottomSheet {
            val sheet = PrivacyPolicyTncBottomSheet()
            // A null bundle leaves arguments unset rather than replacing them with an empty
            // Bundle.
            bundle?.let {
                sheet.arguments = bundle
            }
            return sheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PrivacyPolicyTncBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { v -> closeSheet(v) }
        binding.btnAboutUs.setOnClickListener { v -> openAboutUs(v) }
        binding.btnPrivacyPolicy.setOnClickListener { v -> openPrivacyPolicy(v) }
        binding.btnTermsAndConditions.setOnClickListener { v -> openTermsAndConditions(v) }
    }

    /*
    * Open The Terms And Conditions
    * */
    private fun openTermsAndConditions(v: View) {
        val bnd = Bundle()
        bnd.putString("title", getString(R.string.title_tnc))
        // The host activity must be a BaseActivity, or the cast on the next line throws; the other
        // two page methods send the same "title" and "url" keys.
        bnd.putString("url", EDUrl.termsUrl())
        (activity as BaseActivity).startGenericActivity(bnd, GenericActivity.AttachFragment.WEB_FRAGMENT)
    }

    /*
    * Open the Privacy Policy
    * */
    private fun openPrivacyPolicy(v: View) {
        val bnd = Bundle()
        bnd.putString("title", getString(R.string.title_privacy))
        bnd.putString("url", EDUrl.privacyPolicyUrl())
        (activity as BaseActivity).startGenericActivity(bnd, GenericActivity.AttachFragment.WEB_FRAGMENT)
    }

    /*
    * Open About US
    * */
    private fun openAboutUs(v: View) {
        val bnd = Bundle()
        bnd.putString("title", getString(R.string.title_abt_us))
        bnd.putString("url", EDUrl.aboutUsUrl())
        (activity as BaseActivity).startGenericActivity(bnd, GenericActivity.AttachFragment.WEB_FRAGMENT)
    }

    /*
    * Close the bottom sheet
    * */
    private fun closeSheet(v: View) {
        // The listener's view argument is unused; dismiss closes the sheet.
        this.dismiss()
    }
}
