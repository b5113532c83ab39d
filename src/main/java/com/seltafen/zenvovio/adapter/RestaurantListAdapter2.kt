/*
 * Shows a paged RecyclerView of restaurant rows mixed with image banners, with an optional
 * destination header at the top and a load-more footer at the end. The host replaces the list with
 * setRestaurants, extends it with appendRestaurants, flags a pending page with showLoading and
 * updates the header's status with setStatus. getItemViewType picks a row kind per position, and
 * onCreateViewHolder and onBindViewHolder route that kind to one of four inner holders. The
 * holders read the adapter's shared state (restaurants, location, nextPageUrl, loading, success,
 * statusMessage) and report taps and paging through itemListener and headerListener.
 */
package com.seltafen.zenvovio.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.listeners.RestaurantListener
import com.seltafen.zenvovio.model.BadgeDetail
import com.seltafen.zenvovio.model.DestinationHeader
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.model.RestaurantListingBanners
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.HTMLTagHandler
import com.seltafen.zenvovio.util.HtmlImageGetter
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.LocationTextView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.AbstractRestaurantItemBinding
import com.renlato.databinding.DestinationBannerViewBinding
import com.renlato.databinding.PagingFooterBinding
import com.renlato.databinding.RestaurantBannerItemBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Objects

/**
 * Shows four row kinds. A header (type 0) appears only at position 0, and only when the first item
 * has a header. A footer (100) is an extra last row added when nextPageUrl is non-empty. A banner
 * (2) is used for items that carry bannerListingItem, and a restaurant row (1) for everything
 * else. Header and banners are entries of restaurants itself, and only the footer sits outside the
 * list.
 */
