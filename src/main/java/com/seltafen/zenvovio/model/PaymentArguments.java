/*
 * Gathers a checkout's inputs into one Serializable object that Gson can map. These cover amounts,
 * coupon and bank restrictions, payment mode and type, and the selection data for a booking, a
 * plan, a payeazy purchase, an event or a festive registration. There is no logic: each accessor
 * reads or writes one field, and nothing checks that the fields agree or that only one flow's data
 * is set. No serialVersionUID is declared, so the JVM derives one from the class shape, and any
 * field change breaks reading instances serialized before it.
 */
package com.seltafen.zenvovio.model;

import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData;
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentArguments implements Serializable {

    /**
     * The total is held three ways, amount and netPayableAmount as text and payableAmount as a
     * double, and nothing here converts between them, so whoever sets one must set the others to
     * match.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("payableAmount")
    private double payableAmount;
    /**
     * couponAmount is a separate double, and no accessor subtracts it from payableAmount.
     */
    @SerializedName("couponAmount")
    private double couponAmount;
    private String gst, discount, netPayableAmount;

    public String getAddCardLeadId() {
        return addCardLeadId;
    }

    public void setAddCardLeadId(String addCardLeadId) {
        this.addCardLeadId = addCardLeadId;
    }

    @SerializedName("addCardLeadId")
    private String addCardLeadId;


    public PrimeSelectedData getPrimeSelectedData() {
        return primeSelectedData;
    }

    public void setPrimeSelectedData(PrimeSelectedData primeSelectedData) {
        this.primeSelectedData = primeSelectedData;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(int planDuration) {
        this.planDuration = planDuration;
    }

    /**
     * planAmount and planDuration are ints, so they read 0 until set and cannot hold a fractional
     * amount.
     */
    public int getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(int planAmount) {
        this.planAmount = planAmount;
    }

    @SerializedName("planAmount")

    private int planAmount;


    public PayEazyData getPayeazyData() {
        return payeazyData;
    }

    public void setPayeazyData(PayEazyData payeazyData) {
        this.payeazyData = payeazyData;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    @SerializedName("productInfo")
    private String productInfo;

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }
    @SerializedName("leadId")
    private String leadId;

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.mSubscriptionId = subscriptionId;

    }

    /**
     * The accessors drop the m prefix, but the JSON key keeps it as "mSubscriptionId".
     */
    @SerializedName("mSubscriptionId")
    private String mSubscriptionId;

    /**
     * Reads and writes the mEazypayId field; the accessor name differs from the field name, and
     * the JSON key follows the field name.
     */
    public String getPayeazyId() {
        return mEazypayId;
    }

    public void setPayeazyId(String mEazypayId) {
        this.mEazypayId = mEazypayId;

    }
    @SerializedName("mEazypayId")
    private String mEazypayId;

    /**
     * selectedData, payeazyData, primeSelectedData, eventData and festiveRegSelectedData each hold
     * one flow's selection; nothing here requires any of them to be set, so each can be null.
     */
    @SerializedName("selectedData")
    private BookingSelectedData selectedData;


    @SerializedName("payeazyData")
    private PayEazyData payeazyData;

    @SerializedName("primeSelectedData")
    private PrimeSelectedData primeSelectedData;

    @SerializedName("planId")
    private String planId;

    @SerializedName("planDuration")
    private int planDuration;
    /**
     * eventId and eventData are public and have no accessors, so they are read and written
     * directly.
     */
    @SerializedName("eventId")
    public String eventId;
    @SerializedName("eventData")
    public EventCheckoutData eventData;
    @SerializedName("selectedDealId")
    private String selectedDealId;
    @SerializedName("planTag")
    private String planTag;
    @SerializedName("addCardPayeazyId")
    private String addCardPayeazyId;

    /**
     * Boolean flags default to false; their setters follow bean naming and drop the is prefix, so
     * setOtherPaymentOptionFlow sets isOtherPaymentOptionFlow.
     */
    @SerializedName("isOtherPaymentOptionFlow")
    private boolean isOtherPaymentOptionFlow;


    public boolean isOtherPaymentOptionFlow() {
        return isOtherPaymentOptionFlow;
    }

    public void setOtherPaymentOptionFlow(boolean otherPaymentOptionFlow) {
        isOtherPaymentOptionFlow = otherPaymentOptionFlow;
    }

    @SerializedName("addCardCouponCode")
    private String addCardCouponCode;

    /**
     * A takeaway order's selection; no screen that pays through these arguments sets it.
     */
    private MenuSelectedData menuSelectedData;

    @SerializedName("isAddCardFlow")
    private boolean isAddCardFlow;
    @SerializedName("paymentMode")
    private String paymentMode;
    @SerializedName("paymentType")
    private KeyConstants.PaymentType paymentType;
    @SerializedName("couponCode")
    private String couponCode;
    @SerializedName("qsrCouponNum")
    private String qsrCouponNum;
    /**
     * restrictedPaymentType, restrictedPaymentBank and isBankCouponRestriction sit side by side
     * but are not tied together here; setting the flag does not check that a type or bank is
     * present.
     */
    @SerializedName("restrictedPaymentType")
    private String restrictedPaymentType;
    @SerializedName("restrictedPaymentBank")
    private String restrictedPaymentBank;
    @SerializedName("isBankCouponRestriction")
    private boolean isBankCouponRestriction;


    @SerializedName("festiveRegSelectedData")
    private AxisFestiveModel festiveRegSelectedData;

    @SerializedName("webFragmentDynamicPaymentType")
    private String webFragmentDynamicPaymentType;

    public String getNetPayableAmount() {
        return netPayableAmount;
    }

    public void setNetPayableAmount(String netPayableAmount) {
        this.netPayableAmount = netPayableAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public KeyConstants.PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(KeyConstants.PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getPlanTag() {
        return planTag;
    }

    public void setPlanTag(String planTag) {
        this.planTag = planTag;
    }

    public BookingSelectedData getSelectedData() {
        return selectedData;
    }

    public void setSelectedData(BookingSelectedData selectedData) {
        this.selectedData = selectedData;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getSelectedDealId() {
        return selectedDealId;
    }

    public void setSelectedDealId(String selectedDealId) {
        this.selectedDealId = selectedDealId;
    }

    public String getQsrCouponNum() {
        return qsrCouponNum;
    }

    public void setQsrCouponNum(String qsrCouponNum) {
        this.qsrCouponNum = qsrCouponNum;
    }

    public String getRestrictedPaymentType() {
        return restrictedPaymentType;
    }

    public void setRestrictedPaymentType(String restrictedPaymentType) {
        this.restrictedPaymentType = restrictedPaymentType;
    }

    public String getRestrictedPaymentBank() {
        return restrictedPaymentBank;
    }

    public void setRestrictedPaymentBank(String restrictedPaymentBank) {
        this.restrictedPaymentBank = restrictedPaymentBank;
    }

    public boolean isBankCouponRestriction() {
        return isBankCouponRestriction;
    }

    public void setBankCouponRestriction(boolean bankCouponRestriction) {
        isBankCouponRestriction = bankCouponRestriction;
    }

    public AxisFestiveModel getFestiveRegSelectedData() {
        return festiveRegSelectedData;
    }

    public void setFestiveRegSelectedData(AxisFestiveModel festiveRegSelectedData) {
        this.festiveRegSelectedData = festiveRegSelectedData;
    }

    public String getWebFragmentDynamicPaymentType() {
        return webFragmentDynamicPaymentType;
    }

    public void setWebFragmentDynamicPaymentType(String webFragmentDynamicPaymentType) {
        this.webFragmentDynamicPaymentType = webFragmentDynamicPaymentType;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public boolean isAddCardFlow() {
        return isAddCardFlow;
    }

    public void setAddCardFlow(boolean addCardFlow) {
        isAddCardFlow = addCardFlow;
    }

    /**
     * Only a getter exists and no method here assigns the field, so this returns null unless
     * deserialization filled it.
     */
    public MenuSelectedData getMenuSelectedData() {
        return menuSelectedData;
    }

    public String getAddCardCouponCode() {
        return addCardCouponCode;
    }

    public void setAddCardCouponCode(String addCardCouponCode) {
        this.addCardCouponCode = addCardCouponCode;
    }

    public String getAddCardPayeazyId() {
        return addCardPayeazyId;
    }

    public void setAddCardPayeazyId(String addCardPayeazyId) {
        this.addCardPayeazyId = addCardPayeazyId;
    }


    private String[] utm;

    /**
     * Returns the stored array itself, not a copy, and setUtm keeps the array it is given, so
     * changes to the elements on either side show up in this object.
     */
    public String[] getUtm() {
        return utm;
    }

    public void setUtm(String[] utm) {
        this.utm = utm;
    }
}
