/*
 * Drives a footer row that a RecyclerViewAdapter shows under a paged list, with a loading view and
 * a tappable text view. create inflates the binding, wraps it and registers its root with the
 * adapter. Callers then move the footer between states through setState, and taps on loadingText
 * are forwarded to the optional ActionListener.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.seltafen.zenvovio.adapter.RecyclerViewAdapter
import com.renlato.databinding.PagingFooterBinding

/**
 * Footer at the bottom of a recycler view with a loading and a clickable error state
 */
class PagingFooter(context: Context?, mBinding: PagingFooterBinding, listener: ActionListener?) {
    private val binding: PagingFooterBinding = mBinding

    private val listener: ActionListener?

    private var state = -1 // Undefined

    interface ActionListener {
        fun onActionClick()
    }

    init {
        this.listener = listener
        // Initialize footer body
        binding.loadingText.setOnClickListener {
            this@PagingFooter.listener?.onActionClick()
        }
        setState(0)
    }

    val isIdle: Boolean
        get() = state == 0

    // 0: idle, 1: loading, 2: error
    fun setState(newState: Int) {
        // Repeated calls with the current state do nothing. A value outside 0..2 matches no branch
        // but is still stored, so the visibilities stay as they were.
        if (state == newState) {
            return
        }
        when (newState) {
            0 -> {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.GONE
            }
            1 -> {
                binding.rootLayout.visibility = View.VISIBLE
                binding.loadingText.visibility = View.GONE
            }
            // In state 2, loadingText is the only visible view, and it is the view wired to
            // onActionClick.
            2 -> {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            }
        }

        state = newState
    }

    companion object {
        @JvmStatic
        fun create(context: Context?, adapter: RecyclerViewAdapter<*>, listener: ActionListener?): PagingFooter? {
            // Returns null once the adapter already has two or more footers. With zero or one
            // existing footer, another footer is added.
            if (adapter.footerCount > 1) {
                return null
            }

            // The binding is inflated without a parent; its root gets attached only when the
            // adapter adds it as a footer.
            val binding = PagingFooterBinding.inflate(LayoutInflater.from(context), null, false)
            val footer = PagingFooter(context, binding, listener)
            adapter.addFooter(binding.root)
            return footer
        }
    }
}
