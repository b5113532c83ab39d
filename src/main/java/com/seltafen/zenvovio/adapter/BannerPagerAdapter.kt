/*
 * Supplies a ViewPager with one inflated page per banner, loading each image with Glide and wiring
 * a tap only when the banner's action has both a type and a link. A tap with type "deeplink", in
 * any letter case, hands the parsed link to DeeplinkHandler; any other type shows the link text as
 * a message. Both paths act only when the context is a BaseActivity. Each page's root view is its
 * own key, so isViewFromObject compares by identity and destroyItem removes that view.
 * setPrimaryItem tells the CustomPager container about the current page only when the position
 * changes.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.HeaderInfoModel
import com.seltafen.zenvovio.util.isEmptyValue
import com.seltafen.zenvovio.view.CustomPager
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.EazyPointsBannerItemsBinding

class BannerPagerAdapter(private val context: Context?, private val banners: ArrayList<HeaderInfoModel.Banner>) : PagerAdapter() {
    /**
     * Starts at -1, which no page has, so the first setPrimaryItem call always reaches the
     * container.
     */
    private var primaryPosition: Int = -1

    private fun onBannerClick(position: Int, view: View) {
        if ("deeplink".equals(banners[position].action?.type, ignoreCase = true) && context is BaseActivity) {
            DeeplinkHandler(context).handleDeeplink(Uri.parse(banners[position].action?.link), Bundle())
        } else if (context is BaseActivity) {
            context.showMessage(banners[position].action?.link)
        }
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The context must be non-null by the time a page is created; the !! throws otherwise.
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val imageView = EazyPointsBannerItemsBinding.inflate(inflater, container, false)
        if (banners.size > 0 && !banners[position].url.isEmptyValue()) {
            imageView.bannerCard.visibility = View.VISIBLE
            Glide.with(imageView.root.context).load(banners[position].url!!).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop().dontAnimate().into(imageView.bannerImage)

            if (banners[position].action?.type.isEmptyValue().not() && banners[position].action?.link.isEmptyValue().not()) {
                imageView.bannerCard.setOnClickListener {
                    onBannerClick(position, it)
                }
            }
        }
        container.addView(imageView.root)
        return imageView.root
    }

    override fun destroyItem(parent: ViewGroup, position: Int, obj: Any) {
        parent.removeView(obj as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)

        // setPrimaryItem runs on every layout pass, so this check limits setHeaderView to one call
        // per page change. The cast requires the container to be a CustomPager.
        if (position != primaryPosition) {
            val currentView = obj as View
            primaryPosition = position
            (container as CustomPager).setHeaderView(currentView)
        }
    }
}
