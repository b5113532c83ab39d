/*
 * Shows the success screen after a bill upload or a submitted response, taking its message,
 * alternate title and optional Lottie animation from the JSON string returned by
 * SharedPref.getRateText(). initViewModel writes to binding, so it must run after onCreateView has
 * assigned it. Tapping the subtitle view stores the actionUrl argument, attaches the arguments to
 * the activity's intent as its result and finishes the activity.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.renlato.R
import com.renlato.databinding.BillUploadedSuccessScreenBinding
import org.json.JSONObject

class UploadBillsSuccessFragment : BaseFragment() {

    companion object {
        fun newInstance(bundle: Bundle?): BaseFragment {
            return UploadBillsSuccessFragment().apply {
                arguments = bundle
            }
        }
    }


    lateinit var binding: BillUploadedSuccessScreenBinding
    override fun initUi() {}

    override fun initListeners() {}

    override fun retry() {}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent, so the layout params on the XML root are not resolved against a
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bill_uploaded_success_screen,
            null,
            false
        )
        actionBar.hide()
        return binding.root
    }

    override fun initViewModel() {
        // Counts as an upload only when the argument exists and is true; a missing bundle or key
        // gives false.
        val isUpload =
            arguments?.containsKey("is_upload") == true && arguments?.getBoolean("is_upload") == true
        // JSONObject throws JSONException if the stored text is not valid JSON, while optString
        // yields an empty string for any missing key.
        val jsonObj = JSONObject(SharedPref.getRateText())
        val subtitleText = jsonObj.optString("bill_upload_sub_text")
        val lottieUrl = jsonObj.optString("success_lottie")
        // Loads the animation only when a URL is configured, and load failures are logged instead
        // of thrown.
        if(!lottieUrl.isNullOrEmpty()) {
            binding.animationView.setFailureListener { error ->
                logLottieError(error)
            }
            binding.animationView.setAnimationFromUrl(lottieUrl)
        }
        binding.messageText.text = jsonObj.optString("bill_upload_text")
        if(isUpload) {
            binding.titleText.text = subtitleText
        } else {
            binding.titleText.text = getString(R.string.your_response_is_submitted_successfully)
        }
        binding.subtitleText.setOnClickListener {
            finishWithResult(it)
        }
    }
    private fun logLottieError(e: Throwable?) {
        AppLog.logDebug(this::class.java.simpleName, "Lottie Error: ${e?.message}")
    }

    // Hands the fragment arguments back to the caller and closes the screen
    private fun finishWithResult(view: View) {
        SharedPref.setCurrentUploadBookingId(requireArguments().getString("actionUrl"))
        activity?.intent?.putExtra("Result", arguments)
        activity?.setResult(Activity.RESULT_OK, requireActivity().intent)
        activity?.finish()
    }


    override fun initToolbar() {}

    override fun getContentView(): View? {
        return null
    }


}
