package com.seltafen.zenvovio.indusindcard.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.R
import com.renlato.databinding.CardCustomTabLayoutBinding

class CardCustomTab : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflateBinding()
    }

    private var binding: CardCustomTabLayoutBinding? = null
    private var tabClickListener: TabClickListener? = null

    interface TabClickListener {
        fun onFirstTabSelected()
        fun onSecondTabSelected()
    }

    /**
     * Sets up the tab click listeners, then observes the tab state LiveData and selects
     * the matching tab when it changes.
     */
    fun observeTabState(tabState: MutableLiveData<Boolean>) {
        // The host context must implement LifecycleOwner, or this cast throws ClassCastException.
        val lifecycleOwner = context as LifecycleOwner
        // This also applies the first tab's styling, so the view starts with the first tab
        // selected until the state selects another.
        setupClickListeners(tabState)
        // The observer runs on every change of tabState and again whenever the owner becomes
        // active, so it repeats the selection styling and calls the listener each time.
        tabState.observe(lifecycleOwner) { isFirstTabSelected ->
            if (isFirstTabSelected) {
                notifyFirstTabSelected()
            } else {
                notifySecondTabSelected()
            }
        }
    }

    /**
     * Selects the first tab and initializes click listeners on the tabs.
     * Updates the tab state LiveData and notifies the listener when a tab is clicked.
     */
    private fun setupClickListeners(tabState: MutableLiveData<Boolean>) {
        binding?.apply {
            selectFirstTab()

            contentLayout.setOnClickListener {
                // A tap on a tab that is already selected does nothing, so the listener is not
                // called a second time.
                if (contentLayout.isSelected) return@setOnClickListener
                // Only a real change in tabState goes on to the listener; a null value counts as a
                // change in both directions.
                if (tabState.value != true) {
                    tabState.postValue(true) // Update LiveData
                    // With no listener registered, the tap is only logged.
                    if (tabClickListener == null) AppLog.logDebug(
                        javaClass.simpleName,
                        "Please add listener to handle tab click"
                    )
                }
            }

            tabLayout.setOnClickListener {
                if (tabLayout.isSelected) return@setOnClickListener
                if (tabState.value != false) {
                    tabState.postValue(false) // Update LiveData
                    if (tabClickListener == null) AppLog.logDebug(
                        javaClass.simpleName,
                        "Please add listener to handle tab click"
                    )
                }
            }
        }
    }

    /** Sets details for the first tab (title and image). */
    fun setFirstTabDetails(title: String?, imageUrl: String?) {
        binding?.apply {
            // Only a null title falls back to the default label; an empty string is shown as it
            // is.
            tabTitle.text = title ?: "Signature Card"
            // The icon arrives asynchronously, so it may appear after the title text.
            loadTitleImage(tabTitle, imageUrl)
        }
    }

    /** Sets details for the second tab (title and image). */
    fun setSecondTabDetails(title: String?, imageUrl: String?) {
        binding?.apply {
            tabTitle1.text = title ?: "Platinum Card"
            loadTitleImage(tabTitle1, imageUrl)
        }
    }

    /** Registers an external listener for tab selection events. */
    fun setTabClickListener(listener: TabClickListener) {
        this.tabClickListener = listener
    }

    /** Inflates the layout and binds it to the component. */
    private fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view, so its children become children of this
        // ConstraintLayout.
        binding = CardCustomTabLayoutBinding.inflateView(inflater, this, true)
    }

    /** Highlights the first tab and updates UI styles. */
    private fun selectFirstTab() {
        binding?.apply {
            // Expand first tab and shrink second tab
            val cs = ConstraintSet()
            cs.clone(headerLayout)

            cs.constrainPercentWidth(R.id.secondTab, 0.45f)
            cs.constrainPercentWidth(R.id.firstTab, 0.55f)
            cs.applyTo(headerLayout)

            // Bottom padding is computed from paddingTop rather than the previous bottom value, so
            // repeated calls do not keep shrinking it. For example, top 30 gives the selected tab
            // a bottom of 30 and the other tab 10.
            contentLayout.setPadding(0, contentLayout.paddingTop, 0, contentLayout.paddingTop)
            tabLayout.setPadding(0, tabLayout.paddingTop, 0, tabLayout.paddingTop / 3)

            // The click guards rely on isSelected, so these two flags must always be opposite.
            contentLayout.isSelected = true
            tabLayout.isSelected = false

            tabTitle.scaleX = 1f
            tabTitle.scaleY = 1f
            // The unselected title is drawn at 89% of its size.
            tabTitle1.scaleX = 0.89f
            tabTitle1.scaleY = 0.89f

            tabTitle.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.BOLD))
            tabTitle1.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.REGULAR))

            (bottomDivider.background as? GradientDrawable)?.setColor(Color.WHITE)
            topDivider.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.gray_shade_1a1a1a,
                    null
                )
            )
        }
    }

    /** Highlights the second tab and updates UI styles. */
    private fun selectSecondTab() {
        binding?.apply {
            // Expand second tab and shrink first tab
            val cs = ConstraintSet()
            cs.clone(headerLayout)
            cs.constrainPercentWidth(R.id.firstTab, 0.45f)
            cs.constrainPercentWidth(R.id.secondTab, 0.55f)
            cs.applyTo(headerLayout)

            // Adjust padding to visually expand the second tab
            contentLayout.setPadding(0, contentLayout.paddingTop, 0, contentLayout.paddingTop / 3)
            tabLayout.setPadding(0, tabLayout.paddingTop, 0, tabLayout.paddingTop)

            // Update isSelected states
            contentLayout.isSelected = false
            tabLayout.isSelected = true

            tabTitle1.scaleX = 1f
            tabTitle1.scaleY = 1f
            tabTitle.scaleX = 0.89f
            tabTitle.scaleY = 0.89f

            tabTitle.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.REGULAR))
            tabTitle1.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.BOLD))

            (bottomDivider.background as? GradientDrawable)?.setColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.gray_shade_1a1a1a,
                    null
                )
            )
            topDivider.setBackgroundColor(Color.WHITE)
        }
    }

    /** Called to handle first tab selection and notify listeners. */
    private fun notifyFirstTabSelected() {
        selectFirstTab()
        tabClickListener?.onFirstTabSelected()
    }

    /** Called to handle second tab selection and notify listeners. */
    private fun notifySecondTabSelected() {
        selectSecondTab()
        tabClickListener?.onSecondTabSelected()
    }

    /** Loads an image into the TypefacedTextView as a drawable start icon. */
    private fun loadTitleImage(view: TypefacedTextView, url: String?) {
        // Only a successful load reaches TabTitleTarget.onResourceReady; nothing else here changes
        // the title icon.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .centerCrop()
            .into(TabTitleTarget(view, this))
    }

    /** Scales the loaded bitmap to the text height and shows it at the start of the title. */
    class TabTitleTarget(private val view: TypefacedTextView, private val tab: CardCustomTab) : CustomTarget<Bitmap>() {

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The icon is scaled to the text height and keeps the image's aspect ratio. For
            // example, textSize 42 px with a 200x100 image gives an 84x42 bitmap. The width must
            // round to at least 1, or createScaledBitmap throws.
            val textSize = view.textSize.toInt()
            val aspectRatio = resource.width.toFloat() / resource.height
            val scaledBitmap = Bitmap.createScaledBitmap(resource, (textSize * aspectRatio).toInt(), textSize, true)
            val drawable = BitmapDrawable(tab.resources, scaledBitmap)
            // The icon goes on the start side, so it flips to the right in RTL layouts. Its bounds
            // are the scaled bitmap's size.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
    }
}
