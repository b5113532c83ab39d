/*
 * Stacks two inflated layouts in a FrameLayout. One is a date/time layout with date, day, month,
 * time and meridiem labels; the other is a hint layout with a placeholder label. Both are built
 * once in initViews, and the date/time layout starts GONE so that only the placeholder shows.
 * Optional styled attributes set the text sizes and padding.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renlato.R

class DateAndTimeView : FrameLayout {
    private var dateText: TextView? = null
    private var dayText: TextView? = null
    private var monthText: TextView? = null
    private var timeText: TextView? = null
    private var meridiemText: TextView? = null
    private var placeholderText: TextView? = null

    private var dateTimeLayout: View? = null
    private var hintLayout: View? = null

    constructor(context: Context) : super(context) {
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(attrs)
    }
    private fun initViews(attrs: AttributeSet?) {
        var inflater = LayoutInflater.from(context)
        // With a null parent the XML root's layout params are not applied, so addView falls back
        // to the FrameLayout's defaults.
        dateTimeLayout = inflater.inflate(R.layout.date_time_view, null)
        addView(dateTimeLayout)

        // Each cast throws if its id is missing from the layout.
        dateText = dateTimeLayout?.findViewById<View>(R.id.date) as TextView
        dayText = dateTimeLayout?.findViewById<View>(R.id.day) as TextView
        monthText = dateTimeLayout?.findViewById<View>(R.id.month) as TextView
        timeText = dateTimeLayout?.findViewById<View>(R.id.time) as TextView
        meridiemText = dateTimeLayout?.findViewById<View>(R.id.meridiem) as TextView
        // GONE hides it and removes it from measuring.
        dateTimeLayout?.visibility = View.GONE

        // Added second, so it draws above the date/time layout.
        hintLayout = LayoutInflater.from(context).inflate(R.layout.hint_text_view, null)
        placeholderText = hintLayout?.findViewById<View>(R.id.placeholder) as TextView
        addView(hintLayout)


        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateAndTimeView)
            // The styleable's second attribute gives the text size and its first the padding; a
            // default of 0 leaves the layout's values untouched.
            val textSize = typedArray.getDimension(1, 0f)
            val padding =
                typedArray.getDimensionPixelSize(0, 0)
            typedArray.recycle()
            // The small labels get 1/2.5 of the size; for example, 40 px gives 16 px for day,
            // month and meridiem, and 40 px for date, time and placeholder.
            if (textSize > 0) {
                dateText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                dayText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / 2.5f)
                monthText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / 2.5f)
                meridiemText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / 2.5f)
                timeText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                placeholderText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            // Padding goes on the date's right side, the time's left side, and the meridiem's left
            // and bottom sides.
            if (padding > 0) {
                dateText!!.setPadding(0, 0, padding, 0)
                timeText!!.setPadding(padding, 0, 0, 0)
                meridiemText!!.setPadding(padding, 0, 0, padding)
            }
        }
    }
}
