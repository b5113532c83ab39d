/*
 * Shows inactive claimed offers as cards drawn in a muted color. Each holder fills in the image,
 * name, distinct detail lines, coupon code and expiry, and hides each view whose field is empty.
 * Entries whose isActive is true still take a list slot, but their card is set to GONE. The
 * adapter passes its context and the host fragment into every bind. Tapping a card serializes the
 * item into a Bundle and shows it in a dialog on the fragment's activity.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.ClaimedOfferFragment
import com.seltafen.zenvovio.fragment.OfferCaimedDialogFragment
import com.seltafen.zenvovio.model.ClamiedData
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ValidateOfferBottomSheetBinding

class ClaimedOfferAdapter2(

        private val context: Context,
        private val claimedOfferFragment: ClaimedOfferFragment,
        private val inActiveData: ArrayList<ClamiedData.InActive>
) :
        RecyclerView.Adapter<ClaimedOfferAdapter2.ClaimedOfferViewHolder>() {

    fun bindItem(holder: ClaimedOfferViewHolder, position: Int){
        holder.bind(inActiveData[position],context,claimedOfferFragment)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimedOfferViewHolder {
        val binding = ValidateOfferBottomSheetBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ClaimedOfferViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return inActiveData.size
    }

    override fun onBindViewHolder(holder: ClaimedOfferViewHolder, position: Int) {
        bindItem(holder,position)
    }

    class ClaimedOfferViewHolder(private val binding: ValidateOfferBottomSheetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind (itemName: ClamiedData.InActive, context: Context, claimedOfferFragment: ClaimedOfferFragment){
            itemName.run {
                // isActive must not be null, because the !! throws NullPointerException when it
                // is.
                if(!isActive!!){
                    binding.cardView.visibility = View.VISIBLE
                    // The same inactive color is applied to all four text views, so every visible
                    // field looks muted.
                    val color = ContextCompat.getColor(context, R.color.inactive_offer)
                    binding.titleText.setTextColor(color)
                    binding.subtitleText.setTextColor(color)
                    binding.secondaryButtonText.setTextColor(color)
                    binding.primaryButtonText.setTextColor(color)

                    // inactiveImage is used when it is non-empty. Otherwise image is used, and it
                    // must not be null. The placeholder is shown while loading and also when the
                    // load fails.
                    Glide.with(context)
                            .load(if (!StringUtils.isNullOrEmpty(itemName.inactiveImage)) itemName.inactiveImage else image!!)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .centerCrop()
                            .circleCrop()
                            .into(binding.iconImage)

                    // Whether the subtitle is visible depends on title, while its text is name
                    // rendered as HTML.
                    if (!StringUtils.isNullOrEmpty(title)) {
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.subtitleText.text = Html.fromHtml(itemName.name)
                    } else {
                        binding.subtitleText.visibility = View.GONE
                    }

                    // details must not be null, because the !! throws when it is. An empty list
                    // hides the details view.
                    if (itemName.details?.size!! > 0) {
                        val lines = ArrayList<String>()
                        var details = ""
                        // Join the distinct non-empty detail lines
                        for (detail in itemName.details!!) {
                            // Example: ["A", "", "A", "B"] produces "A\nB". The empty entry is
                            // skipped, and the second "A" is already in lines, so it is dropped.
                            if (!StringUtils.isNullOrEmpty(detail) && !lines.contains(detail)) {
                                lines.add(detail)
                                details = if (StringUtils.isNullOrEmpty(details))
                                    detail
                                else
                                    "${details}\n$detail"
                            }
                        }
                        binding.secondaryButtonText.visibility = View.VISIBLE
                        binding.secondaryButtonText.text = details
                    } else {
                        binding.secondaryButtonText.visibility = View.GONE
                    }


                    // The coupon, details and expiry views are set back to GONE when their field is empty.
                    if (!StringUtils.isNullOrEmpty(itemName.couponCode)) {
                        binding.titleText.visibility = View.VISIBLE
                        binding.titleText.text = itemName.couponCode
                    } else {
                        binding.titleText.visibility = View.GONE
                    }

                    if (!StringUtils.isNullOrEmpty(itemName.couponExpiry)) {
                        binding.primaryButtonText.visibility = View.VISIBLE
                        binding.primaryButtonText.text = Html.fromHtml(itemName.couponExpiry)
                    } else {
                        binding.primaryButtonText.visibility = View.GONE
                    }

                    // The listener is reset on every bind, so a recycled card opens the dialog for
                    // the item it currently shows.
                    binding.cardView.setOnClickListener {
                        showOfferDialog(itemName,claimedOfferFragment)
                    }
                }else{
                    binding.cardView.visibility = View.GONE
                }
            }
        }

        companion object{
            /**
             * The item goes into the Bundle under "claimedInActiveData", so InActive must be
             * Serializable. requireActivity throws if the fragment is not attached to an activity
             * when the card is tapped.
             */
            private fun showOfferDialog(item: ClamiedData.InActive, claimedOfferFragment: ClaimedOfferFragment) {
                val args = Bundle()
                args.putSerializable("claimedInActiveData", item)
                val dialog: DialogFragment = OfferCaimedDialogFragment.newInstance(args)
                dialog?.show(claimedOfferFragment.requireActivity().supportFragmentManager, "dialog")
            }

        }
    }
}
