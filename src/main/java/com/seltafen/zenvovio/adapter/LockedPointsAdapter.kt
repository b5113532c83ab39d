/*
 * Shows a vertical list of point-redemption cards from Locked items, each bound by a view holder
 * that reads its own row by adapter position. A locked item shows a lock icon, a button label, an
 * HTML title, a Glide-loaded image and, when present, a nested ConditionAdapter list of its
 * conditions. Tapping the card or any condition opens a CommonDialogBottomSheet carrying type 16
 * and the item, but only when the hosting fragment is an EazyPointsOffersFragment. Unlocked rows
 * hide or clear those views and drop the click handler, since holders are recycled between rows.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.EazyPointsOffersFragment
import com.seltafen.zenvovio.model.EazyPointRedemptionModel
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.AbstractCardPointItemBinding

/**
 * Cards for locked redemption offers. An unlocked item gets an empty card: no lock, label, title,
 * image or conditions, and no tap.
 */
class LockedPointsAdapter(private val items: ArrayList<EazyPointRedemptionModel.Locked>, private val context: Context, private val fragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passes the whole list; the holder looks up its own row with absoluteAdapterPosition.
     */
    fun bindItem(holder: LockedPointsViewHolder, position: Int) {
        holder.bind(context, fragment, items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockedPointsViewHolder {
        val binding = AbstractCardPointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LockedPointsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as LockedPointsViewHolder, position)
    }


    inner class LockedPointsViewHolder(private val binding: AbstractCardPointItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, fragment: Fragment, items: ArrayList<EazyPointRedemptionModel.Locked>) {
            // A null locked flag throws here; true takes the locked layout and false the empty
            // one.
            val click = items[absoluteAdapterPosition].locked!!
            if (click) {
                binding.imageView2.visibility = View.VISIBLE
                binding.textView1.visibility = View.VISIBLE
                binding.textView1.text = items[absoluteAdapterPosition].buttonLabel

                // An empty name blanks the title so a recycled card does not keep the previous
                // row's title.
                if (!StringUtils.isEmpty(items[absoluteAdapterPosition].name)) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = Html.fromHtml(items[absoluteAdapterPosition].name)
                } else {
                    binding.titleText.text = ""
                }
                // dontAnimate stops a crossfade when a recycled card switches images.
                Glide.with(context)
                    .load(items[absoluteAdapterPosition].image)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .into(binding.imageView1)

                // Each bind sets a fresh ConditionAdapter and layout manager, so the nested list
                // always matches this row's conditions.
                if (items[absoluteAdapterPosition].conditions.size > 0) {
                    binding.recyclerView.visibility = View.VISIBLE
                    val adapter = ConditionAdapter(context, items[absoluteAdapterPosition].conditions)
                    binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    binding.recyclerView.adapter = adapter
                    adapter.setListener(object : ConditionAdapter.OnConditionClickListener {
                        override fun onClick() {
                            // With any other hosting fragment, a condition tap opens nothing.
                            if (fragment is EazyPointsOffersFragment) {
                                val bundle = Bundle()
                                bundle.putInt("type", 16)
                                // The item is read when the tap happens, not at bind time.
                                bundle.putSerializable("eazy_data_lock", items[absoluteAdapterPosition])
                                CommonDialogBottomSheet.newInstance(bundle).show(fragment.requireActivity().supportFragmentManager, null)
                            }
                        }
                    })
                } else {
                    binding.recyclerView.visibility = View.GONE
                }

                // A card tap opens the same sheet as a condition tap.
                binding.cardView.setOnClickListener {
                    if (fragment is EazyPointsOffersFragment) {
                        val bundle = Bundle()
                        bundle.putInt(
                            "type",
                            16
                        )
                        bundle.putSerializable("eazy_data_lock", items[absoluteAdapterPosition])
                        CommonDialogBottomSheet.newInstance(bundle).show(fragment.requireActivity().supportFragmentManager, null)
                    }
                }
            } else {
                binding.imageView2.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                binding.titleText.text = ""
                // Clearing cancels any pending load for this view and drops the image left by an
                // earlier locked row.
                Glide.with(context).clear(binding.imageView1)
                binding.recyclerView.visibility = View.GONE
                // Removing the listener stops a recycled card from opening the sheet for an
                // unlocked item.
                binding.cardView.setOnClickListener(null)
            }
        }
    }


}
