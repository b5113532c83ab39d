/*
 * Gives the adapter's last page index: null with no adapter, -1 when empty.
 */
package com.seltafen.zenvovio.view

import androidx.viewpager.widget.ViewPager

fun ViewPager.lastPageIndex(): Int?{
    return adapter?.count?.minus(1)
}
