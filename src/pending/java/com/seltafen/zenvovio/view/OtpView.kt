package com.seltafen.zenvovio.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.renlato.R
import com.seltafen.zenvovio.listeners.ValidFieldListener

/**
 * OTP entry of otpview_layout: four one-digit fields in a row and an error line under them. Typing
 * a digit moves to the next field, delete on an empty field goes back; after each change the
 * listener hears VALIDATED when all four hold a digit, else INCOMPLETE.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val fields: List<EditText>
    private val errorText: TextView
    private var fieldStatusListener: ValidFieldListener? = null

    var currentFocusedEditText: EditText? = null
        private set

    init {
        View.inflate(context, R.layout.otpview_layout, this)
        fields = listOf(R.id.otpOneET, R.id.otpTwoET, R.id.otpThreeET, R.id.otpFourET).map { findViewById<EditText>(it)!! }
        errorText = findViewById<TextView>(R.id.errorText)!!
        errorText.visibility = View.GONE
        val root = getChildAt(0) as ConstraintLayout
        val constraints = ConstraintSet()
        constraints.clone(root)
        val ids = fields.map { it.id }.toIntArray()
        ids.forEach { constraints.constrainWidth(it, ConstraintSet.WRAP_CONTENT) }
        constraints.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, ids, null, ConstraintSet.CHAIN_SPREAD)
        ids.forEach { constraints.connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP) }
        constraints.connect(errorText.id, ConstraintSet.TOP, ids[0], ConstraintSet.BOTTOM)
        constraints.applyTo(root)
        fields.forEachIndexed { index, field ->
            field.inputType = InputType.TYPE_CLASS_NUMBER
            field.filters = arrayOf(InputFilter.LengthFilter(1))
            field.gravity = Gravity.CENTER
            field.setOnFocusChangeListener { view, hasFocus -> if (hasFocus) currentFocusedEditText = view as EditText }
            field.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && field.text.isEmpty() && index > 0) {
                    fields[index - 1].text.clear()
                    fields[index - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty() && index < fields.size - 1) {
                        fields[index + 1].requestFocus()
                    }
                    errorText.visibility = View.GONE
                    val complete = fields.all { it.text.isNotEmpty() }
                    fieldStatusListener?.onFieldStatusChanged(
                        if (complete) ValidFieldListener.FieldStatus.VALIDATED else ValidFieldListener.FieldStatus.INCOMPLETE
                    )
                }
            })
        }
    }

    fun setFieldBackground(@DrawableRes background: Int) {
        fields.forEach { it.setBackgroundResource(background) }
    }

    /**
     * Each field becomes a box of the given width and height; the row spreads the boxes evenly, so
     * the spacing between them is what the width leaves.
     */
    fun setSpacing(@DimenRes width: Int, @DimenRes height: Int) {
        fields.forEach {
            it.layoutParams = it.layoutParams.apply {
                this.width = resources.getDimensionPixelSize(width)
                this.height = resources.getDimensionPixelSize(height)
            }
        }
    }

    fun setTextColorAndSize(@ColorRes color: Int) {
        fields.forEach {
            it.setTextColor(ContextCompat.getColor(context, color))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }
    }

    /** Hides the error line. */
    fun reset() {
        errorText.visibility = View.GONE
    }

    /** Empties every field. */
    fun clear() {
        fields.forEach { it.text.clear() }
    }

    /** Focuses the first empty field, or the last one when all are filled. */
    fun setFocusOnEditText() {
        (fields.firstOrNull { it.text.isEmpty() } ?: fields.last()).requestFocus()
    }

    /** The four digits, or null while a field is empty. */
    fun getOtp(): String? {
        if (fields.any { it.text.isEmpty() }) {
            return null
        }
        return fields.joinToString("") { it.text.toString() }
    }

    fun setError(message: String?) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
        fieldStatusListener?.onFieldStatusChanged(ValidFieldListener.FieldStatus.ERROR)
    }

    fun setFieldStatusListener(listener: ValidFieldListener?) {
        fieldStatusListener = listener
    }
}
