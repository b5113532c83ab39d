/*
 * When the list size is odd, item 0 takes two spans; every other item takes one.
 */
package com.seltafen.zenvovio.prime.fragment

import androidx.recyclerview.widget.GridLayoutManager

class OddFirstSpanLookup(
    private val list: List<*>
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (position == 0 && list.size % 2 != 0) 2 else 1
    }
}
