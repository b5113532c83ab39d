/*
 * Shows a list of coupon code strings and, while collapsed, caps it at three rows. Tapping a row
 * copies its displayed text to the clipboard and shows a short toast. setCollapsed switches the
 * cap on or off and redraws every row.
 */
package com.seltafen.zenvovio.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.R
import com.renlato.databinding.TextBinding

class CouponCodeAdapter(private val codes: List<String?>?) : RecyclerView.Adapter<CouponCodeAdapter.CouponCodeViewHolder>() {

    /**
     * Starts collapsed, so no more than three rows show until setCollapsed(false) is called.
     */
    private var collapsed: Boolean = true

    inner class CouponCodeViewHolder(private val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(codeName: String) {
            binding.setText(codeName)
            binding.executePendingBindings()
            binding.textView.setOnClickListener {
                val clipboard = ContextCompat.getSystemService(it.context, ClipboardManager::class.java)
                // Copies whatever the text view currently shows, which is the code that bind put
                // there through the binding.
                val clip: ClipData = ClipData.newPlainText("coupon-code", binding.textView.text.toString())
                // If the clipboard service cannot be obtained, nothing is copied and no toast
                // appears.
                if (null != clipboard) {
                    clipboard.setPrimaryClip(clip)
                    MessageUtils.showToast(binding.root.context, "Copied")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        if (null == codes) return 0
        // Worked example: with 5 codes, 3 rows show while collapsed and 5 when expanded; with 2
        // codes, 2 rows show either way.
        return if (collapsed && codes.size > 3)
            3
        else
            codes.size
    }

    override fun onBindViewHolder(holder: CouponCodeViewHolder, position: Int) {
        // A null entry in the list is not bound, so its row keeps the text and click action from
        // whatever it showed before.
        codes?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, decorPosition: Int): CouponCodeViewHolder {
        val binding = DataBindingUtil.inflate<TextBinding>(LayoutInflater.from(parent.context), R.layout.item_coupon_codes, parent, false)!!
        return CouponCodeViewHolder(binding)
    }

    fun setCollapsed(value: Boolean) {
        collapsed = value
        // The whole set is redrawn because the row count can change by more than one.
        notifyDataSetChanged()
    }

}
