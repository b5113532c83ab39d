/*
 * Paging state: current page starts at -1 and the string counts start at "0".
 */
package com.seltafen.zenvovio.model

import java.io.Serializable

class PageInfo : Serializable {
    @JvmField
    var currentPage: Int = -1
    var pageCount: String = "0"
    @JvmField
    var perPage: String = "0"
    @JvmField
    var totalCount: String = "0"
}
