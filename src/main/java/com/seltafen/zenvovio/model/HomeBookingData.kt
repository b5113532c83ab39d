/*
 * Maps a JSON booking payload through Gson, renaming snake_case keys onto nullable Kotlin
 * properties, so missing keys become null.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Bookings and upcoming events share the Booking type.
 */
data class HomeBookingData(
    @SerializedName("data")
    val bookings: ArrayList<Booking>?,
    @SerializedName("bottom_sheets")
    val bottomSheets: ArrayList<BottomSheetData>?,
    @SerializedName("main_title")
    val mainTitle: String?,
    @SerializedName("recent_completed_transactions")
    val recentCompletedTransactions: ArrayList<RecentCompletedTransaction>?,
    @SerializedName("upcoming_events")
    val upcomingEvents: ArrayList<Booking>?
) : Serializable
