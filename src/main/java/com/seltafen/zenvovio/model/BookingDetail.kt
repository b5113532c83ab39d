/*
 * Holds one booking as read from JSON. Each property is bound to a JSON key by its @SerializedName
 * annotation, and nested objects map onto the nested classes. The class is Serializable, so the
 * whole tree can be passed on as a single value. A few methods turn the data into display values:
 * an HTML price string and View visibility constants. The four bill-upload helpers build on each
 * other: isBillUploadAvailable and isBillUploadEnable feed the two row checks, which together pick
 * one bill row state. Reading selectedBadge can overwrite the stored badge, so the first read
 * changes the object.
 */
package com.seltafen.zenvovio.model

import android.text.Html
import android.text.Spanned
import android.view.View
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Most nested types are declared inner, so each of their instances holds a reference to an
 * enclosing BookingDetail. Discount, InnerDiscount and RestaurantDiscount are plain nested classes
 * and carry no such reference.
 */
class BookingDetail : Serializable {

    @SerializedName("new_rdv_layout")
    var new_rdv_layout = false

    @SerializedName("prime_banner")
    val primeBanner: PrimeBanner? = null

    @SerializedName("status_data")
    val statusData: StatusData? = null

    @SerializedName("payeazy")
    val payeazy: PayEazy? = null

    @SerializedName("faq")
    val faq: String? = null

    @SerializedName("isReviewSubmitted")
    val isReviewSubmitted: Boolean = false

    @SerializedName("is_rebooking_allowed")
    val is_rebooking_allowed: Boolean = false

    @SerializedName("is_rescheduling_allowed")
    val is_rescheduling_allowed: Boolean = false

    @SerializedName("review")
    val reviews: Review? = null

    @SerializedName("transactions")
    val transaction: AmountTransaction? = null

    @SerializedName("heading")
    val heading: String? = null

    @SerializedName("sub_heading")
    val sub_heading: String? = null

    @SerializedName("status_icon")
    val icon: String? = null

    @SerializedName("cancellation_warning_text")
    val cancellation_warning_text: String? = null

    /**
     * Nullable rather than defaulting to false, so three states can be told apart: true, false,
     * and the key being absent.
     */
    @SerializedName("is_cancellable")
    val cancellable: Boolean? = null

    @SerializedName("things_to_remember")
    val thingsToRemember: ThingsToRemember? = null

    @SerializedName("eazypoint")
    val eazypoint: EazyPoint? = null

    /**
     * Builds the price as HTML: the restaurant's location currency, followed by the booking amount
     * passed through StringUtils.formatAmount. If the deal has a non-empty amountSuffix, it is
     * added after a line break in small grey text. For example, with suffix "onwards" the markup
     * ends in "<br><font color=#9e9e9e><small>onwards</small></font>", so the suffix shows under
     * the price. deals must be non-null for any price to appear, even though only its suffix is
     * read.
     */
    fun getDealPriceForBinding(): Spanned {
        // restaurant and deals are mutable properties, so Kotlin cannot smart-cast them after
        // these checks; the !! calls below rely on this guard having passed.
        if (restaurant != null && restaurant!!.location != null && transaction != null && transaction!!.bookingAmount != null && deals != null) {
            var dealAmount = restaurant!!.location!!.currency + StringUtils.formatAmount(transaction!!.bookingAmount)
            deals?.let {
                if (!StringUtils.isEmpty(it.amountSuffix)) {
                    dealAmount += "<br><font color=#9e9e9e><small>" + it.amountSuffix + "</small></font>"
                }
            }
            return Html.fromHtml(dealAmount)

        }
        // If any part of the chain is missing, this returns an empty Spanned instead of null, so a
        // binding can always set the text.
        return Html.fromHtml("")
    }

    @SerializedName("booking_date")
    var bookingDate: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("origin_state")
    var originState: String? = null

    @SerializedName("state")
    val state: String? = null

    @SerializedName("is_origin_waitlist")
    val originWaitListed: Boolean? = null

