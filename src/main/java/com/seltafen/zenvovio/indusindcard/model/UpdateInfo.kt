/*
 * Titled update notice whose sections list Gson reads from the "sections" array, null if absent.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateInfo(
    @SerializedName("title") val title:String?,
    @SerializedName("sections") val sections:ArrayList<Section>?
): Serializable
