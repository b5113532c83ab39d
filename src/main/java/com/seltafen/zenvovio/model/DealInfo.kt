/*
 * Maps one deal's JSON onto a mutable, Java-serializable object: Gson fills each property from the
 * key named in its @SerializedName, and keys absent from the JSON keep the initial values declared
 * here, such as price -1.0 and remaining 0. Most properties carry @JvmField, so Java code reads
 * and writes them as plain fields, while the rest are reached through generated getters and
 * setters. Beyond storage, the class builds a stock message from remaining and isQsr and derives
 * two availability flags from its list properties. The free-cake payload is modelled by two inner
 * classes, so their instances are each tied to an enclosing DealInfo.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DealInfo : Serializable {

    @JvmField
    @SerializedName("title")
    var title: String? = null

    @JvmField
    @SerializedName("rule_text")
    var rule_text: String? = null

    @JvmField
    @SerializedName("id")
    var id: Int = 0

    /**
     * Gson fills an Any element with whatever the JSON holds, such as a String, a Double for any
     * number, a list or a map, so callers must check types before casting.
     */
    @JvmField
    @SerializedName("tag")
    var tag: ArrayList<Any?>? = null

    /**
     * Starts at -1.0 when "price" is missing, unlike actualPrice, which starts at 0.0.
     */
    @JvmField
    @SerializedName("price")
    var price: Double = -1.0

    @JvmField
    @SerializedName("ribbon_text")
    var ribbonText: String? = null

    @JvmField
    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("out_of_stock")
    var out_of_stock: Boolean? = false

    @JvmField
    @SerializedName("notes")
    var notes: DealNotes? = null

    @JvmField
    @SerializedName("dummyPrice")
    var dummyPrice: PriceModel? = null

    /**
     * Feeds getDealRemainingText, where zero or a negative count produces no message.
     */
    @JvmField
    @SerializedName("remaining")
    var remaining: Int = 0

    @JvmField
    @SerializedName("validTime")
    var validTime: String? = null

    @JvmField
    @SerializedName("validDate")
    var validDate: String? = null

    @JvmField
    @SerializedName("total")
    var total: Int = 0

    /**
     * Bound to the "allow_coupon" key only. The allowCoupon field further down reads the separate
     * "allowCoupon" key, and nothing here keeps the two in step.
     */
    @SerializedName("allow_coupon")
    var allow_coupon:Boolean = false

    @JvmField
    @SerializedName("isPrime")
    var isPrime: Boolean = false

    @JvmField
    @SerializedName("allowWallet")
    var allowWallet:Boolean = false

    @SerializedName("isSelected")
    var isSelected:Boolean = false

    @SerializedName("couponCount")
    var couponCount:String? = null

    @JvmField
    @SerializedName("deal_benefits")
    var deal_benefits:ArrayList<DealBenefitsItem>? = null

    @SerializedName("payment_offer")
    var payment_offer: PaymentOffers? = null

    @SerializedName("payment_offer_list")
    var payment_offer_list: ArrayList<PaymentOffersItem>? = null

    @JvmField
    @SerializedName("dealTag")
    var dealTag:String? = null

    @JvmField
    @SerializedName("dealTagIcon")
    var dealTagIcon:String? = null

    @JvmField
    @SerializedName("tncList")
    var tncList: ArrayList<String>? = null

    @SerializedName("deal_selected")
    var deal_selected: Boolean = false

    @JvmField
    @SerializedName("prepaid")
    var prepaid: Boolean = false

    @JvmField
    @SerializedName("free_cake")
    var free_cake: FreeCakeInfo? = null

    @JvmField
    @SerializedName("dealSubtype")
    var dealSubtype: String? = null

    @JvmField
    @SerializedName("dealtype")
    var dealtype: String? = null

    @JvmField
    @SerializedName("allowedPax")
    var allowedPax:Int = 0

    @SerializedName("payeazyDealData")
    var payeazyDealData:PayEazyDealData? = null

    @JvmField
    @SerializedName("payEazy")
    var payEazy: PayEazy? = null

    @JvmField
    @SerializedName("dealNotes")
    var dealNotes: String? = null

    /**
     * Read by isThingsToRememberAvailable, which treats null and empty alike.
     */
    @JvmField
    @SerializedName("things_to_remember")
    var thingsToRemember: ArrayList<String>? = null

    @SerializedName("headerTitle")
    var headerTitle: String? = null

    @JvmField
    @SerializedName("amountSubtext")
    var amountSubtext: String? = null

    @JvmField
    @SerializedName("amountPrefix")
    var amountPrefix: String? = null

    @JvmField
    @SerializedName("amountSuffix")
    var amountSuffix: String? = null

    @JvmField
    @SerializedName("menu")
    var menu: String? = null

    @JvmField
    @SerializedName("actualPrice")
    var actualPrice: Double = 0.0

    @JvmField
    @SerializedName("dealCashback")
    var dealCashback: DealCashback? = null
    @JvmField
    @SerializedName("eazypoint")
    var eazypoint: NewDealInfo.EazyPoint? = null

    @SerializedName("isTncVisible")
    var isTncVisible: Boolean = false
    @SerializedName("initialTncVisibleCount")
    var initialTncVisibleCount: Int = 0

    @JvmField
    @SerializedName("extraNotes")
    var extraNotes: String? = null

    @JvmField
    @SerializedName("valid_for")
    var validFor: String? = null

    @JvmField
    @SerializedName("soldoutMessage")
    var soldoutMessage: String? = null
    @JvmField
    @SerializedName("soldoutHeading")
    var soldoutHeading: String? = null

    @JvmField
    @SerializedName("activePeriod")
    var activePeriod: String? = null

    @JvmField
    @SerializedName("activePeriodListModel")
    var activePeriodListModel: ActivePeriodListModel? = null

    @JvmField
    @SerializedName("isInActive")
    var isInActive: Boolean = false

    @JvmField
    @SerializedName("acceptsEazypay")
    var acceptsEazypay: Boolean = false

    /**
     * Typed as Any, so its shape depends entirely on the JSON: an object becomes a map, an array
     * becomes a list, and any number becomes a Double.
     */
    @SerializedName("checkout_charges")
    var checkout_charges : Any? = null

    @JvmField
    @SerializedName("allowCoupon")
    var allowCoupon:Boolean = false

    @SerializedName("is_multi_cart")
    var is_multi_cart : Boolean = false

    @SerializedName("multi_cart_deals")
    var multi_cart_deals : ArrayList<CouponRequest>? = null

    /**
     * Points to another DealInfo, so serializing this object also writes the whole parent chain.
     */
    @JvmField
    @SerializedName("parentDealInfo")
    var parentDealInfo: DealInfo?=null

    @SerializedName("isFastFood")
    var isFastFood: Boolean = false

    /**
     * Nullable with a default of 0, so an explicit JSON null leaves it null rather than 0.
     */
    @SerializedName("qsr_count")
    var qsr_count:Int?=0

    @JvmField
    @SerializedName("checkout_charges_tiered")
    var checkout_charges_tiered : ArrayList<OtherCharges>? = null

    /**
     * Chooses the wording in getDealRemainingText: true counts coupons, and false counts seats.
     */
    @JvmField
    @SerializedName("isQsr")
    var isQsr:Boolean = false

    @SerializedName("isEatout")
    var isEatout : Boolean = false

    @JvmField
    @SerializedName("indusind_card")
    var indusind_card: CardDeal?= null

    @JvmField
    @SerializedName("restaurant_offer")
    var restaurant_offer: RestaurantOffers?= null

    @JvmField
    @SerializedName("paxPerDeal")
    var paxPerDeal: Int = 0

    @JvmField
    @SerializedName("coverCharge")
    var coverCharge: OtherCharges? = null

    @JvmField
    @SerializedName("prime")
    var prime: PrimeDeal? = null

    /**
     * Returns null unless remaining is above zero. Otherwise it formats the count with a unit, for
     * example remaining 3 with isQsr true gives "3 coupons Left!", and remaining 1 with isQsr
     * false gives "1 seat Left!".
     */
    fun getDealRemainingText() : String? {
        var text : String? = null
        if (remaining > 0) {
            if (isQsr) {
                // The plural "s" is added only when the count is above 1, so 1 stays singular.
                val couponText = if (remaining > 1) "coupon" + "s" else "coupon"
                text = String.format("%1\$d %2\$s Left!", remaining, couponText)
            } else {
                val seatsText = if (remaining > 1) "seat" + "s" else "seat"
                text = String.format("%1\$d %2\$s Left!", remaining, seatsText)
            }
        }
        return text
    }

    /**
     * True only when the list exists and has at least one entry.
     */
    val isThingsToRememberAvailable:Boolean
        get() = thingsToRemember != null && thingsToRemember!!.size > 0

    /**
     * False when the deal has no active-period days.
     */
    val isActivePeriodAvailable: Boolean
        get() = !activePeriodListModel?.activePeriod.isNullOrEmpty()

    /**
     * Being inner, each instance holds a reference to its enclosing DealInfo. Building one needs
     * an existing deal, as in deal.FreeCakeInfo(), and Java serialization writes that enclosing
     * deal along with it.
     */
    inner class FreeCakeInfo: Serializable {
        @JvmField
        @SerializedName("icon")
        var icon: String? = null
        @JvmField
        @SerializedName("text")
        var text: String? = null
        @JvmField
        @SerializedName("sub_text")
        var subText: String? = null
        @JvmField
        @SerializedName("checkout_text")
        var checkout_text: String? = null
        @JvmField
        @SerializedName("checkout_subtext")
        var checkout_subtext: String? = null
        @JvmField
        @SerializedName("status")
        var status: String? = null
        @JvmField
        @SerializedName("avail")
        var avail: Boolean = false

        @JvmField
        @SerializedName("prime_upgrade")
        var prime_upgrade: FreeCakePrimeUpgrade?= null

        @JvmField
        @SerializedName("checkout_icon")
        var checkout_icon: String? = null

        // Entries are BottomSheetData items taken from the "bottom_sheet" array, and the list
        // stays null when the key is absent.
        @JvmField
        @SerializedName("bottom_sheet")
        var bottom_sheet: ArrayList<BottomSheetData>? = null

    }


    /**
     * Carried by FreeCakeInfo.prime_upgrade. Like FreeCakeInfo, it is an inner class and is bound
     * to an enclosing DealInfo.
     */
    inner class FreeCakePrimeUpgrade : Serializable {
        @JvmField
        @SerializedName("icon")
        var icon: String? = null
        @JvmField
        @SerializedName("title")
        var title: String? = null

        @JvmField
        @SerializedName("button_text")
        var button_text: String? = null
        @JvmField
        @SerializedName("action_url")
        var action_url: String? = null

    }
}
