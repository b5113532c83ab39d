/*
 * Finds the position of the first explore entry whose tracking_code equals the given code.
 */
package com.seltafen.zenvovio.util

import com.seltafen.zenvovio.model.ExploreData

class NewExploreUtils {

    companion object {
        /**
         * The return inside the inlined forEachIndexed leaves the whole function at the first
         * match; a null list or no match gives -1.
         */
        fun indexOfTrackingCode(exploreList: List<ExploreData>?, byvParentCode: String): Int {
            var index = -1
            exploreList?.forEachIndexed { i, it ->
                if (it.tracking_code == byvParentCode) {
                    index = i
                    return index
                }
            }
            return index
        }
    }
}
