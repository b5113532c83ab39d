/*
 * Gathers the inputs for a PayU payment through a Builder: merchant key, amount, transaction id,
 * customer details, user-defined fields, offer key and saved-card credentials. It then turns them
 * into the library's PaymentParams and PayuConfig and a URL-style query string. The expected order
 * is to build the bean, call setPayuHashes and setCallbackUrls, then call buildRequestString or
 * one of the lazy getters. The params are built from the fields as they stand at that moment and
 * then cached. The object also travels between Android components as a Parcelable, writing and
 * reading every field in one fixed order.
 */
package com.seltafen.zenvovio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltafen.zenvovio.util.DeviceUtils;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.paymentparamhelper.PaymentParams;

public class PayUBean implements Parcelable {

    /**
     * Parcelable factory required by Android; it hands each Parcel to the protected constructor,
     * which must read values in the order writeToParcel wrote them.
     */
    public static final Creator<PayUBean> CREATOR = new Creator<PayUBean>() {
        @Override
        public PayUBean createFromParcel(Parcel parcel) {
            return new PayUBean(parcel);
        }

        @Override
        public PayUBean[] newArray(int size) {
            return new PayUBean[size];
        }
    };
    private String amount;
    private String furl;

    private String surl;
    private int flag;

    private int count;
    private String enforcePayMethod;
    private String extra1;
    private String extra10;
    private String extra11;
    private String extra12;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;
    private String extra6;
    private String extra7;
    private String extra8;
    private String extra9;

    private String firstName;
    private String merchantKey;
    private String offerKey;
    /**
     * payuConfig and paymentParams stay null until buildRequestString runs or a Parcel restores
     * them; the lazy getters test them for null to decide whether to build.
     */
    private PayuConfig payuConfig;
    private PayuHashes payuHashes;
    private PaymentParams paymentParams;
    private String productInfo;
    private String txnId;
    private String userCredentials;
    private String userToken;
    private String email;
    private String udf1;
    private String udf2;
    private String udf3;

    /**
     * Copies the builder's values; surl, furl and payuHashes are not part of the builder and must
     * be set afterwards through setCallbackUrls and setPayuHashes. offerKey stays null when the
     * builder has none, and that null later decides whether setOfferKey is called at all.
     */
    public PayUBean(Builder builder) {
        super();
        this.merchantKey = builder.merchantKey;
        this.amount = builder.amount;
        this.firstName = builder.firstName;
        this.email = builder.email;
        this.txnId = builder.txnId;
        this.productInfo = builder.productInfo;
        this.udf1 = builder.udf1;
        this.udf2 = builder.udf2;
        this.udf3 = builder.udf3;
        this.count = builder.count;
        this.enforcePayMethod = builder.enforcePayMethod;
        if (builder.getOfferKey() != null) {
            this.offerKey = builder.getOfferKey();
        }

        this.flag = builder.flag;
        this.userCredentials = builder.userCredentials;
        this.userToken = builder.userToken;
    }