class RestaurantListAdapter2(
    val activity: Activity,
    var restaurants: ArrayList<RestaurantList>?,
    private var ratingVisible: Boolean,
    private val favoritesHidden: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed to every restaurant row on bind. When it is null, rows with usable coordinates hide
     * their location text and divider. Assigning it does not notify the adapter, so rows already
     * on screen keep the old value until they are rebound.
     */
    var location: Location? = null
    /**
     * Receives row taps, bookmark toggles and onLoadMore requests. While it is null, all of these
     * are dropped without error.
     */
    var itemListener: RestaurantListener? = null
    /**
     * Read only by FooterViewHolder.bind. When true, the footer shows its loading text instead of
     * requesting the next page. showLoading sets it, and setRestaurants and appendRestaurants
     * clear it.
     */
    private var loading = false
    /**
     * A non-empty value adds the footer row to getItemCount and makes the last position type 100.
     * Assigning it triggers no notify, so the row count only changes on screen after the next
     * notify call.
     */
    var nextPageUrl: String? = null
    /**
     * Receives header events: membership submit, the "indusind" header being shown, info taps and
     * banner action taps.
     */
    var headerListener: RestaurantActionListener? = null
    /**
     * Together with statusMessage, chooses between setSuccess and setError on the header's
     * membership view. setStatus is the only method that changes either value.
     */
    private var success = false
    var statusMessage: String? = null

    /**
     * Starts with no list and rating hidden, so getItemCount is 0 until setRestaurants or
     * appendRestaurants supplies data.
     */
    constructor(activity: Activity, favoritesHidden: Boolean) : this(
        activity,
        null,
        false,
        favoritesHidden
    )

    val isFavoritesHidden: Boolean
        get() = favoritesHidden
    val isRatingVisible: Boolean
        get() = ratingVisible
    val isSuccess: Boolean
        get() = success

    /**
     * Loading must be set before the call so the footer, when rebound, shows the loading text. The
     * last position is the footer row only while nextPageUrl is non-empty.
     */
    fun showLoading() {
        loading = true
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Keeps the caller's list as is and redraws every row. Because loading is cleared first, a
     * rebound footer with nextPageUrl set calls onLoadMore instead of showing the loading text.
     */
    fun setRestaurants(restaurants: ArrayList<RestaurantList>, ratingVisible: Boolean) {
        this.loading = false
        this.ratingVisible = ratingVisible
        this.restaurants = restaurants
        notifyDataSetChanged()
    }

    /**
     * Rebinds position 0 only. That row is the header when the first item carries one; otherwise
     * this simply rebinds the first banner or restaurant row.
     */
    fun setStatus(success: Boolean, statusMessage: String?) {
        this.success = success
        this.statusMessage = statusMessage
        notifyItemChanged(0)
    }

    /**
     * Appends to the end of the current list, creating one if none exists. For example, 10
     * existing items plus 5 new ones give notifyItemRangeInserted(10, 5). An empty batch forces a
     * full redraw instead, which rebinds the footer with loading cleared and so may request
     * nextPageUrl again.
     */
    fun appendRestaurants(list: List<RestaurantList>, ratingVisible: Boolean) {
        this.loading = false
        if (restaurants == null) {
            restaurants = ArrayList()
        }
        this.ratingVisible = ratingVisible
        // Read before addAll so that it equals the first inserted position.
        val currentHotelCount: Int = this.restaurants!!.size
        this.restaurants!!.addAll(list)
        if (list.isNotEmpty()) {
            notifyItemRangeInserted(currentHotelCount, list.size)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * A null list gives 0 rows. Otherwise a non-empty nextPageUrl adds one row, so 10 restaurants
     * give 11 rows with the footer at position 10.
     */
    override fun getItemCount(): Int {
        return if (restaurants == null) 0 else if (StringUtils.isNotEmpty(nextPageUrl)) restaurants!!.size + 1 else restaurants!!.size
    }

    /**
     * The checks run in order, so a header at position 0 takes priority over the footer. With one
     * header item and nextPageUrl set, itemCount is 2: position 0 is the header and position 1 is
     * the footer. A header on any item other than the first is ignored here, and that item becomes
     * a banner or restaurant row.
     */
    override fun getItemViewType(pos: Int): Int {
        return if (pos == 0 && restaurants!!.getOrNull(pos)?.header != null) {
            0
        } else if (pos == itemCount - 1 && StringUtils.isNotEmpty(nextPageUrl)) {
            100
        } else if (restaurants != null && restaurants!![pos].bannerListingItem != null) {
            2
        } else {
            1
        }
    }

    /**
     * Dispatches on the holder's class. Header, banner and restaurant rows index restaurants with
     * the adapter position directly; this works because only the footer sits past the end of the
     * list. For banner holders, bannerListingItem is non-null because getItemViewType chose type 2
     * for exactly that reason.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RestaurantViewHolder) {
            holder.bindRestaurant(restaurants!![position], location)
        } else if (holder is BannerViewHolder) {
            val item = restaurants!![position].bannerListingItem
            holder.bind(item)
        } else if (holder is HeaderViewHolder) {
            holder.bindHeader(restaurants!![position].header)
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    /**
     * Matches the codes from getItemViewType: 0 is the header, 2 a banner and 100 the footer. Any
     * other value, including 1, inflates a restaurant row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding: RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                val bannerBinding =
                    DestinationBannerViewBinding.inflate(inflater, parent, false)
                HeaderViewHolder(bannerBinding)
            }
            2 -> {
                val bannerBinding =
                    RestaurantBannerItemBinding.inflate(inflater, parent, false)
                BannerViewHolder(bannerBinding)
            }
            100 -> {
                val footerBinding = PagingFooterBinding.inflate(inflater, parent, false)
                FooterViewHolder(footerBinding)
            }
            else -> {
                val abstractItemBinding =
                    AbstractRestaurantItemBinding.inflate(inflater, parent, false)
                RestaurantViewHolder(abstractItemBinding)
            }
        }
        return itemBinding
    }

    /**
     * Holds one restaurant row: image carousel, tag list, wishlist toggle (restaurantImage),
     * popularity icon and distance text.
     */
    inner class RestaurantViewHolder(private val binding: AbstractRestaurantItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {


        /**
         * A tap on the root reports onRestaurantClicked with the item and its position, and a tap
         * on the name reports onRestaurantSelected. The item is looked up at tap time, and a
         * negative bindingAdapterPosition (a row no longer in the adapter) is skipped.
         */
        override fun onClick(v: View) {
            // Block repeated taps for two seconds
            v.isEnabled = false
            // The delayed call re-enables the view after 2000 ms, whichever branch runs or is
            // skipped below.
            v.postDelayed({ reenableView(v) }, 2000)
            if (v === binding.root) {
                if (bindingAdapterPosition >= 0 && itemListener != null) {
                    itemListener!!.onRestaurantClicked(restaurants!![bindingAdapterPosition], bindingAdapterPosition)
                }
            } else if (v === binding.restaurantName) {
                if (bindingAdapterPosition >= 0 && itemListener != null) {
                    itemListener!!.onRestaurantSelected(restaurants!![bindingAdapterPosition])
                }
            }
        }

        /**
         * The listener receives the favorite flag as it was before the tap, and the model flag is
         * flipped afterwards. The icon drawable is chosen in bindRestaurant, so it shows the new
         * state on the next bind.
         */
        private fun handleFavoriteClick(
            adapter: RestaurantListAdapter2,
            list: RestaurantList,
            view: View
        ) {
            if (adapter.itemListener != null) {
                adapter.itemListener!!.onRestaurantBookmarked(list, list.isIsFavorite)
            }
            list.setIs_favorite(!list.isIsFavorite)
        }

        private fun reenableView(view: View) {
            view.isEnabled = true
        }

        fun getBinding(): AbstractRestaurantItemBinding {
            return binding
        }

        /**
         * Holders are reused, so each nested list's old spacing decoration is removed before a
         * fresh one is added. Without that, every rebind would stack another decoration and widen
         * the gaps.
         */
        fun bindRestaurant(currentRestaurant: RestaurantList?, location: Location?) {

            if (binding.tagRecycler.itemDecorationCount > 0) {
                binding.tagRecycler.removeItemDecorationAt(0)
            }
            // 3 dp between carousel images, converted to pixels for the current screen density.
            val spacingInPixels = DimensionUtils.dpToPx(3f, activity)
            binding.tagRecycler.addItemDecoration(
                SpacingItemDecoration(
                    spacingInPixels,
                    0,
                    true,
                    true,
                    0,
                    0
                )
            )

            if (binding.offerRecycler.itemDecorationCount > 0) {
                binding.offerRecycler.removeItemDecorationAt(0)
            }
            val space = 15
            val innerSpace = 5
            val spacing = DimensionUtils.dpToPx(space.toFloat(), activity)
            val innerSpacing = DimensionUtils.dpToPx(innerSpace.toFloat(), activity)
            binding.offerRecycler.addItemDecoration(
                SpacingItemDecoration(innerSpacing, 0, true, true, spacing, spacing)
            )

            // The image list controls the carousel, the tag list and the wishlist toggle. With no
            // images all three are hidden; with images but no tags, only the tag list is hidden.
            if (currentRestaurant?.image != null && currentRestaurant.image.size > 0) {
                binding.tagRecycler.visibility = View.VISIBLE
                binding.offerRecycler.visibility = View.VISIBLE
                binding.restaurantImage.visibility = View.VISIBLE
                val imageCarouselAdapter =
                    ImageCarouselAdapter(currentRestaurant.image)
                imageCarouselAdapter.setItemClickListener(object :
                    ImageCarouselAdapter.ItemClickListener {
                    // Tapping a carousel image or a tag acts like tapping the row, with the
                    // position read at tap time.
                    override fun onItemClick() {
                        if (bindingAdapterPosition >= 0 && itemListener != null) {
                            itemListener!!.onRestaurantClicked(restaurants!![bindingAdapterPosition], bindingAdapterPosition)
                        }
                    }
                })
                binding.tagRecycler.adapter = imageCarouselAdapter

                if (currentRestaurant.restaurantTags != null && currentRestaurant.restaurantTags.size > 0) {
                    val restaurantTagAdapter =
                        RestaurantTagAdapter(currentRestaurant.restaurantTags)
                    restaurantTagAdapter.setItemClickListener(object :
                        ImageCarouselAdapter.ItemClickListener {
                        override fun onItemClick() {
                            if (bindingAdapterPosition >= 0 && itemListener != null) {
                                itemListener!!.onRestaurantClicked(restaurants!![bindingAdapterPosition], bindingAdapterPosition)
                            }
                        }
                    })
                    binding.offerRecycler.adapter = restaurantTagAdapter
                } else binding.offerRecycler.visibility = View.GONE

            } else {
                binding.tagRecycler.visibility = View.GONE
                binding.offerRecycler.visibility = View.GONE
                binding.restaurantImage.visibility = View.GONE

            }

            binding.restaurantData = currentRestaurant
            binding.currentLocation = location
            binding.isLocationLoaded = isRatingVisible
            // favoriteIcon is separate from the wishlist toggle and marks rows whose most_popular
            // value is non-empty.
            if (!StringUtils.isEmpty(currentRestaurant!!.most_popular)) {
                binding.favoriteIcon.visibility = View.VISIBLE
            } else {
                binding.favoriteIcon.visibility = View.GONE
            }
            // A distance target is built only when the user has not set a location manually and
            // both coordinates are positive. For example, lat 19.1 with lng 72.9 qualifies, while
            // lng 0 or any negative coordinate leaves savedLocation null. The restaurantCode is
            // used as the Location's provider name.
            if (!SharedPref.isLocationUpdatedManually() && currentRestaurant.lat > 0 && currentRestaurant.lng > 0) {
                val locationOfRestaurant = Location(currentRestaurant.restaurantCode)
                locationOfRestaurant.latitude = currentRestaurant.lat
                locationOfRestaurant.longitude = currentRestaurant.lng
                binding.savedLocation = locationOfRestaurant
                if (location != null) {
                    binding.locationText.visibility = View.VISIBLE
                    binding.dividerTop.visibility = View.VISIBLE
                } else {
                    binding.locationText.visibility = View.GONE
                    binding.dividerTop.visibility = View.GONE
                }

            } else {
                binding.savedLocation = null
            }

            // The listener is set again on every bind so that it captures this row's item rather
            // than the one a recycled holder showed before.
            binding.restaurantImage.setOnClickListener {
                handleFavoriteClick(
                    this@RestaurantListAdapter2,
                    currentRestaurant,
                    it
                )
            }

            // The drawable reflects isIsFavorite at bind time: one icon when set, the wishlist
            // outline otherwise.
            binding.restaurantImage.setImageDrawable(
                binding.root.context.getDrawable(
                    if (currentRestaurant.isIsFavorite) {
                        R.drawable.ic_group_11_copy
                    } else {
                        R.drawable.ic_icons_wishlist
                    }
                )
            )

            // This must run after the image branch above, because hiding favorites overrides the
            // visibility that branch set.
            if (isFavoritesHidden)
                binding.restaurantImage.visibility = View.GONE

            // When the location text reports itself gone, the divider above it is hidden too.
            binding.locationText.visibilityListener = object :
                LocationTextView.VisibilityListener {
                override fun onVisibilityChanged(visibility: Int) {
                    if (visibility == View.GONE) {
                        binding.locationText.visibility = View.GONE
                        binding.dividerTop.visibility = View.GONE
                    }
                }
            }
            // Applies the data-binding variables immediately rather than on the next frame, so a
            // recycled row does not briefly show the previous restaurant.
            binding.executePendingBindings()
        }

        /**
         * Click listeners are attached once per holder, and onClick resolves the item at tap time.
         * The end compound drawable (index 2) is mutated before tinting, so the text-colored tint
         * does not reach other views that share the drawable.
         */
        init {
            binding.root.setOnClickListener(this)
            binding.restaurantName.setOnClickListener(this)
            if (binding.restaurantName.compoundDrawables[2] != null) {
                binding.restaurantName.compoundDrawables[2].mutate()
                    .setColorFilter(binding.restaurantName.currentTextColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    inner class BannerViewHolder(private val binding: RestaurantBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * An animated GIF URL takes priority over the still image. If both are empty, nothing is
         * loaded into the view.
         */
        fun bind(bannerItem: RestaurantListingBanners.BannerListingItem) {
            binding.imageView.adjustViewBounds = true
            if (StringUtils.isNotEmpty(bannerItem.image_gif)) {
                Glide.with(activity).asGif()
                    .load(bannerItem.image_gif)
                    .into(binding.imageView)
            } else if (StringUtils.isNotEmpty(bannerItem.image)) {
                Glide.with(activity)
                    .load(bannerItem.image)
                    .centerCrop()
                    .dontAnimate()
                    .into(binding.imageView)
            }

            binding.imageView.setOnClickListener {
                handleBannerClick(
                    bannerItem,
                    this@RestaurantListAdapter2,
                    it
                )
            }
        }

        /**
         * Does nothing when action_url is empty. The type is compared case-insensitively:
         * "deeplink" parses the URL and passes it to DeeplinkHandler with an empty Bundle, and
         * "webview" opens the web fragment with the URL under the key "url". Other types, or a
         * host that is not a BaseActivity, are ignored.
         */
        private fun handleBannerClick(
            item: RestaurantListingBanners.BannerListingItem,
            adapter: RestaurantListAdapter2,
            view: View
        ) {
            if (StringUtils.isEmpty(item.action_url)) return
            if ("deeplink".equals(item.type, ignoreCase = true)) {
                if (adapter.activity is BaseActivity) {
                    val deeplinkHandler = DeeplinkHandler(adapter.activity)
                    deeplinkHandler.handleDeeplink(
                        Uri.parse(item.action_url),
                        Bundle()
                    )
                }
            } else if ("webview".equals(item.type, ignoreCase = true)) {
                val url = item.action_url
                val bundle = Bundle()
                bundle.putString("url", url)
                if (adapter.activity is BaseActivity) {
                    (adapter.activity as BaseActivity).attachFragment(
                        bundle,
                        GenericActivity.AttachFragment.WEB_FRAGMENT
                    )
                }
            }
        }
    }

    inner class FooterViewHolder(private val binding: PagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * When not loading, binding the footer itself sends nextPageUrl through onLoadMore,
         * so bringing the footer into view triggers the request.
         */
        fun bind() {
            // Hides the normal footer content and shows the loading text; no request is made in
            // this state.
            if (loading) {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            } else if (!StringUtils.isEmpty(nextPageUrl) && itemListener != null) {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                itemListener!!.onLoadMore(nextPageUrl)
            }

            // Set on every bind, in either state, so tapping the loading text always runs
            // handleRetry.
            binding.loadingText.setOnClickListener {
                handleRetry(
                    this,
                    this@RestaurantListAdapter2,
                    it
                )
            }
        }

        /**
         * Retry swaps the loading text back to the root layout and resends nextPageUrl if it is
         * still set.
         */
        private fun handleRetry(
            holder: FooterViewHolder,
            adapter: RestaurantListAdapter2,
            view: View
        ) {
            holder.binding.loadingText.visibility = View.GONE
            holder.binding.rootLayout.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(adapter.nextPageUrl) && adapter.itemListener != null) {
                // nextPageUrl here is the outer adapter's field, the same value checked through
                // adapter above.
                adapter.itemListener!!.onLoadMore(nextPageUrl)
            }
        }
    }

    inner class HeaderViewHolder(private val binding: DestinationBannerViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set as a side effect of hasJetPrivilegeBadge and read right after it in bindHeader.
         */
        private var jetPrivilegeCode: String? = null
        /**
         * The banner's maximum height is half the screen width; for example, a width of 1080 px
         * gives 540 px.
         */
        fun bindHeader(header: DestinationHeader) {
            binding.bannerImage.maxHeight =
                (AppUtils.getDisplayMetrics().widthPixels * 0.5).toInt()
            if (isSuccess) {
                binding.jetPrivilegeView.setSuccess(statusMessage)
            } else {
                binding.jetPrivilegeView.setError(statusMessage)
            }
            // Screens wider than 1080 px use FIT_XY and narrower ones use CENTER_INSIDE. Both
            // loads center-crop the image and fall back to the placeholder while loading or on
            // error.
            if (AppUtils.getDisplayMetrics().widthPixels > 1080) {
                binding.bannerImage.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(Objects.requireNonNull(binding.root.context)).load(header.image)
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                    .centerCrop().into(binding.bannerImage)
            } else {
                binding.bannerImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(Objects.requireNonNull(binding.root.context)).load(header.image)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).centerCrop().into(binding.bannerImage)
            }
            // The tap handler dereferences action_data and action with !!, so it relies on this
            // check having found a non-empty action.
            if (StringUtils.isNotEmpty(header.action_data?.action)) {
                binding.bannerImage.setOnClickListener {
                    handleHeaderAction(
                        this@RestaurantListAdapter2,
                        header,
                        it
                    )
                }
            }
            // When the list holds more than the header item, the content opens through the info
            // button. When the header is the only item, the content is rendered inline as HTML.
            if (restaurants!!.size > 1) {
                binding.infoButton.visibility = View.VISIBLE
                binding.contentText.visibility = View.GONE
                binding.infoButton.setOnClickListener {
                    handleHeaderInfo(
                        header,
                        this@RestaurantListAdapter2,
                        it
                    )
                }
            } else {
                binding.infoButton.visibility = View.GONE
                binding.contentText.visibility = View.VISIBLE
                val content = header.content ?: ""
                // On API 24 and above, newlines become <br> unless the content already contains
                // <br>; for example, "a\nb" becomes "a<br>b". Older versions pass the content
                // unchanged and use HTMLTagHandler instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val htmlContent =
                        if (content.contains("<br>")) content else content.replace("\n", "<br>")
                    binding.contentText.text =
                        Html.fromHtml(
                            htmlContent,
                            HtmlImageGetter(
                                binding.root.context,
                                binding.contentText
                            ),
                            null
                        )
                } else {
                    binding.contentText.text =
                        Html.fromHtml(
                            content,
                            HtmlImageGetter(
                                binding.root.context,
                                binding.contentText
                            ),
                            HTMLTagHandler()
                        )
                }
                // Makes links inside the rendered HTML respond to taps.
                binding.contentText.movementMethod =
                    LinkMovementMethod.getInstance()
            }

            //Jetprivilege or indusind
            if (header.type != null && header.type.equals("jet", ignoreCase = true)) {
                // The header type, compared case-insensitively, decides which submit handler the
                // membership view uses; a null or unknown type hides the view.
                binding.jetPrivilegeView.visibility = View.VISIBLE
                // Kotlin evaluates arguments left to right, so hasJetPrivilegeBadge runs before
                // jetPrivilegeCode is read and the code it found is passed along.
                binding.jetPrivilegeView.setAlreadyJP(hasJetPrivilegeBadge(), jetPrivilegeCode)
                binding.jetPrivilegeView.setClickListener { id: Int, code: String? ->
                    handleJetPrivilegeSubmit(
                        this@RestaurantListAdapter2, this, id, code
                    )
                }
            } else if (header.type != null && header.type.equals(
                    "indusind",
                    ignoreCase = true
                )
            ) {
                // Fires on every bind of this header, not only the first.
                if (headerListener != null)
                    headerListener!!.onIndusindShown()

                binding.jetPrivilegeView.visibility = View.VISIBLE
                binding.jetPrivilegeView.setAlreadyJP(hasJetPrivilegeBadge(), jetPrivilegeCode)
                binding.jetPrivilegeView.setClickListener { id: Int, code: String? ->
                    handleIndusindSubmit(
                        this@RestaurantListAdapter2, this, id, code
                    )
                }
            } else {
                binding.jetPrivilegeView.visibility = View.GONE
            }
        }

        /**
         * Acts only on the submit button. A logged-in user's code goes to onMembershipSubmit;
         * otherwise an error asking the user to log in is shown on the membership view.
         * handleJetPrivilegeSubmit below follows the same steps.
         */
        private fun handleIndusindSubmit(
            adapter: RestaurantListAdapter2,
            holder: HeaderViewHolder,
            id: Int,
            code: String?
        ) {
            if (id == R.id.submit_btn) {
                if (SharedPref.isLoggedIn()) {
                    if (adapter.headerListener != null) {
                        adapter.headerListener!!.onMembershipSubmit(code)
                    }
                } else {
                    holder.binding.jetPrivilegeView.setError(
                        "Please login/signup to apply Jet Privilege membership number"
                    )
                }
            }
        }

        private fun handleJetPrivilegeSubmit(
            adapter: RestaurantListAdapter2,
            holder: HeaderViewHolder,
            id: Int,
            code: String?
        ) {
            if (id == R.id.submit_btn) {
                if (SharedPref.isLoggedIn()) {
                    if (adapter.headerListener != null) {
                        adapter.headerListener!!.onMembershipSubmit(code)
                    }
                } else {
                    holder.binding.jetPrivilegeView.setError(
                        "Please login/signup to apply Jet Privilege membership number"
                    )
                }
            }
        }

        /**
         * Sends nothing unless both the title and the content are present.
         */
        private fun handleHeaderInfo(
            header: DestinationHeader,
            adapter: RestaurantListAdapter2,
            view: View
        ) {
            if (header.title != null && header.content != null) {
                if (adapter.headerListener != null) {
                    adapter.headerListener!!.onHeaderInfoClick(header.title, header.content)
                }
            }
        }

        /**
         * Forwards the action and its type; only bindHeader attaches this handler, and only after
         * checking that the action is non-empty.
         */
        private fun handleHeaderAction(
            adapter: RestaurantListAdapter2,
            header: DestinationHeader,
            view: View
        ) {
            if (adapter.headerListener != null) {
                adapter.headerListener!!.onHeaderActionClick(
                    header.action_data!!.action!!,
                    header.action_data?.type
                )
            }
        }

        // Looks up the stored customer badges and remembers the JetPrivilege code if present
        private fun hasJetPrivilegeBadge(): Boolean {
            // The TypeToken keeps the generic element type, so Gson builds BadgeDetail objects
            // instead of untyped maps.
            val type = object : TypeToken<ArrayList<BadgeDetail>>() {}.type
            val badgeDetailList = Gson().fromJson<ArrayList<BadgeDetail>>(
                SharedPref.getCustomerBadges(), type
            )
            // Returns on the first badge whose name matches, ignoring case, and stores a null code
            // as an empty string. Entries without a name are skipped.
            for (detail in badgeDetailList) {
                if (detail.name == null) continue
                if (detail.name.equals("JETPRIVILEGE", ignoreCase = true)) {
                    jetPrivilegeCode = if (detail.code == null) "" else detail.code
                    return true
                }
            }
            return false
        }
    }

    /**
     * Implemented by the host. All four callbacks are invoked only from HeaderViewHolder.
     */
    interface RestaurantActionListener {
        fun onMembershipSubmit(code: String?)
        fun onIndusindShown()
        fun onHeaderInfoClick(title: String?, content: String?)
        fun onHeaderActionClick(action: String?, type: String?)
    }
}
