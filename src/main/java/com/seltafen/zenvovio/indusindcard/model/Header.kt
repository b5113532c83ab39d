/*
 * Holds a card screen's header texts and media references, read from JSON by Gson through the
 * exact keys in each SerializedName annotation.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields are nullable, since any missing or null JSON key leaves its field null.
 */
data class Header(
    @SerializedName("background_video")
    val background_video:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("sub_title1")
    val subTitle1:String?,
    @SerializedName("sub_title")
    val subTitle:String?,
    @SerializedName("text_lottie_image")
    val textLottieImage:String?,
    @SerializedName("collapsed_title")
    val collapsedTitle:String?,
    @SerializedName("card_image")
    val cardImage:String?,
    @SerializedName("heading_title")
    val headingTitle:String?,
    @SerializedName("name")
    val name:String?,
):Serializable
