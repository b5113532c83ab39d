/*
 * A vertical LinearLayoutManager with vertical scrolling disabled, so the list never scrolls on
 * its own.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DealsLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
