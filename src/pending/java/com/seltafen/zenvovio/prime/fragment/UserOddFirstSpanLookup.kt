/*
 * An odd-sized list makes position 0 two spans wide; all other positions, and even-sized lists,
 * get one.
 */
package com.seltafen.zenvovio.prime.fragment

import androidx.recyclerview.widget.GridLayoutManager

class UserOddFirstSpanLookup(
    private val list: List<*>
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (position == 0 && list.size % 2 != 0) 2 else 1
    }
}
