package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Paging of one event listing page; page 1 starts a fresh list.
 */
data class Meta(
    @SerializedName("current_page")
    val current_page: Int?
) : Serializable
