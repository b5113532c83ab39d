/*
 * Holds a payment gateway's response as public String fields that Gson fills by their JSON keys,
 * and turns them into a field-name-to-value map through reflection. getDataInMap walks the class's
 * declared fields, reads each value and logs the collected key names before returning the map.
 */
package com.seltafen.zenvovio.model;

import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class PhonePeResponseModel implements Serializable {
    @SerializedName("PG_TYPE")
    public String PG_TYPE;
    @SerializedName("addedon")
    public String addedon;
    @SerializedName("address1")
    public String address1;
    @SerializedName("address2")
    public String address2;
    @SerializedName("amount")
    public String amount;
    @SerializedName("bank_ref_no")
    public String bank_ref_no;
    @SerializedName("bank_ref_num")
    public String bank_ref_num;
    @SerializedName("bankcode")
    public String bankcode;
    @SerializedName("card_no")
    public String card_no;
    @SerializedName("card_token")
    public String card_token;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("curl")
    public String curl;
    @SerializedName("email")
    public String email;
    @SerializedName("error")
    public String error;
    @SerializedName("error_Message")
    public String error_Message;
    @SerializedName("field0")
    public String field0;
    @SerializedName("field1")
    public String field1;
    @SerializedName("field2")
    public String field2;
    @SerializedName("field3")
    public String field3;
    @SerializedName("field4")
    public String field4;
    @SerializedName("field5")
    public String field5;
    @SerializedName("field6")
    public String field6;
    @SerializedName("field7")
    public String field7;
    @SerializedName("field8")
    public String field8;
    @SerializedName("field9")
    public String field9;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("furl")
    public String furl;
    @SerializedName("hash")
    public String hash;
    @SerializedName("key")
    public String key;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("mihpayid")
    public String mihpayid;
    @SerializedName("mode")
    public String mode;
    @SerializedName("net_amount_debit")
    public String net_amount_debit;
    @SerializedName("payment_source")
    public String payment_source;
    @SerializedName("phone")
    public String phone;
    @SerializedName("productinfo")
    public String productinfo;
    @SerializedName("state")
    public String state;
    @SerializedName("status")
    public String status;
    @SerializedName("surl")
    public String surl;
    @SerializedName("txnid")
    public String txnid;
    @SerializedName("udf1")
    public String udf1;
    @SerializedName("udf10")
    public String udf10;
    @SerializedName("udf2")
    public String udf2;
    @SerializedName("udf3")
    public String udf3;
    @SerializedName("udf4")
    public String udf4;
    @SerializedName("udf5")
    public String udf5;
    @SerializedName("udf6")
    public String udf6;
    @SerializedName("udf7")
    public String udf7;
    @SerializedName("udf8")
    public String udf8;
    @SerializedName("udf9")
    public String udf9;
    @SerializedName("unmappedstatus")
    public String unmappedstatus;
    @SerializedName("zipcode")
    public String zipcode;


    // Maps every declared field name to its value, in declaration order
    public LinkedHashMap<String, String> getDataInMap() {
        // A LinkedHashMap keeps insertion order, which is the order getDeclaredFields hands the
        // fields back; the Java API does not promise that this matches source order.
        LinkedHashMap<String, String> responseInMap = new LinkedHashMap<>();

        // Only fields declared on the runtime class are read, so if this is called on a subclass
        // instance, these inherited fields are skipped.
        for (Field f : this.getClass().getDeclaredFields()) {
            String key = f.getName();
            try {
                // The fields are public, so get needs no setAccessible, and a null field is stored
                // as a null value. Every field here is a String, so the cast holds; a non-String
                // field would throw ClassCastException, which is caught and printed, and that
                // field is left out of the map.
                String value = (String) f.get(this);
                responseInMap.put(key, value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Only the key set is logged, never the values, so amounts and card fields stay out of the
        // debug log.
        AppLog.logDebug(PhonePeResponseModel.class.getSimpleName(), responseInMap.keySet() + "");

        return responseInMap;
    }
}
