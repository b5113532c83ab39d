/*
 * Gives a lone item the whole grid row (spanCount spans); an empty list or several items get one
 * span each.
 */
package com.seltafen.zenvovio.prime.fragment

import androidx.recyclerview.widget.GridLayoutManager

class FullSpanWhenSingleLookup(
    private val list: List<*>,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (list.size == 1) spanCount else 1
    }
}
