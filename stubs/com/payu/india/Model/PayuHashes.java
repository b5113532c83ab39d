// Stand-in for PayU's hash holder (com.payu.india.Model.PayuHashes), which no Maven registry serves:
// the payment hash the merchant's server computed.
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayuHashes implements Parcelable {

    /**
     * Only a parcel fills this value, since this stub has no setter; PayU's class also offers
     * setPaymentHash.
     */
    private String paymentHash;

    public PayuHashes() {
    }

    protected PayuHashes(Parcel in) {
        paymentHash = in.readString();
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentHash);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayuHashes> CREATOR = new Creator<PayuHashes>() {
        @Override
        public PayuHashes createFromParcel(Parcel in) {
            return new PayuHashes(in);
        }

        @Override
        public PayuHashes[] newArray(int size) {
            return new PayuHashes[size];
        }
    };
}
