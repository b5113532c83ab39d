/*
 * Wraps an edit text, taken from this layout's first child, and shows an error label below it.
 * Setup is deferred with post so that it runs after construction, once any children declared in
 * XML have been added. The posted step captures the edit text, then inflates and appends the error
 * label, then attaches the text watcher. setError shows or hides the label and records hasError,
 * and the watcher uses that flag to clear a shown error on the next edit before notifying the
 * listener.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R

class CustomInputField : LinearLayout {
    private var editText: AppCompatEditText? = null
    private var errorView: AppCompatTextView? = null
    private var listener: InputChangeListener? = null
    /**
     * Set only by setError; lets the watcher skip setError(null) when no error is showing.
     */
    private var hasError = false

    companion object {
        const val MAX_LINES = 8
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun addErrorView() {
        // If the layout already has two or more children, this returns before adding a label or
        // attaching the watcher, so edits then neither clear errors nor reach the listener.
        if (childCount > 1) return

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToParent false and added only if its root is an AppCompatTextView;
        // otherwise errorView stays null and setError changes nothing.
        DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.inputfield_errorview,
            this,
            false
        ).apply {
            if (root is AppCompatTextView) {
                errorView = root as? AppCompatTextView
                addView(root)
            }
        }

        // Attached whether or not a label was found, but only when the first child was an
        // AppCompatEditText.
        editText?.addTextChangedListener(textWatcher)
    }

    private fun initView() {
        orientation = VERTICAL

        post {
            // Any other first-child type leaves editText null, so setError returns early and no
            // watcher is attached.
            if (getChildAt(0) is AppCompatEditText) {
                editText = getChildAt(0) as AppCompatEditText
            }

            addErrorView()
        }
    }

    fun setError(errorMsg: String?) {
        val errorView = errorView
        // Before the posted setup has run, editText is still null and the call has no effect.
        val editText = editText?:return
        if (errorView != null) {
            // Null and empty messages both hide the label; GONE also frees its space.
            if (StringUtils.isNullOrEmpty(errorMsg)) {
                errorView.visibility = GONE
                hasError = false
            } else {
                errorView.text = errorMsg
                errorView.visibility = VISIBLE
                hasError = true
            }
        }
    }

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Every edit while an error is shown hides it, then the listener runs on every edit.
        override fun afterTextChanged(s: Editable) {
            if (hasError) {
                setError(null)
            }
            if (listener != null) {
                listener!!.onInputChanged()
            }
        }
    }

    fun setListener(listener: InputChangeListener?) {
        this.listener = listener
    }

    interface InputChangeListener {
        fun onInputChanged()
    }
}
