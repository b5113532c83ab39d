/*
 * Gson-mapped referral entry with a nested customer record; the getters return the stored values
 * unchanged.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferredItems implements Serializable {

    /**
     * The "" defaults stay when a key is absent from the JSON, because Gson builds the object
     * through the implicit no-arg constructor, which runs these initializers.
     */
    @SerializedName("id")

    String id="";
    @SerializedName("referral")
    String referral="";
    @SerializedName("days_left")
    int days_left;
    @SerializedName("customer_referral")
    CustomerDetail customer_referral;
    @SerializedName("booking_id")
    String booking_id="";

    @SerializedName("is_complete")
    int is_complete;
    /**
     * A non-static inner class, so each instance holds a reference to its ReferredItems, and
     * serializing it also serializes that outer object.
     */
    public class CustomerDetail implements Serializable{
        @SerializedName("name")
        String name;
        @SerializedName("signup_cashback")
        String signup_cashback;

        public String getName() {
            return name;
        }
        public String getSignupCashback(){
            return signup_cashback;
        }
    }

    public int getIsComplete() {
        return is_complete;
    }

    public CustomerDetail getCustomerDetail(){
        return customer_referral;
    }

    public String getId() {
        return id;
    }

    public String getReferral() {
        return referral;
    }

    public int getDaysLeft() {
        return days_left;
    }

    public String getBookingId() {
        return booking_id;
    }


}
