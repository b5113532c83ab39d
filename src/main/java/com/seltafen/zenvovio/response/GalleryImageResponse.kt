package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.GalleryImage
import com.seltafen.zenvovio.util.AppLog

import org.json.JSONException
import org.json.JSONObject

class GalleryImageResponse : BaseResponse {

    /**
     * Null only after a network error. A parsed response always gives a list, which is empty if
     * "data" is missing or not an array.
     */
    val galleryImages: MutableList<GalleryImage>?

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {
        galleryImages = ArrayList<GalleryImage>()
        parseImages()
    }

    constructor(response: VolleyError, requestTime: Long) : super(response, requestTime) {
        galleryImages = null
    }


    private fun parseImages() {
        try {

            val imagesArray = rawJson.getJSONArray("data")
            for (i in 0 until imagesArray.length()) {
                // Each item has its own catch. An item lacking image, thumbnail or a restaurant id
                // is skipped, and the rest still load.
                try {
                    galleryImages?.add(parseImage(imagesArray.getJSONObject(i)))
                } catch (e: JSONException) {
                    AppLog.logInfo("ImageGridResponse", "" + e)
                }

            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    private fun parseImage(obj: JSONObject): GalleryImage {
        val galleryImg = GalleryImage()

        galleryImg.id = obj.optString("id")
        galleryImg.image = obj.getString("image")
        galleryImg.thumbnail = obj.getString("thumbnail")

        // isNull is true for an absent key as well as for JSON null, so either case leaves the
        // restaurant fields unset.
        if (!obj.isNull("restaurant")) {
            galleryImg.res_id = obj.getJSONObject("restaurant").getString("id")
            galleryImg.res_name = if (obj.getJSONObject("restaurant").isNull("name")) null else obj.getJSONObject(
                "restaurant"
            ).getString("name")
        }

        // A missing caption and a JSON null caption both give null.
        galleryImg.caption = if (!obj.isNull("caption")) obj.getString("caption") else null

        return galleryImg
    }

}
