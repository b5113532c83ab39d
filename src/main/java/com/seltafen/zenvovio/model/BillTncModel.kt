/*
 * Pairs an image string with a text string, which Gson fills from the matching JSON keys.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BillTncModel(
        @SerializedName("image")
        var image: String,

        @SerializedName("text")
        var text: String
) : Serializable
