/*
 * Lists ways to earn points. Each row shows a logo, source, points and details, with the text
 * fields rendered as HTML and any empty field hidden. A row can also show an underlined know-more
 * link and an action button. Each holder receives the whole list and picks its row by
 * bindingAdapterPosition. The click handlers look the row up again at its position when tapped. A
 * link of type "deeplink" goes to DeeplinkHandler, and any other type shows the link as a message.
 * Both paths need the context to be a BaseActivity, otherwise a click does nothing.
 */
package com.seltafen.zenvovio.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.HowToEarnData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.EazyPointHowRedeemItemsBinding

class HowToEarnAdapter(private val items:List<HowToEarnData>,private val context: Context): RecyclerView.Adapter<HowToEarnAdapter.HowToEarnViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToEarnViewHolder {
       val binding = EazyPointHowRedeemItemsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return HowToEarnViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HowToEarnViewHolder, position: Int) {
        // The whole list is passed in, and the holder finds its own row from its adapter position.
        holder.bind(items,context)
    }

    class HowToEarnViewHolder(private val binding: EazyPointHowRedeemItemsBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: List<HowToEarnData>,context: Context){

            // When the list is empty, nothing is bound and only an info log is written.
            if(item.isNotEmpty()){
                item[bindingAdapterPosition].run {
                    // The logo is hidden when sourceLogo is null or an empty string. Otherwise it
                    // is loaded with a placeholder and cropped to a circle.
                    if(sourceLogo!=null&&sourceLogo!=""){
                        binding.sourceLogoImage.visibility=View.VISIBLE
                        Glide.with(context).load(sourceLogo).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().circleCrop().into(binding.sourceLogoImage)
                    }else{
                        binding.sourceLogoImage.visibility=View.GONE
                    }

                    if(!StringUtils.isNullOrEmpty(source)){
                        binding.sourceText.visibility=View.VISIBLE
                        binding.sourceText.text= Html.fromHtml(source)
                    }else{
                        binding.sourceText.visibility=View.GONE
                    }

                    if(!StringUtils.isNullOrEmpty(eazypoints)){
                        binding.pointsText.visibility=View.VISIBLE
                        binding.pointsText.text= Html.fromHtml(eazypoints)
                    }else{
                        binding.pointsText.visibility=View.GONE
                    }

                    if(!StringUtils.isNullOrEmpty(details)){
                        binding.detailsText.visibility=View.VISIBLE
                        binding.detailsText.text= Html.fromHtml(details)
                    }else{
                        binding.detailsText.visibility=View.GONE
                    }

                    // The link is shown only when it is non-empty and its text and type are both
                    // non-null. "&gt;" puts a ">" after the text once it is rendered as HTML.
                    if (knowMoreLink != null && !StringUtils.isNullOrEmpty(knowMoreLink?.link) && knowMoreLink?.text != null && knowMoreLink?.type != null) {
                        binding.knowMoreText.visibility = View.VISIBLE
                        binding.knowMoreText.text= Html.fromHtml(knowMoreLink?.text+"&gt;");
                        // Assigning the flags replaces all of the view's other paint flags with
                        // the underline flag alone.
                        binding.knowMoreText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        // The click passes the list and holder instead of the bound item, so the
                        // handler reads whichever row the holder shows when it is tapped.
                        binding.knowMoreText.setOnClickListener {
                            onKnowMoreClick(item,this@HowToEarnViewHolder,context)
                        }
                    }else{
                        binding.knowMoreText.visibility = View.GONE
                    }

                    if(action!=null&& !StringUtils.isNullOrEmpty(action?.link) && action?.text!=null && action?.type!=null){
                        binding.actionText.visibility=View.VISIBLE
                        // The action label is set as plain text, while the other fields in this
                        // row are rendered as HTML.
                        binding.actionText.text=action?.text
                        binding.actionText.setOnClickListener {
                            onActionClick(item,this@HowToEarnViewHolder,context)
                        }
                    }else{
                        binding.actionText.visibility=View.GONE
                    }
                }
            }else{
                AppLog.logInfo(HowToEarnViewHolder::class.java.simpleName, "No Data")
            }
        }
        companion object {
            private fun onActionClick(list: List<HowToEarnData>, holder: HowToEarnViewHolder,context: Context) {
                // NO_POSITION means the holder no longer matches a row, for example after the row
                // was removed. Returning here avoids indexing the list with -1.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // The type is compared ignoring case. The link is parsed into a Uri and handled
                // with an empty Bundle of extras.
                if ("deeplink".equals(list[holder.bindingAdapterPosition].action?.type, ignoreCase = true) && context is BaseActivity) {
                    val deeplinkHandler = DeeplinkHandler(
                            context as Activity
                    )
                    deeplinkHandler.handleDeeplink(Uri.parse(list[holder.bindingAdapterPosition].action?.link), Bundle())
                } else if (context is BaseActivity) {
                    (context as BaseActivity).showMessage(list[holder.bindingAdapterPosition].action?.link)
                }
            }

            private fun onKnowMoreClick(list: List<HowToEarnData>, holder: HowToEarnViewHolder,context: Context) {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // The !! below depends on bind having shown this link only when its link was
                // non-empty.
                if ("deeplink".equals(list[holder.bindingAdapterPosition].knowMoreLink?.type, ignoreCase = true)) {
                    if (context is BaseActivity) {
                        val deeplinkHandler = DeeplinkHandler(
                                context as Activity
                        )
                        deeplinkHandler.handleDeeplink(Uri.parse(list[holder.bindingAdapterPosition].knowMoreLink?.link!!), Bundle())
                    }
                } else if (context is BaseActivity) {
                    (context as BaseActivity).showMessage(list[holder.bindingAdapterPosition].knowMoreLink?.link)
                }
            }
        }

    }
}
