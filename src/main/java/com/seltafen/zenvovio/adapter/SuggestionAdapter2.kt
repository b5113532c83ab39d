/*
 * Lists search suggestions in two row styles. Recent entries appear as compact wrap-content cards
 * with a clock icon; other suggestions appear as full-width rows with an image, a title that may
 * carry HTML markup and an optional location line. Rows come from the list set through setItems;
 * until that is called, the count is 0. Clicks are reported by position through
 * OnSuggestionClickListener. The darkMode flag is fixed at construction and switches both row
 * styles to dark colours.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SearchLocationItemBinding

class SuggestionAdapter2(private var suggestionList: List<NewSuggestion>?, private val darkMode: Boolean) :
    RecyclerViewAdapter<RecyclerView.ViewHolder>() {

    private var items: List<NewSuggestion>? = null
    private var clickListener: OnSuggestionClickListener? = null

    val isDarkMode: Boolean
        get() = darkMode

    override fun getDataCount(): Int {
        return items?.size ?: 0
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast makes this call resolve to the SuggestionViewHolder overload below, not to
            // this method again. The cast holds because createItemViewHolder only builds that
            // holder type.
            bindItem(holder as SuggestionViewHolder, position)
    }

    override fun createItemViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): SuggestionViewHolder {
            // parent is nullable in the overridden signature, so it is asserted non-null here.
            return SuggestionViewHolder(SearchLocationItemBinding.inflate(LayoutInflater.from(parent!!.context), parent,false))
    }

    fun getItem(position: Int): NewSuggestion? {
        // Returns null when the list is null or empty, or when the position is at or past the end.
        if (items != null && items!!.isNotEmpty() && position < items!!.size) {
            return items!![position]
        }
        return null
    }


    fun bindItem(holder: SuggestionViewHolder, position: Int) {
        // Hidden first because only bindLocation shows it again, and only for a non-empty
        // location. Without this, a recycled holder would keep the old distance.
        holder.binding.distanceTv.visibility = View.GONE
        val suggestion = items!![position]
        if (items!![position].isRecent) {
            holder.bindRecent(suggestion)
        } else {
            holder.bindLocation(suggestion)
        }
        holder.binding.contentLayout.setOnClickListener {
            if (clickListener != null) {
                // The position is captured at bind time and is reported together with the row's
                // itemView.
                clickListener!!.onItemClick(holder.itemView, position)
            }
        }

    }

    fun setItems(data: List<NewSuggestion>?) {
        this.items = data
    }


    fun setClickListener(clickListener: OnSuggestionClickListener?) {
        this.clickListener = clickListener
    }

    interface OnSuggestionClickListener {
        fun onItemClick(view: View, position: Int)
    }


    inner class SuggestionViewHolder(val binding: SearchLocationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindRecent(suggestion: NewSuggestion) {

            // Wrap-content width makes a recent entry a compact card instead of a full-width row.
            binding.contentLayout.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.rootLayout.visibility = View.GONE
            binding.cardView.visibility = View.VISIBLE
            binding.titleTv.text=suggestion.name
            binding.titleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wall_clock,0,0,0)
            if(isDarkMode){
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(binding.contentLayout.context,R.color.gray_shade_111111))
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.cardView.context,R.color.gray_shade_222222))
                // mutate gives this view its own copy of the drawable, so the tint does not spread
                // to other users of the same icon.
                binding.titleTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.titleTv.context,R.drawable.ic_wall_clock)?.mutate()?.apply { setTint(ContextCompat.getColor(binding.titleTv.context,R.color.gray_shade_3)) },null,null,null)
                binding.titleTv.setTextColor(ContextCompat.getColor(binding.titleTv.context,R.color.white))
            }
        }

        fun bindLocation(suggestion: NewSuggestion){

            binding.contentLayout.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.rootLayout.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE


            // The match ignores case, so "City" also counts. For a city, the HTML is turned into
            // plain text after "All of ", and the styling is lost. Other types keep the styled
            // text. Example: "<b>Par</b>is" becomes "All of Paris" for a city, and "Paris" with
            // "Par" in bold otherwise.
            if(suggestion.loc_type.equals("city",true)){
                binding.subtitleTv.text="All of "+ HtmlCompat.fromHtml(if (StringUtils.isNotEmpty(suggestion.highlight_text)) suggestion.highlight_text else suggestion.name, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }else{
                binding.subtitleTv.text=HtmlCompat.fromHtml(if (StringUtils.isNotEmpty(suggestion.highlight_text)) suggestion.highlight_text else suggestion.name,HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            if (!StringUtils.isEmpty(suggestion.location)) {
                // Trimming removes every character up to and including the space, so control
                // characters go as well.
                binding.distanceTv.text = suggestion.location.trim { it <= ' ' }
                binding.distanceTv.visibility = View.VISIBLE
            }

            // The image is a square 17% of the screen width: 1080 px gives 183 px.
            val width = (AppUtils.getDisplayMetrics().widthPixels * 0.17).toInt()
            binding.imageView.layoutParams.width = width
            binding.imageView.layoutParams.height = width

            Glide.with(binding.imageView.context)
                .load(suggestion.image)
                .placeholder(R.drawable.ic_default_location)
                .error(R.drawable.ic_default_location)
                .into(binding.imageView)

            // In dark mode the background, the title and the distance colours are switched.
            if(isDarkMode){
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(binding.contentLayout.context,R.color.gray_shade_111111))
                ContextCompat.getDrawable(binding.titleTv.context,R.drawable.icons_gray_location)?.mutate()?.setTint(ContextCompat.getColor(binding.titleTv.context,R.color.gray_shade_3))
                binding.subtitleTv.setTextColor(ContextCompat.getColor(binding.titleTv.context,R.color.white))
                binding.distanceTv.setTextColor(ContextCompat.getColor(binding.titleTv.context,R.color.gray_shade_3))
            }



        }

    }

}
