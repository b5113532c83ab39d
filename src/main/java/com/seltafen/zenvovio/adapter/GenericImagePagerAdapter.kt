/*
 * Pages a list of gallery images, or of bills when no image list is given, into a ViewPager, one
 * full-screen page per position with a zoomable image, a top bar of buttons and a caption and
 * counter area. instantiateItem inflates a page and bindViews points the shared view fields at
 * that page's widgets. The rest of instantiateItem fills those widgets and wires their clicks, so
 * the fields refer to the most recently created page. Taps on close, edit and done become
 * ImageEventListener calls, and a tap on the image fades that page's bottom area in or out. Glide
 * loads each image, falling back to the placeholder drawable.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.seltafen.zenvovio.fragment.GenericImageFragment
import com.seltafen.zenvovio.model.BillInfo
import com.seltafen.zenvovio.model.GalleryImage
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.view.TypefacedEditText
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.ZoomImageView
import com.bumptech.glide.Glide
import com.renlato.R

class GenericImagePagerAdapter(
    private val fragment: GenericImageFragment,
    private val images: List<GalleryImage>?,
    private val bills: ArrayList<BillInfo>?,
    private val listener: ImageEventListener
) : PagerAdapter() {
    /**
     * The fragment must be attached when the adapter is built: if activity is null, the cast to
     * the non-null LayoutInflater type throws.
     */
    private val inflater: LayoutInflater =
        fragment.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * bindViews reassigns these view fields for every new page, so they hold only the widgets of
     * the page instantiated last.
     */
    private var imageView = null as ZoomImageView?
    private var bottomLayout = null as LinearLayout?
    private var captionView = null as TypefacedTextView?
    private var countView = null as TypefacedTextView?
    private var captionEdit = null as TypefacedEditText?
    private var closeButton = null as ImageView?
    private var editButton = null as ImageView?
    private var doneButton = null as ImageView?
    private var trashButton = null as ImageView?
    private var topLayout = null as LinearLayout?
    private var showCaptions = false
    /**
     * One-based number of the page being filled, used in the counter text; position 2 gives 3.
     */
    private var currentPosition = 0

    /**
     * Image-only constructor: it leaves bills null and is the only path that can turn showCaptions
     * on.
     */
    constructor(
        fragment: GenericImageFragment,
        images: List<GalleryImage>?,
        listener: ImageEventListener, showCaptions: Boolean
    ) : this(fragment, images, null, listener) {
        this.showCaptions = showCaptions
    }

    /**
     * The page root is cast to FrameLayout because instantiateItem returns the inflated page view
     * itself as the page key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as FrameLayout)
    }

    override fun getCount(): Int {
        // The image list takes precedence over bills; with both null the pager is empty.
        return images?.size ?: bills?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check is enough because the key returned by instantiateItem is the page
        // view.
        return view === `object`
    }

    private fun postTouchDelegates() {
        // Posted to the top bar so it runs after layout, when hit rectangles hold measured bounds;
        // each TouchDelegate is set on the parent of its button.
        topLayout!!.post {

            val rect = Rect()
            closeButton!!.getHitRect(rect)
            editButton!!.getHitRect(rect)
            doneButton!!.getHitRect(rect)
            rect.right += 50
            rect.bottom += 50
            rect.top += 50
            rect.left += 50

            var touchDelegate = TouchDelegate(rect, closeButton)
            if (closeButton!!.parent is View) {
                (closeButton!!.parent as View).touchDelegate = touchDelegate
            }

            touchDelegate = TouchDelegate(rect, editButton)
            if (closeButton!!.parent is View) {
                (editButton!!.parent as View).touchDelegate = touchDelegate
            }

            touchDelegate = TouchDelegate(rect, doneButton)
            if (closeButton!!.parent is View) {
                (doneButton!!.parent as View).touchDelegate = touchDelegate
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false; the view is added to the container explicitly just
        // before it is returned.
        val view = inflater.inflate(R.layout.generic_image_item_view, container, false)
        bindViews(view!!)

        // Position-suffixed tags, such as edit3 and caption3, tell the widgets of different pages
        // apart.
        editButton!!.tag = "edit$position"
        doneButton!!.tag = "done$position"

        captionView!!.tag = "caption$position"
        captionEdit!!.tag = "captionedit$position"

        imageView!!.setOnClickListener { toggleBottomLayout(view) }

        if (images != null) {
            val categoryImages = images[position]
            currentPosition = position + 1
            // For the third of five images with res_name Menu, the counter reads Menu (3 of 5);
            // without res_name it reads (3 of 5).
            if (categoryImages.res_name != null) {
                countView!!.text = "${categoryImages.res_name} ($currentPosition of $count)"
            } else {
                countView!!.text = "($currentPosition of $count)"
            }
            editButton!!.setOnClickListener { view -> onEditClicked(position, view) }
            doneButton!!.setOnClickListener { view -> onDoneClicked(position, view) }
            // The caption and edit button appear only when the item has a caption and the adapter
            // was built with showCaptions true.
            if (categoryImages.caption != null && showCaptions) {
                captionView!!.text = categoryImages.caption
                editButton!!.visibility = View.VISIBLE
            }
            AppLog.logInfo(GenericImagePagerAdapter::class.java.simpleName, categoryImages.image)
            Glide.with(fragment)
                    .load(categoryImages.image)
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .into(imageView!!)
        } else {
            // Bill pages always show the counter and hide the done button, because done only
            // forwards an image list.
            currentPosition = position + 1
            countView!!.text = "($currentPosition of $count)"
            doneButton!!.visibility = View.GONE
            countView!!.visibility = View.VISIBLE
            Glide.with(fragment)
                    .load(bills!![position].image)
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .into(imageView!!)
        }
        closeButton!!.setOnClickListener { onCloseClicked(it) }
        postTouchDelegates()
        container.addView(view)
        return view
    }

    private fun bindViews(view: View) {
        imageView = view.findViewById<View>(R.id.category_image_network) as ZoomImageView
        bottomLayout = view.findViewById<View>(R.id.bottom_layout) as LinearLayout
        topLayout = view.findViewById<View>(R.id.top_layout) as LinearLayout
        captionView = view.findViewById<View>(R.id.caption) as TypefacedTextView
        countView = view.findViewById<View>(R.id.count) as TypefacedTextView
        captionEdit = view.findViewById<View>(R.id.caption_edit) as TypefacedEditText
        closeButton = view.findViewById<View>(R.id.close) as ImageView
        editButton = view.findViewById<View>(R.id.edit) as ImageView
        doneButton = view.findViewById<View>(R.id.done) as ImageView
        trashButton = view.findViewById<View>(R.id.trash) as ImageView
    }

    private fun toggleBottomLayout(view: View) {
        // view is the tapped page, whose own bottom layout fades.
        val bottomLayout = view.findViewById<LinearLayout>(R.id.bottom_layout)
        // Any partly visible alpha counts as shown, so a tap during a fade-in starts a fade-out;
        // each fade takes 200 ms.
        if (bottomLayout!!.alpha > 0) {
            bottomLayout!!.animate().alpha(0f).duration = 200
        } else {
            bottomLayout!!.animate().alpha(1f).duration = 200
        }
    }

    private fun onEditClicked(position: Int, view: View) {
        listener.onEditRequested(position)
    }

    private fun onDoneClicked(position: Int, view: View) {
        // Done is forwarded only when the adapter has an image list; with bills it does nothing.
        images?.let {
            listener.onDoneRequested(it, position)
        }
    }

    private fun onCloseClicked(view: View) {
        listener.onCloseRequested()
    }

    companion object

    /**
     * Callbacks for page actions; positions are zero-based indexes into the list given to the
     * adapter.
     */
    interface ImageEventListener {
        fun onEditRequested(position: Int)

        fun onDoneRequested(images: List<GalleryImage>, position: Int)

        fun onCloseRequested()
    }
}
