/*
 * Describes the menu listing payload as nested Kotlin types. Gson's @SerializedName binds each
 * property to a JSON key, so one MenuListingData holds the restaurant, the sections, items with
 * their add-ons, the deal, the charges and the delivery scheduling data. Every type implements
 * java.io.Serializable, so a whole listing or a single item can go through Java serialization.
 * Items and deals reach their charges through DealCharges, which holds ChargeVariation entries,
 * each optionally limited by a ChargeCondition.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are var and most are nullable, so readers must allow for null lists and objects.
 * When the primary constructor is called without them, isClosed defaults to true and
 * has_scheduled_delivery to false. The top-level items and each SectionItem.items both hold
 * MenuItems, and modifiedItems and itemHeader use the same type without nullable elements.
 */
data class MenuListingData(
    @SerializedName("title") var title: String?,
    @SerializedName("subtitle") var subtitle: String?,
    @SerializedName("freezeTimeMinutes") var freezeTimeMinutes: Int,
    @SerializedName("sections") var sections: ArrayList<SectionItem?>?,
    @SerializedName("items") var items: ArrayList<MenuItems?>?,
    @SerializedName("modifiedItems") var modifiedItems: ArrayList<MenuItems>?,
    @SerializedName("itemHeader") var itemHeader: ArrayList<MenuItems>?,
    @SerializedName("currency") var currency: String?,
    @SerializedName("restaurant") var restaurant: RestaurantData?,
    @SerializedName("banner") var banner: BannerData?,
    @SerializedName("timings") var timings: ArrayList<Timing>?,
    @SerializedName("slots") var slots: ArrayList<String>?,
    @SerializedName("default_timings") var default_timings: ArrayList<String>?,
    @SerializedName("deal") var deal: Deal?,
    @SerializedName("deliveryRadius") var deliveryRadius: Int,
    @SerializedName("auto_apply_coupon") var auto_apply_coupon: GiftCard?,
    @SerializedName("isClosed") var isClosed: Boolean = true,
    @SerializedName("has_scheduled_delivery") var has_scheduled_delivery: Boolean = false,
    @SerializedName("delivery_slots") var delivery_slots: ArrayList<DeliverySlots>?,
    @SerializedName("advance_preparation_minutes") var advance_preparation_minutes: Int,
    @SerializedName("chain_restaurant_listing") var chain_restaurant_listing: Chains?,
    @SerializedName("defaultDeliveryLatLong") var defaultDeliveryLatLong: LocationLatLng?
) : Serializable {
    // A chain has a name and a code plus its member restaurants; both the restaurant list and its
    // elements may be null.
    data class Chains(
        @SerializedName("name") var name: String?,
        @SerializedName("code") var code: String?,
        @SerializedName("restaurants") var restaurants: ArrayList<RestaurantData?>?
    ) : Serializable

    // Each entry pairs one date string with the slot strings for that date; neither is parsed
    // here.
    data class DeliverySlots(
        @SerializedName("date") var date: String?,
        @SerializedName("slots") var slots: ArrayList<String?>?
    ) : Serializable

    // The Kotlin property selectedQuantity is bound to the JSON key selectedCount, so renaming
    // either side breaks the mapping. As a data class, equals and hashCode use all twenty
    // constructor properties, including the counts and the mutable lists, so changing clonedCount
    // or selectedQuantity changes how an item compares.
    data class MenuItems(
        @SerializedName("id") var id: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("type") var type: String?,
        @SerializedName("sections") var sections: ArrayList<String?>?,
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("actual_price") var actual_price: Double = 0.0,
        @SerializedName("addons") var addons: ArrayList<Addons>?,
        @SerializedName("selectedAddons") var selectedAddons: ArrayList<SelectedAddon>?,
        @SerializedName("category") var category: String?,
        @SerializedName("clonedCount") var clonedCount: Int = 0,
        @SerializedName("selectedCount") var selectedQuantity: Int = 0,
        @SerializedName("max_inventory") var max_inventory: Int = 0,
        @SerializedName("vegCount") var vegCount: Int = 0,
        @SerializedName("has24HRPreparationTime") var has24HRPreparationTime: Boolean,
        @SerializedName("image") var image: String?,
        @SerializedName("discountedAmount") var discountedAmount: Double = 0.0,
        @SerializedName("deal_offer") var deal_offer: DealCharges?,
        @SerializedName("charges") var charges: ArrayList<DealCharges>?,
        @SerializedName("taxes") var taxes: ArrayList<OtherCharges>?
    ) : Serializable {
        /**
         * Builds an item that carries only a title and the two counts; id, the prices and the
         * lists are null or zero, and has24HRPreparationTime is false. For example,
         * MenuItems("Drinks", 0, 2) has price 0.0 and null addons, so code reading it must allow
         * for those empty fields.
         */
        constructor(title: String, clonedCount: Int, selectedQuantity: Int) : this(
            null,
            title,
            null,
            null,
            null,
            0.0,
            0.0,
            null,
            null,
            null,
            clonedCount,
            selectedQuantity,
            0,
            0,
            false,
            null,
            0.0,
            null,
            null,
            null
        )

        /**
         * The scalar properties are copied, but the lists (sections, addons, selectedAddons,
         * charges, taxes) and the deal_offer object are passed on as the same references. Adding
         * to the copy's selectedAddons therefore also changes the source item. Assign new lists
         * when the copy must change on its own.
         */
        constructor(menuItems: MenuItems) : this(
            menuItems.id,
            menuItems.title,
            menuItems.description,
            menuItems.type,
            menuItems.sections,
            menuItems.price,
            menuItems.actual_price,
            menuItems.addons,
            menuItems.selectedAddons,
            menuItems.category,
            menuItems.clonedCount,
            menuItems.selectedQuantity,
            menuItems.max_inventory,
            menuItems.vegCount,
            menuItems.has24HRPreparationTime,
            menuItems.image,
            menuItems.discountedAmount,
            menuItems.deal_offer,
            menuItems.charges,
            menuItems.taxes
        )
    }

    // addonList is a LinkedHashSet, so choices keep the order in which they were added and a
    // repeated entry is stored once; name is a plain list and can hold duplicates.
    data class SelectedAddon(
        @SerializedName("id") var id: String?,
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("name") var name: ArrayList<String>?,
        @SerializedName("addonList") var addonList: LinkedHashSet<String>?
    ) : Serializable

    // This is a plain inner class rather than a data class, so equals compares identity and each
    // instance keeps a reference to an enclosing MenuListingData. is_selected is an Int flag that
    // defaults to 0.
    inner class AddonItem(
        @SerializedName("id") var id: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("actual_price") var actual_price: Double = 0.0,
        @SerializedName("type") var type: String?,
        @SerializedName("is_selected") var is_selected: Int = 0
    ) : Serializable

    // id is the only String declared non-null here, so building an Addons in Kotlin requires it.
    data class Addons(
        @SerializedName("id") var id: String,
        @SerializedName("title") var title: String?,
        @SerializedName("subtitle") var subtitle: String?,
        @SerializedName("code") var code: String?,
        @SerializedName("mandatory") var mandatory: Int,
        @SerializedName("addon_limit") var addon_limit: Int,
        @SerializedName("addonList") var addonList: ArrayList<AddonItem>?
    ) : Serializable {
        /**
         * This makes the same shallow copy as the MenuItems copy constructor. addonList is shared
         * with the source, so setting is_selected on an AddonItem reached through the copy also
         * changes it for the original.
         */
        constructor(addon: Addons) : this(
            addon.id,
            addon.title,
            addon.subtitle,
            addon.code,
            addon.mandatory,
            addon.addon_limit,
            addon.addonList
        )
    }

    // As an inner class, each banner refers to its enclosing listing, and equals compares
    // identity.
    inner class BannerData(
        @SerializedName("image") var image: String?,
        @SerializedName("action_link") var action_link: String?,
        @SerializedName("action_type") var action_type: String?
    ) : Serializable

    inner class Timing(
        @SerializedName("start_time") var start_time: String?,
        @SerializedName("end_time") var end_time: String?,
        @SerializedName("timing") var timing: String?
    ) : Serializable

    // Holds the offer terms with their own deal_offer, deal_charges and taxes, using the same
    // DealCharges shape as MenuItems. Unlike MenuItems.taxes, this taxes list may contain null
    // elements.
    inner class Deal(
        @SerializedName("id") var id: String?,
        @SerializedName("type") var type: String?,
        @SerializedName("subtype") var subtype: String?,
        @SerializedName("beneficiary") var beneficiary: String?,
        @SerializedName("allow_coupon") var allow_coupon: Boolean,
        @SerializedName("terms_and_conditions") var terms_and_conditions: ArrayList<String>?,
        @SerializedName("title") var title: String?,
        @SerializedName("tag") var tag: String?,
        @SerializedName("payment_notes") var payment_notes: String?,
        @SerializedName("minimum_transaction") var minimum_transaction: Int,
        @SerializedName("deal_offer") var deal_offer: DealCharges?,
        @SerializedName("deal_charges") var deal_charges: ArrayList<DealCharges>?,
        @SerializedName("taxes") var taxes: ArrayList<OtherCharges?>?,
        @SerializedName("cashback_config") var cashback_config: DealCashback?,
    ) : Serializable

    // A named charge or offer whose amount is given by value, a list of ChargeVariation entries.
    data class DealCharges(
        @SerializedName("title") var title: String?,
        @SerializedName("code") var code: String?,
        @SerializedName("applicable_on") var applicable_on: String?,
        @SerializedName("value") var value: ArrayList<ChargeVariation>?
    ) : Serializable

    // value is a Double, while upto and minimum_transaction_for_discount are Int, so arithmetic
    // that mixes them needs a conversion. condition may be null.
    data class ChargeVariation(
        @SerializedName("value") var value: Double,
        @SerializedName("type") var type: String?,
        @SerializedName("upto") var upto: Int,
        @SerializedName("minimum_transaction_for_discount") var minimum_transaction_for_discount: Int,
        @SerializedName("condition") var condition: ChargeCondition?
    ) : Serializable

    // Holds two from/to pairs, one for distance and one for order amount, all as Int.
    data class ChargeCondition(
        @SerializedName("distanceFrom") var distanceFrom: Int,
        @SerializedName("distanceTo") var distanceTo: Int,
        @SerializedName("orderAmountFrom") var orderAmountFrom: Int,
        @SerializedName("orderAmountTo") var orderAmountTo: Int
    ) : Serializable

    // Latitude and longitude are non-null Doubles; as an inner class, each instance refers to its
    // enclosing listing.
    inner class LocationLatLng(
        @SerializedName("latitude") var latitude: Double,
        @SerializedName("longitude") var longitude: Double
    ) : Serializable

    // A section nests its own MenuItems list, which may contain null entries and is separate from
    // the listing's top-level items.
    data class SectionItem(
        @SerializedName("id") var id: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("code") var code: String?,
        @SerializedName("items") var items: ArrayList<MenuItems?>?
    ) : Serializable
}
