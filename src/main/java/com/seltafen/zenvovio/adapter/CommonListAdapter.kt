/*
 * A RecyclerView adapter that shows a list of strings, one ListLayoutBinding row each. A single
 * ViewType, fixed by the chosen constructor, decides in bindItem which views a row shows, whether
 * the text is parsed as HTML, and how the bullet is drawn: an HTML bullet character, a drawable,
 * or an image loaded by Glide. The optional colour, size and image fields read 0 or null as "not
 * set". setItems replaces the contents, and every row of one adapter takes the same bindItem
 * branch.
 */
package com.seltafen.zenvovio.adapter

import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.dpToPx
import com.seltafen.zenvovio.util.spToPx
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ListLayoutBinding

class CommonListAdapter : RecyclerView.Adapter<CommonListAdapter.ItemViewHolder> {

    private var viewType: ViewType = ViewType.WITH_BULLET
    private var items: ArrayList<String>? = null
    /**
     * A colour resource id, or 0 for the layout's own colour. It applies only in the WITH_BULLET,
     * WITH_BULLET_COLOR and WITH_BULLET_LINE_SPACING branches.
     */
    private var textColorRes = 0
    /**
     * WITH_BULLET_COLOR uses this for the bullet, while COLORED_TEXT_WHITE_BULLET uses it for the
     * item text.
     */
    private var bulletColorRes = 0
    /**
     * A size in sp, turned into px when binding; 0 keeps the layout size. Only WITH_BULLET reads
     * it.
     */
    private var textSize = 0f
    /**
     * A drawable id; when it is non-zero, WITH_IMAGE_BULLET and PAYEAZY_TNC show the card
     * container instead of the text bullet.
     */
    private var imageRes = 0
    /**
     * Checked only when imageRes is 0; a null or empty value falls back to the text bullet.
     */
    private var imageUrl: String? = null

    enum class ViewType {
        WITH_BULLET,
        WITH_BULLET_COLOR,
        WITH_IMAGE_BULLET,
        BOOKING_DETAIL_INSIDER,
        LARGE_TEXT_NO_BULLET,
        PLAIN_TEXT,
        PAYEAZY_TNC,
        WITH_BULLET_LINE_SPACING,
        COLORED_TEXT_WHITE_BULLET}


    constructor(items: ArrayList<String>?, viewType: ViewType) {
        this.items = items
        this.viewType = viewType
    }

    /**
     * The viewType is fixed to WITH_BULLET, with only a text colour.
     */
    constructor(items: ArrayList<String>?, textColorRes: Int) {
        this.items = items
        this.viewType = ViewType.WITH_BULLET
        this.textColorRes = textColorRes
    }

    constructor(items: ArrayList<String>?, viewType: ViewType, bulletColorRes: Int) {
        this.items = items
        this.viewType = viewType
        this.bulletColorRes = bulletColorRes
    }

    /**
     * Told apart from the bulletColorRes constructor by argument order: (items, R.drawable.x,
     * ViewType.WITH_IMAGE_BULLET) lands here, while (items, type, R.color.x) goes to the one
     * above.
     */
    constructor(items: ArrayList<String>?, @DrawableRes imageRes: Int, viewType: ViewType) {
        this.items = items
        this.viewType = viewType
        this.imageRes = imageRes
    }




