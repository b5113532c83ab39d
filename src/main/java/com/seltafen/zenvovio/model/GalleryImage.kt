/*
 * Holds one gallery image record that Gson maps from JSON fields such as the image, thumbnail,
 * restaurant and uploader details, and is Serializable for Java serialization.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable var that defaults to null, so a no-argument constructor exists and
 * any field missing from the JSON stays null.
 */
data class GalleryImage(
    @SerializedName("id") var id:String?=null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("thumbnail") var thumbnail: String? = null,
    @SerializedName("res_name") var res_name: String? = null,
    @SerializedName("restaurant_name") var restaurant_name: String?=null,
    @SerializedName("restaurant_location") var restaurant_location: String?=null,
    @SerializedName("uploaded_by") var uploaded_by: String? = null,
    @SerializedName("age") var age: String? = null,
    @SerializedName("res_id") var res_id: String? = null,
    @SerializedName("caption") var caption: String? = null,
    @SerializedName("type") var type: String? = null

) : Serializable