    /**
     * Compares ignoring case, so "Completed" and "CANCELLED" both match. A null status matches
     * neither value and gives false.
     */
    fun isCompletedOrCancelledBooking(): Boolean {
        return "completed".equals(status, ignoreCase = true) || "cancelled".equals(status, ignoreCase = true)
    }

    @SerializedName("booking_bill")
    val bookingBill: BookingBill? = null

    /**
     * Bill upload data for the booking. The helper methods dereference sectionStatus and
     * buttonStatus with !!, so whenever booking_bill is present these keys must be non-null.
     */
    inner class BookingBill : Serializable {

        @SerializedName("button_status")
        var buttonStatus: Boolean? = null

        @SerializedName("bill_status")
        var billStatus: String? = null

        @SerializedName("bill_note")
        var billNote: String? = null

        @SerializedName("reward_text")
        var rewardText: String? = null

        /**
         * The elements are typed Any, so Gson fills them with its generic JSON forms (maps, lists,
         * strings, numbers), and readers must cast each element.
         */
        @SerializedName("tnc")
        var tnc = ArrayList<Any>()

        @SerializedName("currency")
        var currency: String? = null

        @SerializedName("section_status")
        var sectionStatus: Boolean? = null

        @SerializedName("bills")
        var bills: ArrayList<BillInfo>? = ArrayList()

        @SerializedName("extra_note")
        val extraNote: String? = null
    }

    @SerializedName("share_text")
    val shareText: String? = null

    @SerializedName("rebookMessage")
    var rebookMessage: String? = null

    @SerializedName("savings")
    val savings: String? = null

    @SerializedName("whatsapp_cta")
    var whatsapp_cta: Button? = null

    @SerializedName("transaction_id")
    var transaction_id: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("date_time_epoch")
    val dateEpoch: String? = null

    @SerializedName("free_cake")
    var freeCakeInfo: DealInfo.FreeCakeInfo? = null

    /**
     * Returns true when a bill object exists and either sectionStatus is true or bills is
     * non-null. Because of the short-circuit, bills is only checked when sectionStatus is false.
     * An empty bills list still counts as available. For example, sectionStatus=false with
     * bills=[] gives true, while sectionStatus=false with bills=null gives false. A bill object
     * without section_status throws NullPointerException.
     */
    fun isBillUploadAvailable():Boolean{
        var bname = false
        bookingBill?.let {
            if(bookingBill.sectionStatus!!||bookingBill.bills!=null){
                bname = true
            }
        }
        return bname
    }

    /**
     * Checks ispastBooking first and dereferences it with !!, so a missing past_booking_time
     * throws even when there is no bill object. The result is true only for a past booking whose
     * bill has buttonStatus true.
     */
    fun isBillUploadEnable():Boolean{
        var bname = false
        if(ispastBooking!!){
            bookingBill?.let {
                if(bookingBill.buttonStatus!!){
                    bname = true
                }
            }
        }
        return bname
    }

    /**
     * Only reaches bookingBill!! after isBillUploadAvailable has returned true, and that is only
     * possible when bookingBill is non-null. The row is enabled when uploading is allowed or at
     * least one bill is already listed. For example, buttonStatus=false with one bill gives true.
     */
    fun showEnabledBillUploadRow():Boolean{
        if(isBillUploadAvailable()&&(isBillUploadEnable()||(bookingBill!!.bills!=null&&bookingBill!!.bills!!.size>0))){
            return true
        }
        return false
    }

    /**
     * For an available bill section, this is the exact complement of showEnabledBillUploadRow:
     * upload is not allowed and no bill is listed. So exactly one of the two rows is chosen
     * whenever isBillUploadAvailable is true, and neither is chosen otherwise.
     */
    fun showDisabledBillUploadRow():Boolean{
        if(isBillUploadAvailable()&&!isBillUploadEnable()&&(bookingBill!!.bills==null||(bookingBill!!.bills!=null&&bookingBill!!.bills!!.size<=0))){
            return true
        }
        return false

    }

    /**
     * Wraps the agent's name and number as sent under status_data.
     */
    inner class StatusData : Serializable {
        @SerializedName("agent")
        var agent: Agent? = null
    }

