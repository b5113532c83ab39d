/*
 * Binds a list of point-redemption offers as cards, each showing a button label, an HTML title, an
 * image and an optional nested list of conditions. Each holder reads its entry from the shared
 * list through bindingAdapterPosition rather than the position passed to onBindViewHolder. Tapping
 * a card or a condition opens a CommonDialogBottomSheet of type 16 carrying that entry, but only
 * when the host fragment is an EazyPointsOffersFragment. An action in the card's sheet then calls
 * the reload listener so the owner can refresh.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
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
 * context, fragment and listener are passed through to every bind call; items is the list each
 * holder indexes into.
 */
class RestaurantPointsAdapter (private var items : ArrayList<EazyPointRedemptionModel.Unlocked>, private var context: Context, private var fragment: Fragment,
                               private var listener: PointRedemptionAdapter.OnReloadListener) : RecyclerView.Adapter<RestaurantPointsAdapter.UnlockedViewHolder>(){
    inner class UnlockedViewHolder(private val binding: AbstractCardPointItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Indexes the shared list by this holder's bindingAdapterPosition on every access rather
         * than by a position parameter.
         */
        fun bind(context: Context, fragment: Fragment, model : ArrayList<EazyPointRedemptionModel.Unlocked>, listener: PointRedemptionAdapter.OnReloadListener){
            // The !! throws if locked is null. A locked item gets an empty card: no label, title,
            // image or conditions, and no tap.
            if (!model[bindingAdapterPosition].locked!!) {
                binding.imageView2.visibility = View.GONE
                binding.textView1.visibility = View.VISIBLE
                binding.textView1.text = model[bindingAdapterPosition].buttonLabel
                // An empty name hides the title.
                if(!StringUtils.isEmpty(model[bindingAdapterPosition].name))
                {
                    binding.titleText.visibility = View.VISIBLE
                    // Titles are parsed as HTML in legacy mode, so tags such as bold markup render
                    // as styling.
                    binding.titleText.text = model[bindingAdapterPosition].name?.let {
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)}
                }
                else
                {
                    binding.titleText.visibility = View.GONE
                }
                // The placeholder shows while loading and also replaces a failed or missing image.
                Glide.with(context)
                        .load(model[bindingAdapterPosition].image)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .centerCrop()
                        .dontAnimate().into(binding.imageView1)

                if(model[bindingAdapterPosition].conditions.size>0)
                {
                    binding.recyclerView.visibility = View.VISIBLE
                    // A new ConditionAdapter is created on each bind, so condition rows always
                    // reflect the current entry.
                    val conditionAdapter = ConditionAdapter(context,model[bindingAdapterPosition].conditions)
                    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = conditionAdapter
                    conditionAdapter.setListener(object : ConditionAdapter.OnConditionClickListener
                    {
                        // Opens the same type-16 sheet as a card tap but registers no action
                        // listener, so acting from here never triggers onReload.
                        override fun onClick() {
                            if(fragment is EazyPointsOffersFragment)
                            {
                                val args = Bundle()
                                args.putInt("type", 16)
                                args.putSerializable(
                                    "eazy_data_unlock",
                                    model[bindingAdapterPosition]
                                )
                                CommonDialogBottomSheet.newInstance(args)
                                    .show(fragment.requireActivity().supportFragmentManager, null)

                            }
                        }

                    })
                }
                else
                {
                    binding.recyclerView.visibility = View.GONE
                }

                // The holder itself is passed so its position is read again when the tap happens,
                // not captured at bind time.
                binding.cardView.setOnClickListener {
                    showUnlockDialog(fragment,model,this, listener, it)
                }
            } else {
                binding.imageView2.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                binding.titleText.text = ""
                // Cancels any pending load for this recycled image view so an earlier entry's
                // image does not appear.
                Glide.with(context).clear(binding.imageView1)
                binding.recyclerView.visibility = View.GONE
                binding.cardView.setOnClickListener(null)
            }

        }
        private fun showUnlockDialog(fragment: Fragment, list: ArrayList<EazyPointRedemptionModel.Unlocked>, holder: UnlockedViewHolder, listener: PointRedemptionAdapter.OnReloadListener, view : View) {
            // NO_POSITION means the holder was removed or its data changed since layout, so
            // nothing opens.
            if (fragment is EazyPointsOffersFragment && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val args = Bundle()
                args.putInt("type", 16)
                args.putSerializable(
                    "eazy_data_unlock",
                    list[holder.bindingAdapterPosition]
                )
                val bottomSheet = CommonDialogBottomSheet.newInstance(args)
                bottomSheet.show(fragment.requireActivity().supportFragmentManager, null)
                bottomSheet.setActionListener(object : CommonDialogBottomSheet.ActionListener {
                    override fun onAction() {
                        // Lets the owner reload the offers after the user acts in the sheet.
                        listener.onReload()
                    }
                })
            }

        }


    }
    /**
     * position is unused; the holder looks up its own position inside bind.
     */
    fun bindItem(holder: UnlockedViewHolder, position: Int) {
        holder.bind(context,fragment, items, listener)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockedViewHolder {
        return UnlockedViewHolder(AbstractCardPointItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: UnlockedViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
