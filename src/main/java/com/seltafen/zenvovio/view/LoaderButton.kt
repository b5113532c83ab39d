/*
 * Wraps an inflated loader_button layout as a button whose selected state marks it as valid, and
 * whose clicks are held back while work is in progress. Every constructor inflates the layout
 * through setupViews, so binding is set before any other method runs. Validation results arrive
 * through onFieldStatusChanged and toggle the selected state. Callers show progress with
 * setProgressVisibility and finish with completeWithAnimation, which selects the button and then
 * notifies its listener after a delay.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.listeners.ValidFieldListener
import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.R
import com.renlato.databinding.IconProgressItemBinding

class LoaderButton : LinearLayout, View.OnClickListener, ValidFieldListener {
    private var clickListener: View.OnClickListener? = null

    private var binding: IconProgressItemBinding? = null
    private var errorText = "Enter valid value to continue"

    constructor(context: Context?) : super(context) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupViews()
    }

    private fun setupViews() {
        // With attachToRoot set to true, the inflated layout is added as a child of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.loader_button, this, true
        )
        binding?.root?.isSelected = false
        binding?.labelText?.setCompoundDrawables(null, null, null, null)
        binding?.loadingBar?.visibility = View.INVISIBLE
    }

    override fun onFieldStatusChanged(fieldStatus: ValidFieldListener.FieldStatus) {
        // Any status other than VALIDATED deselects the button.
        setSelectedState(fieldStatus == ValidFieldListener.FieldStatus.VALIDATED)
    }

    interface OnCompleteListener2 {
        fun onComplete()
    }

    fun completeWithAnimation(listener: OnCompleteListener2?) {
        binding!!.loadingBar.visibility = GONE
        binding!!.iconImage.visibility = VISIBLE

        TypefacedTextView.helper.setDrawableHeightWithTextColor(binding!!.labelText, 2)
        setSelectedState(true)
        // The listener runs 500 ms later on the UI thread, and only then is the icon hidden again.
        postDelayed({
            listener?.onComplete()
            binding!!.iconImage.visibility = GONE
        }, 500)
    }

    fun setSelectedState(isSelected: Boolean) {
        binding!!.root.isSelected = isSelected
    }

    fun isValidated(): Boolean {
        // This reflects the last selected state set through setSelectedState or
        // onFieldStatusChanged.
        return binding?.root?.isSelected!!
    }

    override fun onClick(v: View) {
        // A click is swallowed with a toast while the loading bar is visible or the label has a
        // right-hand compound drawable, since index 2 of compoundDrawables is the right drawable.
        if (binding!!.loadingBar.visibility
            == VISIBLE
            || binding!!.labelText.compoundDrawables[2] != null
        ) {
            MessageUtils.showToast(context, "Processing..Please wait")
        } else {
            clickListener?.onClick(v)
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // The view registers itself as its own click listener and keeps the caller's listener.
        // Every click therefore passes through the check in onClick first. Passing null still
        // leaves the view clickable but forwards nothing.
        super.setOnClickListener(this)
        clickListener = l
    }

    fun setProgressVisibility(show: Boolean) {
        binding!!.loadingBar.visibility = if (show) VISIBLE else GONE
    }


    companion object {
        @JvmStatic
        fun setButtonText(
            button: LoaderButton,
            buttonText: String?
        ) {
            button.binding!!.labelText.text = buttonText
        }

        @JvmStatic
        fun setErrorMessage(
            button: LoaderButton,
            errorMessage: String
        ) {
            button.errorText = errorMessage
        }
    }
}
