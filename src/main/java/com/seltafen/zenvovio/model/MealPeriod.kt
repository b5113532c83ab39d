/*
 * Gson-mapped meal period with a name, code, from and to strings and an enabled flag that defaults
 * to true; identity depends on the code alone, ignoring case.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MealPeriod (
    @SerializedName("name")
    @Expose
    @JvmField
    var name:String,
    @SerializedName("code")
    @Expose
    @JvmField
    var code:String,
    @SerializedName("from")
    @JvmField
    var from : String,
    @SerializedName("to")
    @JvmField
    var to : String,
    @SerializedName("is_enable")
    @JvmField
    var isEnabled : Boolean = true,
    ):Serializable{
    // Meal periods are considered equal when their codes match, ignoring case
    override fun equals(other: Any?): Boolean {
        return if(other is MealPeriod){
            this.code.equals(other.code, true)
        }else{
            super.equals(other)
        }
    }

    /**
     * Lowercasing keeps the hash consistent with equals, so "LUNCH" and "lunch" hash alike and
     * collapse into one entry in a set.
     */
    override fun hashCode(): Int {
        return code.lowercase().hashCode()
    }
}
