/*
 * Shows a country flag and dialling prefix beside a mobile number field, checks the digits as they
 * are typed and reports the result to listeners. The prefix text set through countryDetail is what
 * the text watcher compares against, so choosing a country changes which length counts as valid.
 * Each edit first passes the input filter and then reaches afterTextChanged. That handler either
 * calls setError or computes a FieldStatus for fieldStatusListener, and for two prefixes it may
 * call proceedToOtpPageListener. Tapping the container hides the keyboard and adds a
 * CountrySelectionFragment to the hosting activity.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.fragment.CountrySelectionFragment
import com.seltafen.zenvovio.listeners.ValidFieldListener
import com.seltafen.zenvovio.listeners.ValidFieldListener.FieldStatus
import com.seltafen.zenvovio.model.Country
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.renlato.R
import com.renlato.databinding.EditTextRowBinding

class CountrySelectionView : LinearLayout {
    /**
     * Called only after a +91 or +971 number reaches its exact required length; other prefixes
     * never trigger it.
     */
    var proceedToOtpPageListener: ProceedToOtpPageListener? = null
    private var binding: EditTextRowBinding? = null
    private lateinit var mContext: Context
    /**
     * Receives ERROR or VALIDATED after each edit; while it is null no status is computed and the
     * OTP listener is never called either.
     */
    var fieldStatusListener: ValidFieldListener? = null

    var enterMobileNumber = false
    var countryDetail: Country? = null
        set(country) {
            // A null country is ignored, so the previous flag, prefix and stored value stay; the
            // prefix written here, e.g. "+91" for code 91, is what validation later compares.
            if (country == null) {
                return
            }
            field = country
            binding!!.closeIcon.setImageResource(field!!.resId)
            binding!!.titleText.text = "+" + field!!.countryCode
        }
    val mobile: EditText
        get() = binding!!.searchInput

    /**
     * Joins the shown prefix with the typed digits minus spaces, e.g. "+971" and "50 123" give
     * "+97150123".
     */
    val mobileNumber: String
        get() = binding!!.titleText.text.toString() + binding!!.searchInput.text.toString().replace(" ", "")

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.bus.unregister(this)
    }

    constructor(context: Context) : super(context) {
        mContext = context
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating with attachToRoot true adds the layout as this LinearLayout's child; the
        // binding must exist before the styling below or the countryDetail setter touch its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.country_selection_view, this, true)
        parent?.requestLayout()
        // Values are read by styleable index and the array is recycled once all are read;
        // getDimension returns pixels, hence COMPLEX_UNIT_PX when the size is applied.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountrySelectionViewOptions, 0, 0)
        val textColor = typedArray.getColor(2, context.resources.getColor(R.color.blue_shade_1))
        val textSize = typedArray.getDimension(1, 1f)
        typedArray.getInt(3, R.style.EditText_Dark)
        val tempHint = typedArray.getString(0)
        typedArray.recycle()
        binding?.searchInput?.setTextColor(textColor)
        binding?.searchInput?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding?.searchInput?.hint = tempHint
        invalidate()
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val `val` = s.toString()
                // An empty field passes this check and reaches the status branch, where its length
                // below 3 gives ERROR; any non-digit, such as a space or a leading "+", goes to
                // setError instead.
                if (!`val`.matches("[0-9]+".toRegex()) && s.length != 0) {
                    setError("Please enter your valid mobile number without country code")
                } else {
                    // Clears the activated state that setError turns on.
                    binding!!.searchInput.setActivated(false)
                    if (fieldStatusListener != null) {
                        var status: FieldStatus? = null
                        // Under 3 characters is ERROR; +91 needs exactly 10 digits and +971
                        // exactly 9, so 9 digits under +91 is ERROR; any other prefix is VALIDATED
                        // from 3 digits up.
                        if (s.length < 3) {
                            status = FieldStatus.ERROR
                        } else if (binding!!.titleText.text.toString() == "+91") {
                            status = if (s.length != 10) {
                                FieldStatus.ERROR
                            } else {
                                FieldStatus.VALIDATED
                            }
                        } else if (binding!!.titleText.text.toString() == "+971") {
                            status = if (s.length != 9) {
                                FieldStatus.ERROR
                            } else {
                                FieldStatus.VALIDATED
                            }
                        } else {
                            status = FieldStatus.VALIDATED
                        }
                        fieldStatusListener!!.onFieldStatusChanged(status)
                        // Only the two fixed-length prefixes advance automatically, and only when
                        // the status just reported is VALIDATED; since this runs after every edit,
                        // each later edit that keeps the length valid calls it again.
                        if (binding!!.titleText.text.toString() == "+91" ||
                            binding!!.titleText.text.toString() == "+971"
                        ) {
                            if (proceedToOtpPageListener != null && status == FieldStatus.VALIDATED) {
                                proceedToOtpPageListener!!.onProceedToOtp()
                            }
                        }
                    }
                }
            }
        })

        // setting filter for Edittext for no space as well as input only number without country code
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                val sourceChar = source[i]
                // Inserts at offset 0 pass unchecked; elsewhere one non-digit in the inserted text
                // drops the whole insertion by returning "", while returning null keeps the source
                // as typed.
                if (dstart > 0 && !Character.isDigit(sourceChar)) {
                    return@InputFilter ""
                }
            }
            null
        }
        binding?.searchInput?.filters = arrayOf(filter)
        // Passes this view explicitly because inside the lambda "it" is the clicked container.
        binding?.container?.setOnClickListener { openCountrySelection(this, it) }
    }

    /**
     * Shows the message, marks the input activated and reports ERROR, skipping the length rules.
     */
    fun setError(errorString: String?) {
        binding!!.actionText.text = errorString
        binding!!.searchInput.isActivated = true
        if (fieldStatusListener != null) {
            fieldStatusListener!!.onFieldStatusChanged(FieldStatus.ERROR)
        }
    }

    /**
     * The view's context must be a BaseActivity or the cast throws; the fragment goes into
     * R.id.fragment_container with slide-up enter and slide-down exit animators.
     */
    private fun openCountrySelection(countrySelectionView: CountrySelectionView, view: View) {
        val context = countrySelectionView.context
        AppUtils.hideKeyboard(context, countrySelectionView.binding?.searchInput)
        (countrySelectionView.mContext as BaseActivity).addFragment(
            CountrySelectionFragment.factory.newInstance(
                null
            ),
            R.id.fragment_container, true,
            false, R.animator.slide_in_up_fast, 0, 0, R.animator.slide_out_down_fast
        )
    }

    interface ProceedToOtpPageListener {
        fun onProceedToOtp()
    }
}
