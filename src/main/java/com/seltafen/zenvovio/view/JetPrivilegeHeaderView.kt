/*
 * A compound view that inflates a card layout and reports trimmed input to an OnSubmitListener.
 * Blank input shows an error in the footer instead of calling the listener. Callers report back
 * with setError or setSuccess, which reuse the footer and color it through setStatusColor.
 * setAlreadyJP switches between the title and an empty-state layout.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.renlato.R
import com.renlato.databinding.SearchResultsBinding

class JetPrivilegeHeaderView : RelativeLayout, View.OnClickListener {
    /**
     * Every constructor sets this through inflateLayout, so the !! uses after construction find it
     * non-null.
     */
    private var binding: SearchResultsBinding? = null
    /**
     * Optional. With no listener set, a non-blank submit only hides the footer.
     */
    private var clickListener: OnSubmitListener? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    @Suppress("EmptyFunctionBlock")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    @Suppress("EmptyFunctionBlock")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        // Attached to this view. The footer stays hidden until a status is shown.
        binding = DataBindingUtil
            .inflate(LayoutInflater.from(context), R.layout.jet_card_view, this, true)

        binding!!.run {
            submitButton.setOnClickListener(this@JetPrivilegeHeaderView)
            footerText.visibility = GONE
        }
    }

    fun setClickListener(clickListener: OnSubmitListener?) {
        this.clickListener = clickListener
    }

    fun setError(value: String?) {
        binding!!.run {
            footerText.visibility = VISIBLE
            setStatusColor(StatusType.ERROR)
            footerText.text = value
        }
    }

    /**
     * Besides showing the message, hides the button and disables the input, so no further submits
     * can come from this view.
     */
    fun setSuccess(value: String?) {
        binding!!.run {
            footerText.visibility = VISIBLE
            setStatusColor(StatusType.SUCCESS)
            footerText.text = value
            submitButton.visibility = GONE
            searchInput.isEnabled = false
        }
    }

    /**
     * When active, the title shows the formatted success message with value, or with an empty
     * string when value is null, and the empty layout is hidden. Otherwise the empty layout is
     * shown and the title hidden.
     */
    fun setAlreadyJP(isJetCardActive: Boolean, value: String?) {
        binding!!.run {
            if (isJetCardActive) {
                emptyLayout.visibility = GONE
                titleText.text = resources.getString(R.string.jet_success_msg, value ?: "")
                titleText.visibility = VISIBLE
            } else {
                emptyLayout.visibility = VISIBLE
                titleText.visibility = GONE
            }
        }
    }

    /**
     * ERROR uses the warning red and any other type uses the code text color. The API check
     * chooses between ContextCompat and the older Resources call.
     */
    private fun setStatusColor(statusType: StatusType) {
        binding!!.run {
            if (StatusType.ERROR == statusType) {
                if (Build.VERSION.SDK_INT > 23) {
                    footerText.setTextColor(ContextCompat.getColor(context, R.color.warn_red))
                } else {
                    @Suppress("deprecation")
                    footerText.setTextColor(context.resources.getColor(R.color.warn_red))
                }
            } else {
                if (Build.VERSION.SDK_INT > 23) {
                    footerText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.jp_code_text_color
                        )
                    )
                } else {
                    @Suppress("deprecation")
                    footerText.setTextColor(context.resources.getColor(R.color.jp_code_text_color))
                }
            }
        }
    }


    fun interface OnSubmitListener {
        fun onSubmit(id: Int, value: String?)
    }

    /**
     * Only the submit button's id is handled, and clicks from other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit_btn -> {
                binding!!.run {
                    // Trimming drops every char up to and including a space, so input made only of
                    // spaces or control characters counts as empty.
                    if (searchInput.text.toString().trim { it <= ' ' }.isEmpty()) {
                        footerText.visibility = VISIBLE
                        setStatusColor(StatusType.ERROR)

                        footerText.text = "Please enter 9 digit card number."

                    } else {
                        footerText.visibility = GONE

                        clickListener?.run {
                            val value: String = searchInput.text.toString().trim { it <= ' ' }

                            onSubmit(v.id, value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Status type for setting the footer text color.
     */
    enum class StatusType {
        ERROR, SUCCESS
    }
}
