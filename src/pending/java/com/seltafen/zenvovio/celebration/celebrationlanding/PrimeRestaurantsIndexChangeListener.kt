/*
 * Stores a reported index into sectionOffset only while it reads 0. Reports of 5 then 7 keep 5,
 * but reports of 0 then 3 end at 3.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

import androidx.compose.runtime.v1

internal class PrimeRestaurantsIndexChangeListener(
    private val sectionOffset: v1
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        onIndexChanged(p1)
    }

    // Only the first reported value is kept
    fun onIndexChanged(newIndex: Int) {
        if (getSectionOffset(sectionOffset) == 0) setSectionOffset(sectionOffset, newIndex)
    }
}