    /**
     * The incoming list is copied before clear(), so passing the adapter's own list does not leave
     * it empty. A null list results in an empty adapter.
     */
    fun setItems(list: List<String>?) {
        if (items == null) items = java.util.ArrayList()
        val newItems = list?.let { java.util.ArrayList(it) }
        items!!.clear()
        if (newItems != null) items!!.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * These setters do not notify the adapter, so only rows bound afterwards pick up the new
     * value.
     */
    fun setTextColorRes(@ColorRes textColorRes: Int) {
        this.textColorRes = textColorRes
    }


    fun setTextSize(size: Float) {
        this.textSize = size
    }

    inner class ItemViewHolder(val binding: ListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list counts as empty.
         */
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    open fun bindItem(holder: ItemViewHolder, position: Int) {
        // viewType is set only by the constructors, so each row passes through the same branch.
        // That keeps visibility changes consistent when views are recycled.
        when(viewType) {

            ViewType.WITH_BULLET -> {

                if (textColorRes != 0) {
                    holder.binding.actionText.setTextColor(
                        holder.binding.root.context.resources.getColor(textColorRes)
                    )
                }

                // setTextSize is given px so that the sp-to-px conversion done here is not scaled
                // a second time.
                if (textSize > 0f) {
                    holder.binding.actionText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        textSize.spToPx(holder.binding.extraText.context)
                    )
                }

                // Items are parsed as HTML, so tags such as <b> are rendered, and literal '<' or
                // '&' must be escaped.
                holder.binding.actionText.text = Html.fromHtml(items!![position])
                // &#8226; is the bullet character, followed by two spaces before the text.
                holder.binding.detailText.text = Html.fromHtml("<b>&#8226;</b>  ")
            }


            ViewType.BOOKING_DETAIL_INSIDER -> {

                holder.binding.labelText.visibility = View.VISIBLE
                // In this branch the text goes into labelText with a gray bullet, and the other
                // text views and the card are hidden.
                holder.binding.labelText.text = Html.fromHtml(items!![position])
                holder.binding.detailText.text = Html.fromHtml("<b>&#8226;</b>  ")
                holder.binding.detailText.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.gray_shade_10
                    )
                )

                holder.binding.actionText.visibility = View.GONE
                holder.binding.extraText.visibility = View.GONE
                holder.binding.cardContainer.visibility = View.GONE
            }

            ViewType.WITH_BULLET_COLOR -> {

                if (textColorRes != 0) {
                    holder.binding.actionText.setTextColor(
                        holder.binding.root.context.resources.getColor(
                            textColorRes
                        )
                    )
                }

                holder.binding.actionText.text = Html.fromHtml(items!![position])
                holder.binding.detailText.text = Html.fromHtml("<b>&#8226;</b>  ")

                // Only the bullet takes bulletColorRes here; the item text uses textColorRes.
                if (bulletColorRes != 0) {
                    holder.binding.detailText.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                        bulletColorRes
                        )
                    )
                }
            }


                ViewType.COLORED_TEXT_WHITE_BULLET -> {
                    // Here bulletColorRes colours the item text, while the bullet is fixed to
                    // white by the font tag below.
                    if (bulletColorRes != 0) {
                        holder.binding.actionText.setTextColor(
                            holder.binding.root.context.resources.getColor(bulletColorRes)
                        )
                    }

                    holder.binding.actionText.text = Html.fromHtml(items!![position])
                    holder.binding.detailText.text = Html.fromHtml("<font color='#ffffff'><b>•</b></font> ")
                }

                ViewType.WITH_BULLET_LINE_SPACING -> {

                    if (textColorRes != 0) {
                        holder.binding.actionText.setTextColor(holder.binding.root.context.resources.getColor(textColorRes))
                    }

                    holder.binding.actionText.text = android.text.Html.fromHtml(items!![position])
                    // Adds 8 dp of extra space between lines, with the spacing multiplier kept at
                    // 1.
                    val  extraSpacing = 8.0f.dpToPx(holder.binding.root.context)
                    holder.binding.actionText.setLineSpacing(extraSpacing.toFloat(), 1f)
                    holder.binding.detailText.text = android.text.Html.fromHtml("<b>&#8226;</b>  ")
                }                    

                ViewType.LARGE_TEXT_NO_BULLET -> {
                    // Only valueText shows the item, and the bullet is hidden too.
                    holder.binding.valueText.visibility = View.VISIBLE
                    holder.binding.valueText.text = Html.fromHtml(items!![position])

                    holder.binding.actionText.visibility = View.GONE
                    holder.binding.extraText.visibility = View.GONE
                    holder.binding.cardContainer.visibility = View.GONE
                    holder.binding.detailText.visibility = View.GONE
                }

                ViewType.PLAIN_TEXT -> {

                    holder.binding.leadingIcon.visibility = View.GONE
                    // Set as plain text with no HTML parsing, at 12 sp, with the leading icon
                    // hidden.
                    holder.binding.detailText.text = items!![position]
                    holder.binding.detailText.textSize = 12f
                    holder.binding.detailText.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.gray_shade_7
                        )
                    )
                    holder.binding.extraText.visibility = View.GONE
                    holder.binding.actionText.visibility = View.GONE
                }

                ViewType.WITH_IMAGE_BULLET -> {

                    holder.binding.actionText.visibility = View.GONE
                    holder.binding.extraText.visibility = View.VISIBLE
                    holder.binding.extraText.text = items!![position]

                    // There are three cases: a drawable id shows that image, no URL shows the text
                    // bullet, and a URL loads the image through Glide.
                    if (imageRes != 0) {
                        holder.binding.cardContainer.visibility = View.VISIBLE
                        holder.binding.detailText.visibility = View.GONE

                        holder.binding.extraText.textSize = 12f
                        // The icon is 3% of the display width, so 1080 px gives 32 px after
                        // truncation.
                        val width: Int = (AppUtils.getDisplayMetrics().widthPixels * 0.03f).toInt()
                        holder.binding.leadingIcon.layoutParams.width = width
                        holder.binding.leadingIcon.setImageResource(imageRes)
                        holder.binding.extraText.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.gray_shade_7
                            )
                        )
                        holder.binding.extraText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.MEDIUM))
                    } else {
                        if (TextUtils.isEmpty(imageUrl)) {

                            holder.binding.detailText.text = Html.fromHtml("<b>&#8226;</b>  ")
                            holder.binding.detailText.visibility = View.VISIBLE
                            holder.binding.cardContainer.visibility = View.GONE
                        } else {

                            holder.binding.cardContainer.visibility = View.VISIBLE
                            holder.binding.detailText.visibility = View.GONE
                            val width: Int =
                                (AppUtils.getDisplayMetrics().widthPixels * 0.03f).toInt()
                            holder.binding.leadingIcon.layoutParams.width = width
                            // The placeholder drawable shows while loading and again if the load
                            // fails.
                            Glide.with(holder.binding.root.context)
                                .load(imageUrl)
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .into(holder.binding.leadingIcon)
                        }
                    }

                }

                ViewType.PAYEAZY_TNC -> {
                    holder.binding.actionText.visibility = View.GONE
                    holder.binding.extraText.visibility = View.VISIBLE
                    holder.binding.extraText.text = items!![position]
                    holder.binding.extraText.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.gray_shade_7
                        )
                    )
                    holder.binding.extraText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.MEDIUM))
                    // The base size is 14 sp, reduced to 12 sp when imageRes is set.
                    holder.binding.extraText.textSize = 14f

                    if (imageRes != 0) {
                        holder.binding.cardContainer.visibility = View.VISIBLE
                        holder.binding.detailText.visibility = View.GONE
                        holder.binding.extraText.textSize = 12f
                        // The leading icon is hidden even though its width and image are set, so
                        // the card container shows without an icon.
                        holder.binding.leadingIcon.visibility = View.GONE
                        val width: Int = (AppUtils.getDisplayMetrics().widthPixels * 0.03f).toInt()
                        holder.binding.leadingIcon.layoutParams.width = width
                        holder.binding.leadingIcon.setImageResource(imageRes)
                        holder.binding.extraText.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.gray_shade_7
                            )
                        )
                        holder.binding.extraText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.MEDIUM))
                    } else {
                        if (TextUtils.isEmpty(imageUrl)) {

                            holder.binding.detailText.text = Html.fromHtml("<b>&#8226;</b>  ")
                            holder.binding.detailText.visibility = View.VISIBLE
                            holder.binding.cardContainer.visibility = View.GONE
                        } else {

                            // With a URL the container shows but no image is loaded, and the icon
                            // stays hidden.
                            holder.binding.cardContainer.visibility = View.VISIBLE
                            holder.binding.detailText.visibility = View.GONE
                            holder.binding.leadingIcon.visibility = View.GONE
                        }
                    }
                }


            }
    }

    /**
     * Each row inflates the same layout, unattached until RecyclerView adds it; the styling for
     * each type is applied in bindItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ListLayoutBinding =
            ListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)

    }
}
