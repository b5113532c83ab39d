/*
 * Plain serializable key, value and currency triple with no JSON name mapping.
 */
package com.seltafen.zenvovio.model

import java.io.Serializable

data class OfferPopUpModel(
    var key: String,
    var value: String,
    var currency: String
)  : Serializable
