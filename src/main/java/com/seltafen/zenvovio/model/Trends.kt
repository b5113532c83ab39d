/*
 * Gson-mapped, Serializable trend entry whose SerializedName keys match the property names
 * exactly, including the snake_case ones; all fields are mutable vars.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Trends(@SerializedName("id")
                  var id: String?,
                  @SerializedName("code")
                  var code: String?,
                  @SerializedName("title")
                  var title: String?,
                  @SerializedName("url")
                  var url: String?,
                  @SerializedName("subtitle")
                  var subtitle: String?,
                  @SerializedName("author")
                  var author: String?,
                  @SerializedName("description")
                  var description: String?,
                  @SerializedName("image")
                  var image: String?,
                  @SerializedName("is_liked")
                  var is_liked: Boolean, @SerializedName("likes_count")
                  var likes_count: Int, @SerializedName("publish_date")
                  var publish_date: String? ): Serializable
