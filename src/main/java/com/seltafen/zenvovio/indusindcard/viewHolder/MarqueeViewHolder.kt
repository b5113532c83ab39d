/*
 * Binds a benefit section with a title, a description and three horizontal image lists that scroll
 * on their own. bind sets the texts and the signature-card styling, then hands each list to
 * setupAutoScroll, which attaches an adapter, a MarqueeScrollListener and an endless ValueAnimator
 * whose frames drive smoothScrollBy. The animators map is shared with the attach-state listener,
 * which cancels every animator when the root leaves the window and starts them again when it
 * returns.
 */
package com.seltafen.zenvovio.indusindcard.viewHolder

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.adapter.ImageUrlAdapter
import com.seltafen.zenvovio.indusindcard.model.Benefit
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.CreditCardLandingBrandsAnimationBinding

class MarqueeViewHolder(private val binding: CreditCardLandingBrandsAnimationBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * Holds one animator per list, and setupAutoScroll cancels and replaces an existing entry, so
     * binding again never leaves two animators driving the same list.
     */
    private val animators = HashMap<RecyclerView, ValueAnimator>()

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A cancelled animator reports isStarted as false, so lists stopped by a detach
                // start scrolling again here.
                animators.values.forEach { if (!it.isStarted) it.start() }
            }

            override fun onViewDetachedFromWindow(v: View) {
                animators.values.forEach { it.cancel() }
            }
        })
    }

    companion object {
        fun create(parent: ViewGroup): MarqueeViewHolder {
            return MarqueeViewHolder(
                CreditCardLandingBrandsAnimationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    private fun disableParentInterceptOnTouch(view: RecyclerView) {
        // Returning true consumes every touch, so the list's own drag handling is skipped, and
        // rootLayout's ancestors are allowed to intercept the gesture.
        view.setOnTouchListener { _, _ ->
            binding.rootLayout.requestDisallowInterceptTouchEvent(false)
            return@setOnTouchListener true
        }
    }

    enum class Direction {
        BACK, FORWARD
    }

    /** Jumps by half the adapter's item count to keep the scroll position away from the list ends. */
    class MarqueeScrollListener(private val direction: Direction, private val adapter: ImageUrlAdapter) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            // Example with 20 items: moving BACK, a last visible position of 8 jumps to 18; moving
            // FORWARD, a first visible position of 10 jumps to 0.
            if (direction == Direction.BACK) {
                // BACK scrolls toward lower positions, so its jump goes up by half the count;
                // FORWARD scrolls toward higher positions, so its jump goes down.
                if (lastVisibleItem <= adapter.itemCount / 2) {
                    recyclerView.scrollToPosition(lastVisibleItem + adapter.itemCount / 2)
                }
            } else if (firstVisibleItem >= adapter.itemCount / 2) {
                recyclerView.scrollToPosition(firstVisibleItem - adapter.itemCount / 2)
            }
        }
    }

    private fun copyList(list: List<String>): List<String> {
        // Returns the same instance when the list is empty; otherwise it builds a new list with
        // the same items in the same order.
        if (list.isEmpty()) return list
        val firstItem = list.first()
        val restOfList = list.drop(1).toList()
        return listOf(firstItem) + restOfList
    }

    /** Shows the list horizontally and scrolls it by [speed] on every animation frame. */
    private fun setupAutoScroll(view: RecyclerView, speed: Int, direction: Direction, list: ArrayList<String>) {
        val adapter = ImageUrlAdapter(list)
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // Starting at the middle gives room to scroll in either direction before the listener has
        // to jump.
        view.scrollToPosition(adapter.itemCount / 2)
        // Clearing first keeps repeated binds from stacking several jump listeners on the same
        // list.
        view.clearOnScrollListeners()
        view.addOnScrollListener(MarqueeScrollListener(direction, adapter))

        animators.remove(view)?.cancel()
        // The animated value is never read, so the animator serves only as a per-frame tick; its
        // huge range and duration keep it running until it is cancelled.
        val animator = ValueAnimator.ofInt(0, -Int.MAX_VALUE)
        animator.duration = Long.MAX_VALUE
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            if (direction == Direction.BACK) {
                // Speed is in pixels per frame, and BACK scrolls by the negative amount.
                view.smoothScrollBy(-speed, 0)
            } else {
                view.smoothScrollBy(speed, 0)
            }
        }
        animator.start()
        animators[view] = animator
    }


    fun bind(benefit: Benefit?, cardName: String?) {
        val firstList = binding.rv1
        disableParentInterceptOnTouch(firstList)

        val secondList = binding.rv2
        disableParentInterceptOnTouch(secondList)

        val thirdList = binding.rv3
        disableParentInterceptOnTouch(thirdList)


        if (StringUtils.hasText(benefit?.title)){
            with(binding.title) {
                visibility = View.VISIBLE
                text = benefit?.title?.let { HtmlCompat.fromHtml(it, 0) }
            }
            // The equals extension on a nullable String accepts null, so a null cardName takes the
            // plain black style.
            if (cardName.equals(binding.root.context.getString(R.string.signature))) {
                StringUtils.applyTextGradient(
                    binding.title,
                    ContextCompat.getColor(binding.root.context, R.color.white),
                    ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                )
            }
            else{
                // Holders are recycled, so a gradient shader left over from an earlier signature
                // binding must be cleared here.
                binding.title.paint.shader = null
                binding.title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            }
        }
        else
            binding.title.visibility = View.GONE

        if (StringUtils.hasText(benefit?.description)){
            with(binding.headerText) {
                visibility = View.VISIBLE
                text = benefit?.description?.let { HtmlCompat.fromHtml(it, 0) }
            }
        }
        else
            binding.headerText.visibility = View.GONE

        if(cardName.equals(binding.root.context.getString(R.string.signature))) {
            binding.dimView.visibility = View.VISIBLE
            binding.bottomDivider.visibility = View.VISIBLE
            binding.backgroundView.visibility = View.GONE
        }
        else {
            binding.dimView.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
            binding.backgroundView.visibility = View.VISIBLE
        }

        // With no benefit or an empty image list, the three lists and their animators are left as
        // they were.
        if (benefit != null) {
            benefit.image?.let { imageList ->
                if (imageList.isNotEmpty()) {
                    setupAutoScroll(
                        binding.rv1,
                        15,
                        Direction.BACK,
                        copyList(imageList) as ArrayList<String>
                    )
                    setupAutoScroll(binding.rv2, 15, Direction.FORWARD, imageList)
                    // A shuffled copy gives the third row a different order from the first two.
                    setupAutoScroll(
                        binding.rv3,
                        15,
                        Direction.BACK,
                        ArrayList(imageList.shuffled())
                    )
                }
            }
        }
    }
}
