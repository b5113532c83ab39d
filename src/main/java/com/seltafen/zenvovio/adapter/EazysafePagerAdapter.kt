/*
 * Builds each pager page from AddressAdapter's row holder, with HTML-parsed text over sub text,
 * and adds it to the container. The page view itself is the key object. isViewFromObject compares
 * it by identity, and destroyItem removes it.
 */
package com.seltafen.zenvovio.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.seltafen.zenvovio.model.RestaurantData

/**
 * The restaurant's safety notes, a page each (text over sub text); a tap on a page goes to the
 * click listener.
 */
class EazysafePagerAdapter(private val pages: List<RestaurantData.DealDiscount>) : PagerAdapter() {

    private var clickListener: View.OnClickListener? = null

    fun setOnItemClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = AddressAdapter.AddressHolder(container)
        holder.bind(Html.fromHtml(pages[position].text ?: ""), Html.fromHtml(pages[position].sub_text ?: ""), null)
        // Each page takes the listener held when it is created. A listener set later reaches only
        // pages created after that.
        holder.itemView.setOnClickListener(clickListener)
        container.addView(holder.itemView)
        return holder.itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
