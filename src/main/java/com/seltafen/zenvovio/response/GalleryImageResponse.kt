/*
 * Turns a gallery server reply into a list of GalleryImage objects. The JSON constructor creates
 * an empty list and parses each element of the "data" array into it. The VolleyError constructor
 * leaves the list null, so null marks a failed request while an empty list means no images were
 * read. An element that fails to parse is logged and skipped, and a missing "data" array leaves
 * the list empty.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.GalleryImage
import com.seltafen.zenvovio.util.AppLog

import org.json.JSONException
import org.json.JSONObject

class GalleryImageResponse : BaseResponse {

    /**
     * Null only for the error constructor. Otherwise it holds the images that parsed.
     */
    val galleryImages: MutableList<GalleryImage>?

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {
        // The list must exist before parseImages runs, since adds go through a safe call and would
        // add nothing to a null list.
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
                // The per-element try keeps one bad element from stopping the rest. For example,
                // with three elements where the second lacks "thumbnail", the list ends with two
                // images.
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


    /**
     * "image" and "thumbnail" are read with getString, so a missing one throws and the element is
     * skipped. "id" is optional.
     */
    private fun parseImage(imageJson: JSONObject): GalleryImage {
        val galleryImg = GalleryImage()

        galleryImg.id = imageJson.optString("id")
        galleryImg.image = imageJson.getString("image")
        galleryImg.thumbnail = imageJson.getString("thumbnail")

        // When "restaurant" is present, its "id" is required, while its "name" may be absent or
        // JSON null and then gives a null res_name.
        if (!imageJson.isNull("restaurant")) {
            galleryImg.res_id = imageJson.getJSONObject("restaurant").getString("id")
            galleryImg.res_name = if (imageJson.getJSONObject("restaurant").isNull("name")) null else imageJson.getJSONObject(
                "restaurant"
            ).getString("name")
        }

        // The caption is null both when the key is missing and when it holds JSON null.
        galleryImg.caption = if (!imageJson.isNull("caption")) imageJson.getString("caption") else null

        return galleryImg
    }

}
