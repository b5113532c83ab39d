/*
 * Lists payment transactions in a RecyclerView and loads more of them through a trailing footer
 * row. Row count and footer presence both come from the view model's mNextUrl: while it is
 * non-empty, the last position is a loading footer, and binding that footer asks the view model
 * for the next page. The caller feeds results back with setTransactions for a fresh list or
 * appendTransactions for a further page. Both clear the isLoadingMore flag that showLoadingFooter
 * sets. Tapping a transaction row hands it to the OnTransactionClickListener.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PayEazyTransaction
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.viewmodel.PassbookViewModel
import com.renlato.R
import com.renlato.databinding.GuidelineTextBinding
import com.renlato.databinding.PagingFooterBinding

class PassbookAdapter(

    private var transactions: ArrayList<PayEazyTransaction>?,

    private var viewModel: PassbookViewModel,

    private val listener: OnTransactionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While true, the footer shows loadingText instead of rootLayout and makes no automatic page
     * request.
     */
    private var isLoadingMore = false
    fun getTransactions(): ArrayList<PayEazyTransaction>? = transactions

    fun getViewModel(): PassbookViewModel = viewModel

    fun getListener(): OnTransactionClickListener = listener

    /**
     * Rebinds the last row, which is the footer whenever mNextUrl is non-empty.
     */
    fun showLoadingFooter() {
        isLoadingMore = true
        notifyItemChanged(getItemCount() - 1)
    }

    /**
     * Replaces the contents in place and refreshes every row; the list object is created only on
     * first use.
     */
    fun setTransactions(data: ArrayList<PayEazyTransaction>) {
        if (transactions == null) {
            transactions = ArrayList()
        }
        transactions!!.clear()
        transactions!!.addAll(data)
        notifyDataSetChanged()
        isLoadingMore = false
    }

    fun appendTransactions(data: ArrayList<PayEazyTransaction>) {
        if (transactions == null) {
            transactions = ArrayList()
        }
        transactions!!.addAll(data)
        // New rows start at the old size: with 10 rows and 5 new ones, positions 10 to 14 are
        // inserted.
        notifyItemRangeInserted(transactions!!.size - data.size, data.size)
        // Without a next URL the footer that followed the old rows is gone.
        if (StringUtils.isEmpty(viewModel.mNextUrl)) notifyItemRemoved(transactions!!.size)
        isLoadingMore = false
    }

    override fun getItemCount(): Int {
        // An empty list gives no rows, so the footer never shows alone; 10 rows with a next URL
        // give 11.
        val d = transactions ?: return 0
        if (d.size == 0) return 0
        return if (!StringUtils.isEmpty(viewModel.mNextUrl)) d.size + 1 else d.size
    }


    override fun getItemViewType(position: Int): Int {
        // Only the final position can be the footer, and only while a next URL exists.
        return if (position == (itemCount - 1) && !StringUtils.isEmpty(viewModel.mNextUrl)) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_TRANSACTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer positions are bound only if the holder is a LoadMoreViewHolder.
        if (getItemViewType(position) == VIEW_TYPE_TRANSACTION) {
            (holder as TransactionViewHolder).bind()
        } else if (holder is LoadMoreViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_TRANSACTION) {
            val binding = DataBindingUtil.inflate<GuidelineTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.payeazy_tx_item,
                parent,
                false
            ) as GuidelineTextBinding
            TransactionViewHolder(binding)
        } else {
            // A new footer starts with rootLayout shown and loadingText hidden.
            val footerBinding = PagingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            footerBinding.rootLayout.visibility = View.VISIBLE
            footerBinding.loadingText.visibility = View.GONE
            LoadMoreViewHolder(footerBinding)
        }
    }

    inner class TransactionViewHolder(private val binding: GuidelineTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // bindingAdapterPosition is a valid transaction index here because the footer, when
            // present, comes after all transactions.
            val transaction = getTransactions()!![bindingAdapterPosition]

            // Reset on each bind so a recycled row starts unselected.
            binding.fifthLabel.isSelected = false

            binding.badgeText.text = transaction.restaurant_name
            binding.fourthLabel.text = "Paid on ${transaction.date}"
            binding.secondLabel.text = "Restaurant Bill Amount ${transaction.total_amount}"
            binding.firstLabel.text = transaction.restaurant_location
            binding.iconView.visibility = View.VISIBLE
            when {
                "complete".equals(transaction.state, true) -> {
                    binding.iconView.setImageResource(R.drawable.success_payeazy)
                    binding.secondLabel.setTextColor(binding.root.context.resources.getColor(R.color.green_bg))
                }
                "failed".equals(transaction.state, true) -> {
                    binding.iconView.setImageResource(R.drawable.failed)
                    binding.secondLabel.setTextColor(binding.root.context.resources.getColor(R.color.red_shade4))
                }
                else -> {
                    binding.iconView.setImageResource(R.drawable.waiting)
                    binding.secondLabel.setTextColor(binding.root.context.resources.getColor(R.color.yellow_shade_3))
                }
            }

            // The click captures the transaction bound here, so a recycled row reports its current
            // item.
            binding.contentLayout.setOnClickListener {
                listener.onTransactionClick(transaction)
            }


        }
    }

    inner class LoadMoreViewHolder(private val binding: PagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {

            // While a page load is marked in progress, rootLayout is hidden and loadingText is
            // shown.
            if (isLoadingMore) {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            }else
                // the footer being bound requests the next page
            if (!StringUtils.isEmpty(getViewModel().mNextUrl)) {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                getViewModel().getPassbookListing(getViewModel().mNextUrl)
            }


            // Tapping loadingText switches back to rootLayout and requests the next page again if
            // a next URL remains.
            binding.loadingText.setOnClickListener {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                if (!StringUtils.isEmpty(getViewModel().mNextUrl)) {
                    getViewModel().getPassbookListing(getViewModel().mNextUrl)
                }
            }

        }
    }

    companion object {
        /**
         * Separate view type ids for transaction rows and the footer.
         */
        private const val VIEW_TYPE_TRANSACTION = 2
        private const val VIEW_TYPE_LOADING = 1
    }


    interface OnTransactionClickListener {
        fun onTransactionClick(transaction: PayEazyTransaction)
    }
}