    /**
     * Each call creates a new PayuConfig with environment 0 and a new PaymentParams, copies the
     * current fields into it and replaces whatever the bean held before. Repeated calls therefore
     * pick up any hashes or callback URLs set in between. The local paymentParams is re-read from
     * the field before every setter, but it always points at the same new object.
     */
    public String buildRequestString() {
        PaymentParams paymentParams;

        this.payuConfig = new PayuConfig();
        this.payuConfig.setEnvironment(0);
        this.paymentParams = new PaymentParams();
        paymentParams = this.paymentParams;

        paymentParams.setKey(this.merchantKey);

        paymentParams = this.paymentParams;

        paymentParams.setAmount(this.amount);

        paymentParams = this.paymentParams;
        paymentParams.setProductInfo(this.productInfo);

        paymentParams = this.paymentParams;
        paymentParams.setFirstName(this.firstName);

        paymentParams = this.paymentParams;
        paymentParams.setEmail(this.email);

        paymentParams = this.paymentParams;
        paymentParams.setTxnId(this.txnId);

        paymentParams = this.paymentParams;
        paymentParams.setEnforcePayMethod(this.enforcePayMethod);

        paymentParams = this.paymentParams;
        paymentParams.setUdf1(this.udf1);

        paymentParams = this.paymentParams;
        paymentParams.setUdf2(this.udf2);

        paymentParams = this.paymentParams;
        paymentParams.setUdf3(this.udf3);

        paymentParams = this.paymentParams;
        // udf4 and udf5 are always sent as empty strings; only udf1 to udf3 come from the builder.
        paymentParams.setUdf4("");

        paymentParams = this.paymentParams;
        paymentParams.setUdf5("");

        if (this.offerKey != null) {
            paymentParams = this.paymentParams;

            paymentParams.setOfferKey(this.offerKey);
        }

        paymentParams = this.paymentParams;

        paymentParams.setUserCredentials(this.userCredentials);

        paymentParams = this.paymentParams;

        paymentParams.setUserToken(this.userToken);

        paymentParams = this.paymentParams;
        // Store-card is always set to 1, whatever the builder held.
        paymentParams.setStoreCard(1);
        // The hash is copied only when payuHashes exists and getPaymentHash() returns non-null. Otherwise no
        // hash is set.
        if (!(this.payuHashes == null || this.payuHashes.getPaymentHash() == null)) {
            paymentParams = this.paymentParams;

            paymentParams.setHash(this.payuHashes.getPaymentHash());
        }

        paymentParams = this.paymentParams;

        paymentParams.setSurl(this.surl);

        paymentParams = this.paymentParams;

        paymentParams.setFurl(this.furl);

        // Only seven values go into the returned string, in this order: key, amount, txnid, email,
        // productinfo, firstname and user_credentials. The hash, callback URLs, udfs, offer key
        // and user token reach PaymentParams but not the string.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append(DeviceUtils.toQueryParam("key", this.paymentParams.getKey()));

        stringBuffer.append(DeviceUtils.toQueryParam("amount", this.paymentParams.getAmount()));

        stringBuffer.append(DeviceUtils.toQueryParam("txnid", this.paymentParams.getTxnId()));

        // A null email or first name is sent as an empty value, and a null userCredentials as the
        // literal default; key, amount, txnid and productinfo are passed on as they are, null
        // included. For example, with no email set, the email pair carries an empty value.
        stringBuffer.append(DeviceUtils.toQueryParam("email", this.paymentParams.getEmail() == null ? "" : this.paymentParams.getEmail()));

        stringBuffer.append(DeviceUtils.toQueryParam("productinfo", this.paymentParams.getProductInfo()));

        stringBuffer.append(DeviceUtils.toQueryParam("firstname", this.paymentParams.getFirstName() == null ? "" : this.paymentParams.getFirstName()));

        stringBuffer.append(DeviceUtils.toQueryParam("user_credentials", this.paymentParams.getUserCredentials() == null ? "default" : this.paymentParams.getUserCredentials()));
        // strip the trailing separator
        if (stringBuffer.charAt(stringBuffer.length() - 1) == '&') {
            return stringBuffer.substring(0, stringBuffer.length() - 1).toString();
        }
        return stringBuffer.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds only when paymentParams is still null. Once built, later calls to setPayuHashes or
     * setCallbackUrls do not reach the returned object until buildRequestString is called again.
     */
    public PaymentParams getPaymentParams() {
        if (this.paymentParams == null) {
            this.buildRequestString();
        }

        return this.paymentParams;
    }

    /**
     * Calling either lazy getter first builds both payuConfig and paymentParams together, since
     * buildRequestString creates both.
     */
    public PayuConfig getPayuConfig() {
        if (this.payuConfig == null) {
            this.buildRequestString();
        }

        return this.payuConfig;
    }

    public PayuHashes getPayuHashes() {
        return this.payuHashes;
    }

    /**
     * Must be called before the params are built for the URLs to be included, as
     * buildRequestString copies surl and furl at that moment.
     */
    public void setCallbackUrls(String surl, String furl) {
        this.surl = surl;
        this.furl = furl;
    }

    public void setPayuHashes(PayuHashes payuHashes) {
        this.payuHashes = payuHashes;
    }


    /**
     * Writes all fields in a fixed sequence that the Parcel constructor mirrors exactly. Adding,
     * removing or reordering a field means changing both places in the same position, or every
     * later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.merchantKey);
        parcel.writeString(amount);
        parcel.writeString(firstName);
        parcel.writeString(email);
        parcel.writeString(txnId);
        parcel.writeString(udf1);
        parcel.writeString(udf2);
        parcel.writeString(udf3);
        parcel.writeString(productInfo);
        parcel.writeString(enforcePayMethod);
        parcel.writeString(offerKey);
        parcel.writeParcelable(payuConfig, flags);
        parcel.writeParcelable(payuHashes, flags);
        parcel.writeParcelable(paymentParams, flags);
        parcel.writeString(surl);
        parcel.writeString(furl);
        parcel.writeString(userCredentials);
        parcel.writeString(userToken);
        parcel.writeInt(count);
        parcel.writeString(extra1);
        parcel.writeString(extra2);
        parcel.writeString(extra3);
        parcel.writeString(extra4);
        parcel.writeString(extra5);
        parcel.writeString(extra6);
        parcel.writeString(extra7);
        parcel.writeString(extra8);
        parcel.writeString(extra9);
        parcel.writeString(extra10);
        parcel.writeInt(flag);
        parcel.writeString(extra11);
        parcel.writeString(extra12);

    }

    /**
     * Reads values back in writeToParcel's order, using each library class's loader for the nested
     * Parcelables. Because paymentParams and payuConfig are restored directly, the lazy getters
     * return the restored objects without rebuilding them.
     */
    protected PayUBean(Parcel parcel) {
        merchantKey = parcel.readString();
        amount = parcel.readString();
        firstName = parcel.readString();
        email = parcel.readString();
        txnId = parcel.readString();
        udf1 = parcel.readString();
        udf2 = parcel.readString();
        udf3 = parcel.readString();
        productInfo = parcel.readString();
        enforcePayMethod = parcel.readString();
        offerKey = parcel.readString();
        payuConfig = parcel.readParcelable(PayuConfig.class.getClassLoader());
        payuHashes = parcel.readParcelable(PayuHashes.class.getClassLoader());
        paymentParams = parcel.readParcelable(PaymentParams.class.getClassLoader());
        surl = parcel.readString();
        furl = parcel.readString();
        userCredentials = parcel.readString();
        userToken = parcel.readString();
        count = parcel.readInt();
        extra1 = parcel.readString();
        extra2 = parcel.readString();
        extra3 = parcel.readString();
        extra4 = parcel.readString();
        extra5 = parcel.readString();
        extra6 = parcel.readString();
        extra7 = parcel.readString();
        extra8 = parcel.readString();
        extra9 = parcel.readString();
        extra10 = parcel.readString();
        flag = parcel.readInt();
        extra11 = parcel.readString();
        extra12 = parcel.readString();
    }

    /**
     * Mutable builder whose setters return itself for chaining. build copies its current state, so
     * one builder can produce several beans, and changes after build do not affect beans already
     * built.
     */
    public static class Builder {
        private String amount;

        private String email;

        private String enforcePayMethod;

        private String firstName;

        private String merchantKey;

        private String offerKey;

        private String productInfo;

        private String txnId;

        private String udf1;

        private String udf2;

        private String udf3;

        private int count;

        private int flag;

        private String userCredentials;

        private String userToken;

        /**
         * Sets all three user-defined fields at once; passing null for one clears it, and
         * buildRequestString then forwards that null to PaymentParams.
         */
        public Builder setUdfs(String udf1, String udf2, String udf3) {
            this.udf1 = udf1;
            this.udf2 = udf2;
            this.udf3 = udf3;
            return this;
        }

        public Builder setUserCredentials(String userCredentials) {
            this.userCredentials = userCredentials;
            return this;
        }

        public Builder setUserToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        public PayUBean build() {
            return new PayUBean(this);
        }

        public String getOfferKey() {
            return offerKey;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public Builder setEnforcePayMethod(String enforcePayMethod) {
            this.enforcePayMethod = enforcePayMethod;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
            return this;
        }

        public Builder setOfferKey(String offerKey) {
            this.offerKey = offerKey;
            return this;
        }

        public Builder setProductInfo(String productInfo) {
            this.productInfo = productInfo;
            return this;
        }


        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setTxnId(String txnId) {
            this.txnId = txnId;
            return this;
        }
    }
}
