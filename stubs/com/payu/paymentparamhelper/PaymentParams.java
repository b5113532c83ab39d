// Stand-in for PayU's payment parameters (com.payu.paymentparamhelper.PaymentParams), which no
// Maven registry serves: the fields of one PayU payment request.
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentParams implements Parcelable {

    private String key;
    private String amount;
    private String productInfo;
    private String firstName;
    private String email;
    private String txnId;
    private String enforcePayMethod;
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;
    private String offerKey;
    private String userCredentials;
    private String userToken;
    private int storeCard;
    /**
     * The stub has no getter for hash, enforcePayMethod, offerKey, userToken or storeCard, so
     * these can be set but not read back; PayU's class has getters for them.
     */
    private String hash;
    private String surl;
    private String furl;
    /**
     * The stub has no setter for pg or bankCode, unlike PayU's PaymentParams, so both stay null
     * unless they are read from a parcel.
     */
    private String pg;
    private String bankCode;

    public PaymentParams() {
    }

    protected PaymentParams(Parcel in) {
        key = in.readString();
        amount = in.readString();
        productInfo = in.readString();
        firstName = in.readString();
        email = in.readString();
        txnId = in.readString();
        enforcePayMethod = in.readString();
        udf1 = in.readString();
        udf2 = in.readString();
        udf3 = in.readString();
        udf4 = in.readString();
        udf5 = in.readString();
        offerKey = in.readString();
        userCredentials = in.readString();
        userToken = in.readString();
        storeCard = in.readInt();
        hash = in.readString();
        surl = in.readString();
        furl = in.readString();
        pg = in.readString();
        bankCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(amount);
        dest.writeString(productInfo);
        dest.writeString(firstName);
        dest.writeString(email);
        dest.writeString(txnId);
        dest.writeString(enforcePayMethod);
        dest.writeString(udf1);
        dest.writeString(udf2);
        dest.writeString(udf3);
        dest.writeString(udf4);
        dest.writeString(udf5);
        dest.writeString(offerKey);
        dest.writeString(userCredentials);
        dest.writeString(userToken);
        dest.writeInt(storeCard);
        dest.writeString(hash);
        dest.writeString(surl);
        dest.writeString(furl);
        dest.writeString(pg);
        dest.writeString(bankCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentParams> CREATOR = new Creator<PaymentParams>() {
        @Override
        public PaymentParams createFromParcel(Parcel in) {
            return new PaymentParams(in);
        }

        @Override
        public PaymentParams[] newArray(int size) {
            return new PaymentParams[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setEnforcePayMethod(String enforcePayMethod) {
        this.enforcePayMethod = enforcePayMethod;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    public String getUserCredentials() {
        return userCredentials;
    }

    public void setUserCredentials(String userCredentials) {
        this.userCredentials = userCredentials;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setStoreCard(int storeCard) {
        this.storeCard = storeCard;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getPg() {
        return pg;
    }

    public String getBankCode() {
        return bankCode;
    }
}
