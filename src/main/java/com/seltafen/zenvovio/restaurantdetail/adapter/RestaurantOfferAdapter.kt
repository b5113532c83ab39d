/*
 * A RecyclerView adapter that shows restaurant offers as rows, each with a title, optional tag
 * chips and a select button whose text and selected state follow the item's selected flag. The
 * item list is replaced wholesale through updateItems. Taps on the button reach the listener that
 * was current when the row's view holder was created. So setOnOfferSelectedListener must be called
 * before rows are created.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantOffersItem
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.DealTagBillCalculatorBinding
import com.renlato.databinding.SelectOfferItemBinding

class RestaurantOfferAdapter : RecyclerView.Adapter<RestaurantOfferAdapter.OfferViewHolder>() {
    /**
     * The backing list is created on first access and then cleared and refilled in place, never
     * reassigned.
     */
    private val items: Lazy<ArrayList<RestaurantOffersItem>> = lazy { createItemList() }
    private var listener: OnOfferSelectedListener? = null

    private val getItems get() = items.value
    private fun createItemList(): ArrayList<RestaurantOffersItem> = arrayListOf()

    class OfferViewHolder(private val binding: SelectOfferItemBinding,
                          private val listener: OnOfferSelectedListener?) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            private fun handleClick(
                holder: OfferViewHolder, item: RestaurantOffersItem, view: View
            ) {
                // If the holder was built while no listener was set, the tap is ignored.
                holder.listener?.onOfferSelected(item)
            }
        }

        private fun bindTags(item: RestaurantOffersItem) {
            // Holders are recycled, so chips from a previously bound row are removed first;
            // without this they would accumulate.
            binding.tagsLayout.removeAllViews()
            if (item.tags != null) {
                for (title in item.tags!!) {
                    // Titles rejected by this check get no chip; for example, tags "A", "" and "B"
                    // give two chips.
                    if (!StringUtils.isNullOrEmpty(title)) {
                        val currentTagBinding =
                            DealTagBillCalculatorBinding.inflate(
                                LayoutInflater.from(binding.tagsLayout.context),
                                binding.tagsLayout, false
                            )
                        currentTagBinding.billText.text = title
                        binding.tagsLayout.addView(currentTagBinding.root)
                    }
                }
            }
        }

        fun bind(data: RestaurantOffersItem) {
            with(binding) {
                priceTv.text = data.title
                // A non-null but empty tag list leaves the layout visible with no chips.
                if (data.tags != null) {
                    binding.tagsLayout.visibility = View.VISIBLE
                    bindTags(data)
                } else {
                    binding.tagsLayout.removeAllViews()
                    binding.tagsLayout.visibility = View.GONE
                }

                // The click listener is reassigned on every bind, so a recycled row reports its
                // current item.
                titleTv.setOnClickListener {
                    handleClick(holder = this@OfferViewHolder, item = data, view = it)
                }


                // Both branches set the text and the selected state, so no state leaks from a
                // previously bound row.
                if (data.selected) {
                    titleTv.text = titleTv.context.getString(R.string.selected)
                    titleTv.isSelected = true
                } else {
                    titleTv.text = titleTv.context.getString(R.string.select)
                    titleTv.isSelected = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = SelectOfferItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OfferViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(getItems[position])
    }

    override fun getItemCount(): Int = getItems.size

    /**
     * Copies the elements into the backing list, so later changes to tempList are not seen until
     * the next call.
     */
    fun updateItems(tempList: ArrayList<RestaurantOffersItem>) {
        getItems.clear()
        getItems.addAll(tempList)
        notifyDataSetChanged()
    }

    /**
     * Holders that already exist keep the listener they were created with.
     */
    fun setOnOfferSelectedListener(mListener: OnOfferSelectedListener) {
        this.listener = mListener
    }

    interface OnOfferSelectedListener {
        fun onOfferSelected(item: RestaurantOffersItem)
    }
}
