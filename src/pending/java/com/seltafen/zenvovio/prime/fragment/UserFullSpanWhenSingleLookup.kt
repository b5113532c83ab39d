/*
 * Every position gets spanCount spans when the list has exactly one item; otherwise each position
 * gets one span.
 */
package com.seltafen.zenvovio.prime.fragment

import androidx.recyclerview.widget.GridLayoutManager

class UserFullSpanWhenSingleLookup(
    private val list: List<*>,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (list.size == 1) spanCount else 1
    }
}
