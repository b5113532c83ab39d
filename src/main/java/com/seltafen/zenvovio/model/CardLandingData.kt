/*
 * Describes the JSON payload of a card landing screen as a tree of Gson-mapped data classes. The
 * root holds a list of cards, a header and a default card type, and each Card branches into
 * highlights, benefit boxes, bottom sheets, restaurants and an application detail. Every property
 * is nullable, so a key missing from the JSON stays null and readers must check each level. Every
 * class implements Serializable so the tree can go through Java serialization, which also needs
 * the referenced PrimeResponseData types to be serializable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardLandingData(
    @SerializedName("cards")
    var cards: ArrayList<Card>?,
    @SerializedName("header")
    var header: Header?,
    @SerializedName("default_card_type")
    var default_card_type: String?,

    ) : Serializable {

    /**
     * Groups a title and subtitle with one Button and is reached through Card.application_detail.
     */
    data class ApplicationDetail(
        @SerializedName("title")
        var title: String?,
        @SerializedName("sub_title")
        var sub_title: String?,
        @SerializedName("button")
        var button: Button?
    ) : Serializable

    /**
     * action and action_type are stored as raw strings, and this model does no parsing or
     * validation of them.
     */
    data class Button(
        @SerializedName("text")
        var text: String?,
        @SerializedName("action")
        var action: String?,
        @SerializedName("action_type")
        var action_type: String?
    ) : Serializable

    /**
     * Each list field is an ArrayList that Gson fills, so the lists can be changed in place. An
     * empty JSON array gives an empty list while a missing key gives null, and callers must handle
     * both cases.
     */
    data class Card(
        @SerializedName("description")
        var description: String?,
        @SerializedName("highlights_title")
        var highlights_title: String?,
        @SerializedName("image")
        var image: String?,
        @SerializedName("highlights")
        var highlights: ArrayList<Highlight>?,
        @SerializedName("benefit_boxes")
        var benefit_boxes: ArrayList<BenefitBoxes>?,
        @SerializedName("sheets")
        var sheets: ArrayList<Sheet>?,
        @SerializedName("card_type")
        var card_type: String?,
        @SerializedName("tab_text")
        var tab_text: String?,
        @SerializedName("tab_icon")
        var tab_icon: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("restaurants")
        var restaurants: RestaurantsData?,
        @SerializedName("application_detail")
        var application_detail: ApplicationDetail?
    ) : Serializable

    /**
     * The Kotlin name benefitList differs from its JSON key benefit_list. Only the annotation
     * keeps that mapping, so the key string must not be changed to match the property name.
     */
    data class Highlight(
        @SerializedName("image")
        var image: String?,
        @SerializedName("benefit")
        var benefit: Benefit?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("benefit_list")
        var benefitList: ArrayList<BenefitList>?
    ) : Serializable

    /**
     * Shared by Highlight.benefit and by the entries of BenefitList.list, so a change here affects
     * both places.
     */
    data class Benefit(
        @SerializedName("image")
        var image: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("header")
        var header: String?
    ) : Serializable

    /**
     * Groups Benefit entries under one header string, and a Highlight can hold several such
     * groups.
     */
    data class BenefitList(
        @SerializedName("header")
        var header: String?,
        @SerializedName("list")
        var list: ArrayList<Benefit>?
    ) : Serializable

    /**
     * A title over a list of plain string items, referenced from Sheet.details_feature.
     */
    data class DetailsFeature(
        @SerializedName("items")
        var items: ArrayList<String>?,
        @SerializedName("title")
        var title: String?
    ) : Serializable

    /**
     * Unlike most keys here, backgroundImage is camel case in the JSON and is mapped as written.
     * total_points is the only numeric field, and a fractional or non-numeric value makes Gson
     * parsing throw instead of giving null.
     */
    data class Header(
        @SerializedName("backgroundImage")
        var backgroundImage: String?,
        @SerializedName("collapsed_title")
        var collapsed_title: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("sub_title")
        var sub_title: String?,
        @SerializedName("title_image")
        var title_image: String?,
        @SerializedName("heading_title")
        var heading_title: String?,
        @SerializedName("card_image")
        var card_image: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("expiry_date")
        var expiry_date: String?,
        @SerializedName("action")
        var action: String?,
        @SerializedName("placeholder_bg")
        var placeholder_bg: String?,
        @SerializedName("bottom_text")
        var bottom_text: String?,
        @SerializedName("bottom_action")
        var bottom_action: String?,
        @SerializedName("total_points")
        var total_points: Int?,
        @SerializedName("new_header_image")
        var new_header_image: String?
    ) : Serializable

    /**
     * details_faq is declared as List rather than ArrayList and holds PrimeResponseData.ItemFaq
     * objects, so serializing a Sheet also serializes them. fixed_size is a nullable Boolean, so a
     * missing key gives null and not false.
     */
    data class Sheet(
        @SerializedName("bottom_text")
        var bottom_text: String?,
        @SerializedName("details")
        var details: ArrayList<String>?,
        @SerializedName("tnc_html")
        var tnc_html: String?,
        @SerializedName("details_faq")
        var details_faq: List<PrimeResponseData.ItemFaq>?,
        @SerializedName("details_feature")
        var details_feature: ArrayList<DetailsFeature>?,
        @SerializedName("details_fee")
        var details_fee: ArrayList<DetailsFee>?,
        @SerializedName("details_text")
        var details_text: String?,
        @SerializedName("fixed_size")
        var fixed_size: Boolean?,
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("inner_title")
        var inner_title: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("top_text")
        var top_text: String?
    ) : Serializable

    /**
     * Both bold flags are nullable Booleans, so an absent flag is null and the caller must choose
     * a default.
     */
    data class DetailsFee(
        @SerializedName("indicator")
        var indicator: String?,
        @SerializedName("is_text1_bold")
        var is_text1_bold: Boolean?,
        @SerializedName("is_text2_bold")
        var is_text2_bold: Boolean?,
        @SerializedName("text1")
        var text1: String?,
        @SerializedName("text2")
        var text2: String?,
        @SerializedName("type")
        var type: String?
    ) : Serializable

    /**
     * Holds three flat strings with no nested objects, listed per card in Card.benefit_boxes.
     */
    data class BenefitBoxes(
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("description")
        var description: String?
    ) : Serializable

    /**
     * Holds five independent nullable strings with no nested objects.
     */
    data class CardResponseData(
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("label")
        var label: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("additional_text")
        var additional_text: String?,
        @SerializedName("bottom_text")
        var bottom_text: String?
    ) : Serializable

    /**
     * The key string resturants must match the payload exactly. Changing its spelling would leave
     * the list null unless the payload changes too.
     */
    data class RestaurantsData(
        @SerializedName("type")
        var type: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("resturants")
        var resturants: ArrayList<PrimeResponseData.Restaurant>?,
        @SerializedName("button_text")
        var button_text: String?,
        @SerializedName("button_action")
        var button_action: String?
    ) : Serializable
}
