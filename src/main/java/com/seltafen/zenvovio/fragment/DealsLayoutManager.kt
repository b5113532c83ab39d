/*
 * Linear layout manager that turns off vertical scrolling for its list.
 */
package com.seltafen.zenvovio.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DealsLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
