package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The model class contains the details of the event price.
 *
 * @property originalPrice Event original amount.
 * @property price Event amount.
 * @property soldOut Whether the event is sold out.
 * @property currencyType Currency type.
 */
data class EventPrice(
        @SerializedName("original_price")
        val originalPrice: Double? = 0.0,
        @SerializedName("price")
        val price: Double? = 0.0,
        @SerializedName("sold_out")
        val soldOut: Boolean = false,
        @SerializedName("currency_type")
        val currencyType: String?
) : Serializable
