/*
 * Holds the listing header parsed by Gson: a title plus nullable lists of sort options and quick
 * filters.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class EventHeader(
    @SerializedName("title")
    val title: String?,
    @SerializedName("sort_list")
    val sortList: ArrayList<SortItem>?,
    @SerializedName("quick_filters")
    val quickFilters: ArrayList<QuickFilterItem>?
) : Serializable
