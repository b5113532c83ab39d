/*
 * Builds a five-star rating row by inflating a layout into itself. Each star is a click target,
 * and its id maps to a rating from 1 to 5. A click notifies the listener, stores the rating and
 * redraws the stars so that those up to the rating are filled. Only the two-argument constructor
 * builds the stars; with the one-argument constructor stars stays null and redraws are skipped.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.renlato.R

class CustomRatingBar : LinearLayout, View.OnClickListener {
    /**
     * Order matters: index i is filled when i is below the rating.
     */
    private var stars: MutableList<ImageView>? = null
    /**
     * Assigning this directly does not redraw the stars; only selectRating and reset do.
     */
    var rating = 0
    private var listener: RatingSelectedListener? = null

    constructor(container: Context, attrs: AttributeSet?) : super(container, attrs) {
        initStars(container)
    }

    constructor(context: Context?) : super(context) {}

    private fun selectRating(rating: Int) {
        // The listener runs before rating is stored, so reading rating inside the callback gives
        // the previous value.
        listener?.onRatingSelected(rating)
        this.rating = rating
        updateStars(this.rating)
    }

    private fun initStars(container: Context) {
        stars = ArrayList()
        // Inflating with this as the root attaches the layout and returns this; each !! throws if
        // a star id is missing.
        val root = inflate(container, R.layout.custom_rating_bar, this)
        var star = root.findViewById<ImageView>(R.id.star_one)!!
        star.setOnClickListener(this)
        stars!!.add(star)
        star = root.findViewById<ImageView>(R.id.star_two)!!
        star.setOnClickListener(this)
        stars!!.add(star)
        star = root.findViewById<ImageView>(R.id.star_three)!!
        star.setOnClickListener(this)
        stars!!.add(star)
        star = root.findViewById<ImageView>(R.id.star_four)!!
        star.setOnClickListener(this)
        stars!!.add(star)
        star = root.findViewById<ImageView>(R.id.star_five)!!
        star.setOnClickListener(this)
        stars!!.add(star)
    }

    private fun updateStars(rating: Int) {
        val stars = stars?:return

        for (i in stars.indices) {
            val star = stars[i]
            // For example, a rating of 3 fills indices 0, 1 and 2 and leaves 3 and 4 as outlines.
            if (i < rating) {
                star.setImageResource(R.drawable.star_outline_fill)
            } else {
                star.setImageResource(R.drawable.star_outline_regular)
            }
        }
        postInvalidate()
    }

    /**
     * Clears the stars without notifying the listener.
     */
    fun reset() {
        rating = 0
        updateStars(0)
    }

    override fun onClick(v: View) {
        // Clicks from any other id are ignored.
        when (v.id) {
            R.id.star_one -> selectRating(1)
            R.id.star_two -> selectRating(2)
            R.id.star_three -> selectRating(3)
            R.id.star_four -> selectRating(4)
            R.id.star_five -> selectRating(5)
        }
    }

    fun setRatingSelectedListener(listener: RatingSelectedListener?) {
        this.listener = listener
    }

    interface RatingSelectedListener {
        fun onRatingSelected(rating: Int)
    }
}