    inner class Review : Serializable {
        @SerializedName("heading")
        val heading: String? = null

        @SerializedName("subtext")
        val subtext: String? = null

        @SerializedName("button_text")
        val button_text: String? = null

        @SerializedName("button_action")
        val button_action: String? = null

        @SerializedName("button_subtext")
        val button_subtext: String? = null
    }

    inner class EazyPoint : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("sub_title")
        var sub_title: String? = null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("action_type")
        var action_type: String? = null

        @SerializedName("action_text")
        var action_text: String? = null

        @SerializedName("action_link")
        var action_link: String? = null
    }

    /**
     * Data for the pay-at-restaurant section. Its transaction keeps amounts as strings, unlike the
     * Double values in AmountTransaction.
     */
    inner class PayEazy : Serializable {
        @SerializedName("bullet_icon")
        val bulletIcon: String? = null

        @SerializedName("transaction")
        val transaction: EazyPayTransaction? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("hide_button")
        val isHideButton: Boolean = false

        @SerializedName("call")
        val call: String? = null

        @SerializedName("image")
        val image: String? = null

        @SerializedName("points")
        val pointsArr: ArrayList<String>? = null

        @SerializedName("coupon_usage")
        val isCouponUsage: Boolean = false

        @SerializedName("button_status")
        val buttonStatus: Boolean? = null

        @SerializedName("url")
        val howItWorks: String? = null

        @SerializedName("cashback_config")
        val dealCashback: DealCashback? = null
    }

    inner class EazyPayTransaction : Serializable {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("subtitle")
        val subtitle: String? = null

        @SerializedName("total")
        val total: String? = null

        @SerializedName("coupon_amount")
        val coupon_amount: String? = null

        @SerializedName("coupon_code")
        val coupon_code: String? = null

        @SerializedName("wallet")
        val wallet: String? = null

        @SerializedName("saving")
        val saving: String? = null

        @SerializedName("footer")
        val footer: String? = null

        @SerializedName("paid")
        val paid: String? = null
    }

    inner class Agent : Serializable {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("number")
        var number: String? = null
    }

    @SerializedName("bottom_banner")
    val bottom_banner: BottomBanner? = null

    inner class BottomBanner : Serializable {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("button")
        var button: Button? = null
    }

    inner class Button : Serializable {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("link")
        var link: String? = null

        @SerializedName("type")
        var type: String? = null

    }

    @SerializedName("common_tnc")
    var commonTnc: ArrayList<String>? = null

    @SerializedName("pax")
    var pax: Int? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("prepaid_coupon")
    val prepaidCoupon: PrepaidCoupon? = null

    inner class PrepaidCoupon : Serializable {
        @SerializedName("coupon_array")
        val couponArray = ArrayList<String>()
    }

    /**
     * Private so callers go through selectedBadge, which swaps in a fallback when this is
     * unusable.
     */
    @SerializedName("badge")
    private var badge: BadgeDetail? = null

    // Falls back to a default loyalty-points badge when no usable badge was received
    val selectedBadge: BadgeDetail
        get() {
            // && binds tighter than ||, so the fallback is used when the badge is null or has both
            // an empty description and an empty image. A badge with only an image is kept. The
            // fallback is stored back into badge, so later reads return that same instance and it
            // is also what gets serialized.
            if (badge == null || StringUtils.isEmpty(badge!!.description) && StringUtils.isEmpty(badge!!.image)) {
                badge = BadgeDetail("-323", "TableTreat loyalty points", null, "You have selected TableTreat loyalty points.", "")
                return badge!!
            }
            return badge!!
        }

    /**
     * True only when prepaidCoupon exists and holds at least one code. An empty coupon_array gives
     * false.
     */
    val isQsr: Boolean
        get() = prepaidCoupon != null && !prepaidCoupon.couponArray.isEmpty()

    @SerializedName("special_request")
    val specialRequest: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("payment_notes")
    val payment_notes: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("date_time")
    var date: String? = null

    @SerializedName("rescheduling_parameters")
    val rescheduling_parameters: ReschedulingParam? = null

    inner class ReschedulingParam : Serializable {

        /**
         * A plain Int with an initial value of 0 instead of a nullable type, so readers never get
         * null here.
         */
        @SerializedName("freeze_time")
        var freeze_time: Int = 0

        @SerializedName("default_deal_type")
        var default_deal_type: String? = null
    }

    /**
     * Nullable, but isBillUploadEnable dereferences it with !!.
     */
    @SerializedName("past_booking_time")
    val ispastBooking: Boolean? = null

    @SerializedName("restaurant")
    var restaurant: RestaurantData? = null

    @SerializedName("deals")
    var deals: DealDetailInfo? = null

    @SerializedName("deal_benefit")
    var deal_benefit: DealBenefitsItem? = null

    @SerializedName("cart_deals")
    var cartDeals: ArrayList<CartDeal>? = null

    @SerializedName("bottom_sheet")
    var bottomSheet: BottomSheetData? = null

    @SerializedName("action_url")
    val action_url: String? = null

    @SerializedName("additionalButton")
    var additionalButton: QSRAdditionalBtn? = null

    @SerializedName("animation")
    var animation: String? = null

    inner class QSRAdditionalBtn : Serializable {

        @SerializedName("buttonText")
        val buttonText: String? = null

        @SerializedName("action")
        val action: String? = null

        @SerializedName("actionType")
        val actionType: String? = null
    }

    inner class Prime : Serializable {

        @SerializedName("title")
        var title: String? = null

        @SerializedName("text")
        var text: String? = null
    }

    inner class PrimeNew : Serializable {

        @SerializedName("title")
        var title: String? = null

        @SerializedName("benefits")
        var benefits: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("exclusive")
        var exclusive: String? = null
    }

    inner class PrimeBanner : Serializable {

        @SerializedName("image_regular")
        val image_regular: String? = null

        @SerializedName("image_special")
        val image_special: String? = null

        @SerializedName("action_type_regular")
        val action_type_regular: String? = null

        @SerializedName("action_type_special")
        val action_type_special: String? = null

        @SerializedName("action_url_regular")
        val action_url_regular: String? = null

        @SerializedName("action_url_special")
        val action_url_special: String? = null
    }

    /**
     * Coupon codes attached to a cart deal, together with the epoch time string sent with them.
     */
    inner class Coupons : Serializable {
        @SerializedName("code")
        var code: ArrayList<String>? = null

        @SerializedName("date_time_epoch")
        var date_time_epoch: String? = null
    }

    inner class CartDeal : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("price")
        var price: Int? = null

        @SerializedName("actual_price")
        var actual_price: Int? = null

        @SerializedName("prepaid")
        var prepaid: Boolean = false

        @SerializedName("notes")
        var notes: String? = null

        @SerializedName("menu")
        var menu: String? = null

        @SerializedName("deal_info")
        var dealInfo: ArrayList<Additional>? = null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("hot_deal")
        var hot_deal: Boolean = false

        @SerializedName("deal_tag")
        var deal_tag: String? = null

        @SerializedName("eligibility")
        var eligibility: String? = null

        @SerializedName("valid_date")
        var valid_date: String? = null

        /**
         * Private and reached through is_mmt() and set_mmt(), so the Boolean has an explicit
         * getter and setter pair.
         */
        @SerializedName("is_mmt")
        private var is_mmt: Boolean = false

        @SerializedName("terms_and_conditions")
        var termsAndConditions: ArrayList<String>? = null

        @SerializedName("prime_new")
        var primeNew: PrimeNew? = null

        @SerializedName("valid_time")
        var valid_time: String? = null

        @SerializedName("active_period")
        var active_period: ArrayList<String>? = null

        @SerializedName("id")
        var id: Int = 0

        @SerializedName("sub_title")
        var subTitle: String? = null

        @SerializedName("selected_quantity")
        var selected_quantity: Int = 0

        @SerializedName("subtype")
        var subtype: String? = null

        @SerializedName("tags")
        var tags: ArrayList<String>? = null

        @SerializedName("rules")
        var rules: Rules? = null

        @SerializedName("coupons")
        var coupons: Coupons? = null

        @SerializedName("allowed_pax")
        var allowed_pax: Int = 0

        @SerializedName("prime")
        var prime: Prime? = null

        fun is_mmt(): Boolean {
            return is_mmt
        }

        fun set_mmt(is_mmt: Boolean) {
            this.is_mmt = is_mmt
        }
    }

    /**
     * Declared with no members.
     */
    companion object

    inner class Rules : Serializable {
        @SerializedName("allowed_pax")
        var allowed_pax: Int = 0

    }

    /**
     * The payment breakdown as Doubles. bookingAmount controls both getDealPriceForBinding and the
     * empty-amount case of detailVisiblityCondition.
     */
    inner class AmountTransaction : Serializable {

        @SerializedName("deal_offer_value")
        val dealOfferValue: Double? = null

        @SerializedName("taxes_charges")
        val taxes_charges: ArrayList<Any>? = null

        @SerializedName("booking_title")
        val booking_title: String? = null

        @SerializedName("charges")
        val charges: ArrayList<Any>? = null

        @SerializedName("checkout_charges")
        val checkoutCharges: Double? = null

        /**
         * When this is null, the price string is empty and detailVisiblityCondition returns
         * INVISIBLE for the payment layout.
         */
        @SerializedName("booking_amount")
        val bookingAmount: Double? = null

        @SerializedName("other_payment")
        val otherPayment: Double? = null

        @SerializedName("eazypoints_payment")
        val eazypointsPayment: Double? = null

        @SerializedName("coupon_payment")
        val couponPayment: Double? = null

        @SerializedName("indusindpoints_payment")
        val indusindPointsPayment: Double? = null

        @SerializedName("coupon_code")
        val couponCode: String? = null

        @SerializedName("wallet_payment")
        val walletPayment: Double? = null

        @SerializedName("transaction_savings")
        val transactionSavings: ArrayList<TransactionSavings>? = null
    }

    inner class TransactionSavings : Serializable {
        @SerializedName("title")
        val title: String? = null

        @SerializedName("value")
        val value: String? = null

        @SerializedName("text_color")
        val textColor: String? = null

        @SerializedName("text_style")
        val textStyle: String? = null
    }

    /**
     * The booked deal. Of its fields, only amountSuffix is read inside this class, by
     * getDealPriceForBinding, and its presence is also required there.
     */
    inner class DealDetailInfo : Serializable {

        @SerializedName("cover_charge")
        val coverCharge: OtherCharges? = null

        @SerializedName("price")
        val price: Double? = null

        @SerializedName("actual_price")
        val actualPrice: Double? = null

        @SerializedName("prepaid")
        val prepaid: Boolean? = null

        @SerializedName("menu")
        val menu: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("items")
        val items: ArrayList<Any>? = null

        @SerializedName("is_supersaver")
        val isSuperSaver: Boolean = false

        /**
         * Added to the price markup by getDealPriceForBinding on a second, smaller grey line. It
         * is skipped when StringUtils.isEmpty reports it empty.
         */
        @SerializedName("amount_suffix")
        val amountSuffix: String? = null

        @SerializedName("free_cake")
        var freeCakeInfo: DealInfo.FreeCakeInfo? = null

        @SerializedName("deal_tag")
        var dealTag: String? = null

        @SerializedName("prime")
        var primeDeal: PrimeDeal? = null

        @SerializedName("prime_new")
        var primeNew: PrimeDeal? = null

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("hot_deal")
        val hotDeal: Boolean? = null

        @SerializedName("subtype")
        val subtype: String? = null

        @SerializedName("is_eatout")
        var isEatout: Boolean = false

        @SerializedName("is_default_deal")
        var isDefaultDeal: Boolean? = null

        @SerializedName("eligibility")
        var eligibility: String? = null

        @SerializedName("terms_and_conditions")
        val termsAndConditions: ArrayList<String>? = null

        @SerializedName("payment_offers")
        var paymentOffers: ArrayList<PaymentOffersItem>? = null

        @SerializedName("eazypoints_data")
        var eazypointsData: EazyPointsData? = null

        @SerializedName("deal_tags")
        var dealTags: ArrayList<Tag>? = null

        @SerializedName("complimentary_offer")
        val complimentary_offer: String? = null
    }

    /**
     * Elements are typed Any, so each reason arrives in Gson's generic form and must be cast
     * before use.
     */
    @SerializedName("cancel_reasons")
    val cancelReasons = ArrayList<Any>()

    /**
     * isPaymentLayout is dereferenced with !!, so null throws. Outside the payment layout the
     * result is always VISIBLE. In the payment layout, a missing bookingAmount gives INVISIBLE,
     * which keeps the space, and a present amount gives GONE. For example, (true, amount 500.0)
     * gives GONE and (false, anything) gives VISIBLE.
     */
    fun detailVisiblityCondition(isPaymentLayout: Boolean?): Int {
        return if (isPaymentLayout!!) {
            if (transaction?.bookingAmount == null) {
                View.INVISIBLE
            } else {
                View.GONE
            }
        } else {
            View.VISIBLE
        }
    }

    /**
     * GONE when the restaurant, its insider_tips, or the tips list is missing or empty. VISIBLE
     * once at least one tip exists.
     */
    fun insiderTipsVisible(): Int {
        return if (restaurant == null || restaurant!!.insider_tips == null || restaurant!!.insider_tips!!.size == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The payment layout falls back to INVISIBLE so the row keeps its space; other layouts fall
     * back to GONE. The trim predicate removes leading and trailing characters at or below the
     * space character, which includes control characters. So "  " or "\n" gives the fallback,
     * while " a " gives VISIBLE.
     */
    fun setVisibleIfStringOk(value: String?, isPaymentLayout: Boolean): Int {
        val defaultVisibility = if (isPaymentLayout) View.INVISIBLE else View.GONE
        return value?.let {
            if (it.trim { it <= ' ' }.isEmpty()) defaultVisibility else View.VISIBLE
        } ?: defaultVisibility
    }

    /**
     * Only null triggers the fallback. An empty string or empty list still gives VISIBLE, unlike
     * setVisibleIfStringOk.
     */
    fun setVisibleIfNotNull(value: Any?, isPaymentLayout: Boolean): Int {
        val defaultVisibility = if (isPaymentLayout) View.INVISIBLE else View.GONE
        return value?.let { View.VISIBLE } ?: defaultVisibility
    }

    @SerializedName("customer_savings")
    var customer_savings: Discount? = null

    /**
     * The savings summary. amount is the headline figure, and innerDiscounts splits it into
     * payment, restaurant and voucher parts, each a RestaurantDiscount.
     */
    class Discount : Serializable {

        @SerializedName("amount")
        val amount: Double? = null

        @SerializedName("animation")
        var animation: String? = null

        @SerializedName("discounts")
        val innerDiscounts: InnerDiscount? = null

        @SerializedName("title")
        val title: String? = null
    }

    /**
     * Each part may be absent independently. All three share the RestaurantDiscount shape of
     * title, subtitle and value.
     */
    class InnerDiscount : Serializable {
        @SerializedName("payment_discount")
        val payment_discount: RestaurantDiscount? = null

        @SerializedName("restaurant_discount")
        val restaurant_discount: RestaurantDiscount? = null

        @SerializedName("voucher_discount")
        val voucher_discount: RestaurantDiscount? = null
    }

    class RestaurantDiscount : Serializable {
        @SerializedName("sub_title")
        val subTitle: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("value")
        val value: Double? = null
    }

    @SerializedName("promotional_banner")
    val promotional_banner: PromotionalBanner? = null

    /**
     * A banner image with the action and action type to run when it is tapped.
     */
    inner class PromotionalBanner:Serializable{
        @SerializedName("image")
        var image:String? = null
        @SerializedName("action")
        var action:String? = null
        @SerializedName("action_type")
        var action_type:String? = null
    }

    @SerializedName("festive_mode")
    var festiveMode:Boolean = false

    @SerializedName("foot_note")
    var footNote:String? = null

    @SerializedName("header_text")
    var headerText:String? = null

    @SerializedName("time_text")
    val time_text:String? = null

    /**
     * Reads no state and returns false for every booking.
     */
    fun inviteFriendsCheck():Boolean{
        return false
    }
}
