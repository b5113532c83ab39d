/*
 * A bottom sheet where the user types four characters, submits them to the add-card task and sees
 * the server's answer. The text watcher marks the scrim as selected only when the text has exactly
 * four characters, and tapping a selected scrim starts the task, observes its LiveData with this
 * fragment as the Observer and shows a progress dialog. Each SupportInfoResponse goes through
 * onChanged to showResponse. showResponse closes the progress dialog and then takes one of three
 * paths: it shows help text and support contact icons, it reports success to the parent and
 * closes, or it toasts an error. The callback is read from parentFragment in onCreate, so success
 * reaches a caller only when the sheet is shown from a fragment that implements SuccessCallback.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.response.SupportInfoResponse
import com.seltafen.zenvovio.task.AddIndusIndCardTask
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.AddCreditCardSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddCardBottomSheet : BottomSheetDialogFragment(), TextWatcher, Observer<SupportInfoResponse> {
    /**
     * Assigned in onCreateView; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding:AddCreditCardSheetBinding
    /**
     * Set while a request runs; showResponse dismisses it when any response arrives.
     */
    private var progressDialog: Dialog?=null
    /**
     * Null when the parent fragment does not implement SuccessCallback, in which case a success
     * response only closes the sheet.
     */
    private var callback: SuccessCallback?=null

    companion object {
        const val MAX_INPUT_LENGTH = 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // The screen that shows this sheet from its child fragment manager gets the result.
        callback = parentFragment as? SuccessCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        binding=AddCreditCardSheetBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the behavior to STATE_EXPANDED so the sheet opens at full height rather than at its
        // peek height.
        val dialog= dialog
        if (dialog is BottomSheetDialog){
            val bottomSheetDialog = dialog as BottomSheetDialog?
            val bottomSheet = bottomSheetDialog!!.behavior
            if (bottomSheet!=null){
                bottomSheet.state=BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.cardNumberField.addTextChangedListener(this)
        // This control only closes the sheet and submits nothing.
        binding.saveButtonText.setOnClickListener { dismiss() }

        binding.scrim.setOnClickListener {
            // isSelected serves as the validity flag set in onTextChanged; for example, "12345"
            // leaves it unselected, so the tap shows the toast instead of submitting.
            if (binding.scrim.isSelected){
                val cardNumber=binding.cardNumberField.text.toString().trim()
                if (StringUtils.isNotEmpty(cardNumber)){
                    // Clears the message from any earlier response before the new request.
                    binding.cvvLabel.text=""
                    val task= AddIndusIndCardTask()
                    // Observing with viewLifecycleOwner stops delivery once the sheet's view is
                    // destroyed.
                    task.addCard(cardNumber).observe(viewLifecycleOwner,this)
                    progressDialog= DialogUtils.showProgressDialog(context,"Please Wait...")
                }
            }else{
                MessageUtils.showToast(context, "Enter Exactly four digits to continue")
            }
        }
    }


    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Runs on every edit: "1234" selects the scrim, while "123" or "12345" clears it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s!=null){
            val card=s.toString()
            binding.scrim.isSelected=StringUtils.isNotEmpty(card) && card.length==4
        }else{
            binding.scrim.isSelected=false
        }

    }

    override fun onChanged(t: SupportInfoResponse) {
        showResponse(t)
    }

    fun showResponse(response: SupportInfoResponse){
        // The progress dialog is dismissed first, whatever the outcome.
        progressDialog?.dismiss()
        if (response.isSuccess){
            // Status 0 fills and reveals the help views, and status 1 reports success. Any other
            // status, including null, changes nothing beyond closing the progress dialog.
            if (response.status!=null && response.status==0){
                binding.cvvDivider.visibility=View.VISIBLE
                binding.hintText.visibility=View.VISIBLE
                binding.nameLabel.visibility=View.VISIBLE
                binding.headerDivider.visibility=View.VISIBLE
                binding.cvvLabel.text = response.message?:""
                binding.hintText.text=response.label?:""
                if (StringUtils.isNotEmpty(response.info)){

                    var info=response.info
                    // The placeholder is replaced only when a support number exists; otherwise the
                    // info is shown unchanged, with the placeholder still in it.
                    if (info!!.contains("<support_mobile>") && StringUtils.isNotEmpty(response.supportMobile)){
                       info= info.replace("<support_mobile>",response.supportMobile!!)
                        // The colour span covers the first occurrence of the number; for the text
                        // "Call 12345 now" it spans characters 5 to 10.
                        val playStoreInfo = SpannableString(info)

                        // Highlight the support number inside the info text
                        playStoreInfo.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.blue_shade_7)),info.indexOf(response.supportMobile!!),info.indexOf(response.supportMobile!!) + response.supportMobile!!.length,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.nameLabel.text=playStoreInfo

                    }else{
                        binding.nameLabel.text=info
                    }
                }else{
                    // With no info, the label that was just made visible is hidden again.
                    binding.nameLabel.visibility=View.GONE
                }

                // The context check comes before requireContext, which throws once the fragment is
                // detached.
                if (StringUtils.isNotEmpty(response.supportMobile) && StringUtils.isNotEmpty(response.supportMobileIcon) && context!=null){
                    binding.backIcon.visibility=View.VISIBLE
                    Glide.with(requireContext())
                        .load(response.supportMobileIcon)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(binding.backIcon)

                    binding.backIcon.setOnClickListener {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri
                            .fromParts("tel", response.supportMobile, null)))
                    }
                }

                if (StringUtils.isNotEmpty(response.chatLink) && StringUtils.isNotEmpty(response.supportChatIcon) && context!=null){
                    binding.scanIcon.visibility=View.VISIBLE
                    Glide.with(requireContext())
                        .load(response.supportChatIcon)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(binding.scanIcon)

                    binding.scanIcon.setOnClickListener {
                        Utils.openInCustomTab(context,response.chatLink)
                    }
                }

            }else if (response.status!=null && response.status==1){
                // The message is passed on as is, possibly null, before the sheet closes.
                callback?.onSuccess(response.message)
                dismiss()
            }
        }else{
            // A fixed text is used when errorMessage is empty or null.
            val message=if (StringUtils.isNotEmpty(response.errorMessage)) response.errorMessage else "An Error Occurred"
            if (message != null) {
                MessageUtils.showToast(activity, message)
            }
        }
    }

    /**
     * Implemented by the parent fragment that shows this sheet. It is called once per status 1
     * response, just before dismiss.
     */
    interface SuccessCallback{
        fun onSuccess(message:String?)
    }

}
