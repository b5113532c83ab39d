/*
 * Holds one deletion reason, serializable so it can travel in a fragment argument bundle.
 */
package com.seltafen.zenvovio.modules.deleteAccount.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeleteOptionModel(@SerializedName("title") var title: String, @SerializedName("id") var id: Int) :
    Serializable
