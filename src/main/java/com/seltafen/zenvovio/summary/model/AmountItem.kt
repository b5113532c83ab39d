/*
 * Serializable tip option holding its amount, selection state and other flag.
 */
package com.seltafen.zenvovio.summary.model

import java.io.Serializable

data class AmountItem(
    var tip: Double = 0.0,
    var isSelected: Boolean = false,
    val isOther: Boolean = false,
) :
    Serializable
