/*
 * Shows selectable restaurant offers, each card with a title, optional tag chips and a select
 * button whose label and selected state follow the item's selected flag. replaceOffers swaps the
 * whole list and redraws it. Button taps go to the OfferSelectListener that was set when the
 * holder was created; the adapter itself never changes an item's selected flag.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantOffersItem
import com.seltafen.zenvovio.util.TextUtils
import com.renlato.R
import com.renlato.databinding.RestaurantOfferItemBinding
import com.renlato.databinding.TagItemBinding

class RestaurantOfferAdapter : RecyclerView.Adapter<RestaurantOfferAdapter.OfferViewHolder>() {

    private val restaurantOfferList by lazy { ArrayList<RestaurantOffersItem>() }
    /**
     * Read only when a holder is created, so set it before the list first lays out; holders built
     * earlier keep the value they were given.
     */
    private var listener:OfferSelectListener? = null

    private fun getOffers() = restaurantOfferList

    interface OfferSelectListener {
        fun onOfferSelected(item: RestaurantOffersItem)
    }

    fun setOnOfferSelectListener(mListener: OfferSelectListener)
    {
        listener = mListener
    }

    override fun getItemCount(): Int {
        return getOffers().size
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
       holder.bind(getOffers()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {

       val binding = RestaurantOfferItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)

         return OfferViewHolder(binding,listener)
    }


    /**
     * Copies the entries into the adapter's own list, so adding or removing items in tempList
     * afterwards does not change the adapter, then redraws every row.
     */
    fun replaceOffers(tempList: ArrayList<RestaurantOffersItem>) {
        getOffers().clear()
        getOffers().addAll(tempList)
        notifyDataSetChanged()
    }

    /**
     * Keeps the listener passed at creation rather than reading the adapter's field on each tap.
     */
    class OfferViewHolder(private val binding:RestaurantOfferItemBinding, private val listener: OfferSelectListener?):RecyclerView.ViewHolder(binding.root)
    {
        fun bind(data: RestaurantOffersItem) {

            binding.title.text = data?.title


            // A null tags list hides the container; a non-null list shows it even if every tag is
            // empty and no chip is added.
            if(data?.tags!=null) {
                binding.tagsContainer.visibility = View.VISIBLE
                bindTags(data)
            } else {
                binding.tagsContainer.visibility = View.GONE
            }


            binding.selectButton.setOnClickListener {
                listener?.onOfferSelected(data)
            }

            // Text and isSelected are set on every bind so a recycled button matches this item's
            // flag.
            if(data.selected) {
                binding.selectButton.setText(binding.selectButton.context.getString(R.string.selected))
                binding.selectButton.isSelected = true

            }else {
                binding.selectButton.setText(binding.selectButton.context.getString(R.string.select))
                binding.selectButton.isSelected = false

            }

        }

        private fun bindTags(item: RestaurantOffersItem) {
            // Cleared first so a recycled card keeps no tags from its previous item; null or empty
            // strings get no chip.
            binding.tagsContainer.removeAllViews()
            item.tags?.forEach {
                if(!TextUtils.isNullOrEmpty(it)){
                    val tagBinding =
                        TagItemBinding.inflate(
                            LayoutInflater.from(binding.tagsContainer.context),
                            binding.tagsContainer, false
                        )
                    tagBinding.tagText?.text = it
                    binding.tagsContainer.addView(tagBinding.root)
                }
            }
        }

    }


}
