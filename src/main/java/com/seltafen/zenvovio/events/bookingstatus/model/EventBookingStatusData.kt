/*
 * Gson model for the JSON that describes an event booking's outcome. It gathers name, email and
 * mobile, ticket count, transaction and payment state, the event with its date and slot data, cart
 * entries, savings, share text, foot note, terms, and a tagged restaurant entry. Two Boolean flags
 * cover payment retry and status recheck.
 */
package com.seltafen.zenvovio.events.bookingstatus.model

import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.model.SlotData
import com.seltafen.zenvovio.model.ExploreSubItems
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills the object by reflection and leaves absent keys null, so callers must check each
 * field. Java serialization of an instance also needs every nested type to implement Serializable.
 */
data class EventBookingStatusData(
    @SerializedName("id")
    val id: String?,

    @SerializedName("action_url")
    val actionUrl: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("mobile")
    val mobile: String?,

    @SerializedName("total_ticket_count")
    val totalTicketCount: Int?,

    @SerializedName("transaction_status")
    val transactionStatus: String?,

    @SerializedName("lottie")
    val lottie: String?,

    @SerializedName("payment_type")
    val paymentType: String?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("event_detail")
    val eventDetail: EventDetail?,

    @SerializedName("events_cart")
    val eventsCart: ArrayList<EventCart>?,

    @SerializedName("transactions")
    val transactions: Transactions?,

    @SerializedName("customer_savings")
    val customerSavings: CustomerSavings?,

    @SerializedName("share_text")
    val shareText: String?,

    @SerializedName("foot_note")
    val footNote: String?,

    @SerializedName("terms_and_conditions")
    val termsAndConditions: ArrayList<String>?,

    @SerializedName("is_retry_payment_allowed")
    val isRetryPaymentAllowed: Boolean?,

    @SerializedName("is_recheck_allowed")
    val isRecheckAllowed: Boolean?,

    @SerializedName("slot_data")
    val slotData: SlotData?,

    @SerializedName("date_data")
    val dateData: EventDate?,

    @SerializedName("tagged_restaurant")
    val taggedRestaurant: ExploreSubItems?

    ):Serializable
