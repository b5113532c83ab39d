/*
 * Models an analytics event deserialized by Gson, with a category, label, subcategory and a nested
 * value payload, and turns it into an event name and a flat string map. eventName groups labels
 * into a few fixed names. getMap runs private collectors in a fixed order, and each one copies
 * only non-null, non-blank entries into an insertion-ordered map. The nested detail objects are
 * merged after the value fields, so a repeated key such as bank_name takes the later value but
 * keeps its first position.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DortaRixEventsModel(
    @SerializedName("category")
    val category: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("subcategory")
    val subcategory: String?,
    @SerializedName("value")
    val value: Value?
): Serializable{
    fun eventName(): String {
        // A null label matches no branch and falls to else, giving "JP Miscellaneous". Several
        // selection labels share "JP Payment" with "payment_instrument_group".
        return when (label) {
            "current_screen" -> "JP Screen"
            "payment_instrument_group" -> "JP Payment"
            "checkbox_clicked" -> "JP Checkbox"
            "wallet_selected", "bank_selected", "card_selected", "upi_apps", "stored_card_selected" -> "JP Payment"
            "button_clicked" -> "JP Button Click"
            "cvv_changed", "card_number_changed", "upi_id_changed", "expiry_date_changed" -> "JP Form"
            else -> "JP Miscellaneous"
        }
    }

    /**
     * Every field is nullable, and a blank or null field is left out of getMap's output. The three
     * nested objects are not flattened here: getMap handles them with their own collectors.
     */
    data class Value(
        @SerializedName("AddCardScreen")
        val AddCardScreen: String?,
        @SerializedName("VpaScreen")
        val VpaScreen: String?,
        @SerializedName("bank_name")
        val bank_name: String?,
        @SerializedName("button_name")
        val button_name: String?,
        @SerializedName("card_details")
        val card_details: CardDetails?,
        @SerializedName("checkbox_details")
        val checkbox_details: CheckboxDetails?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("pig_name")
        val pig_name: String?,
        @SerializedName("presentation_type")
        val presentation_type: String?,
        @SerializedName("screen_name")
        val screen_name: String?,
        @SerializedName("unlinked_wallet")
        val unlinked_wallet: String?,
        @SerializedName("upi_app_selected")
        val upi_app_selected: UpiAppSelected?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("method_name")
        val method_name: String?
    ) : Serializable

    // ---------- Field collectors (only present keys) ----------

    private fun collectCoreFields(): LinkedHashMap<String, String> {
        val m = LinkedHashMap<String, String>()
        // The temporary map sets the output order: category, label, subcategory. A label of "" is
        // skipped, so the result has no label key at all.
        mapOf(
            "category" to category,
            "label" to label,
            "subcategory" to subcategory
        ).forEach { (k, v) -> if (!v.isNullOrBlank()) m[k] = v }
        return m
    }

    private fun collectCoreFieldsForCard(card: CardDetails): LinkedHashMap<String, String> {
        val m = LinkedHashMap<String, String>()
        mapOf(
            "bank_name" to card.bank_name,
            "card_brand" to card.card_brand,
            "card_type" to card.card_type
        ).forEach { (k, v) -> if (!v.isNullOrBlank()) m[k] = v }
        return m
    }

    private fun collectCheckboxFields(cb: CheckboxDetails): LinkedHashMap<String, String> {
        val m = LinkedHashMap<String, String>()
        mapOf(
            "checkbox_name" to cb.checkbox_name,
            "state" to cb.state
        ).forEach { (k, v) -> if (!v.isNullOrBlank()) m[k] = v }
        return m
    }

    private fun collectUpiAppFields(app: UpiAppSelected): LinkedHashMap<String, String> {
        val m = LinkedHashMap<String, String>()
        mapOf(
            "appName" to app.appName,
            "packageName" to app.packageName
        ).forEach { (k, v) -> if (!v.isNullOrBlank()) m[k] = v }
        return m
    }

    /**
     * The same non-blank filter as the other collectors, applied to the flat string fields of
     * Value in declaration order.
     */
    private fun collectValueFields(v: Value): LinkedHashMap<String, String> {
        val m = LinkedHashMap<String, String>()
        // takeIf already turns blank strings into null, and forEach checks again. Inside forEach,
        // v names the map entry's value, not the Value parameter, which it shadows.
        mapOf(
            "AddCardScreen" to v.AddCardScreen.takeIf { !it.isNullOrBlank() },
            "VpaScreen" to v.VpaScreen.takeIf { !it.isNullOrBlank() },
            "bank_name" to v.bank_name.takeIf { !it.isNullOrBlank() },
            "button_name" to v.button_name.takeIf { !it.isNullOrBlank() },
            "id" to v.id.takeIf { !it.isNullOrBlank() },
            "pig_name" to v.pig_name.takeIf { !it.isNullOrBlank() },
            "presentation_type" to v.presentation_type.takeIf { !it.isNullOrBlank() },
            "screen_name" to v.screen_name.takeIf { !it.isNullOrBlank() },
            "unlinked_wallet" to v.unlinked_wallet.takeIf { !it.isNullOrBlank() },
            "url" to v.url.takeIf { !it.isNullOrBlank() },
            "method_name" to v.method_name.takeIf { !it.isNullOrBlank() },
        ).forEach { (k, v) -> if (!v.isNullOrBlank()) m[k] = v }
        return m
    }

    fun getMap(): LinkedHashMap<String, String> {
        // The order of these calls sets both key order and which value wins. Suppose
        // value.bank_name is "A" and card_details.bank_name is "B": the map holds bank_name = "B"
        // in the position where "A" was first inserted.
        val out = linkedMapOf<String, String>()
        out.putAll(collectCoreFields())
        value?.let { out.putAll(collectValueFields(it)) }
        // If value.bank_name was blank, the card's bank_name is added here instead, after all the
        // value fields.
        value?.card_details?.let { cd -> out.putAll(collectCoreFieldsForCard(cd)) }
        value?.checkbox_details?.let { out.putAll(collectCheckboxFields(it)) }
        // Nested objects that are null add nothing. If value itself is null, only the core fields
        // remain.
        value?.upi_app_selected?.let { out.putAll(collectUpiAppFields(it)) }

        return out
    }


    /**
     * Card fields flattened by collectCoreFieldsForCard. Its bank_name shares a key with
     * Value.bank_name.
     */
    data class CardDetails(
        @SerializedName("bank_name")
        val bank_name: String?,
        @SerializedName("card_brand")
        val card_brand: String?,
        @SerializedName("card_type")
        val card_type: String?
    ): Serializable

    /**
     * Flattened under its own keys appName and packageName, which collide with no other collector.
     */
    data class UpiAppSelected(
        @SerializedName("appName")
        val appName: String?,
        @SerializedName("packageName")
        val packageName: String?
    ): Serializable

    data class CheckboxDetails(
        @SerializedName("checkbox_name")
        val checkbox_name: String?,
        @SerializedName("state")
        val state: String?
    ): Serializable
}
