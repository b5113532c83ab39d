package com.seltafen.zenvovio.payment

import com.renlato.R

/**
 * The brand mark shown in the card number field for the issuer PayU reads from the number
 * (VISA, MAST, ...); issuers without a mark of their own show the plain card.
 */
object CardBrandIcons {

    fun iconRes(cardType: String): Int = when (cardType) {
        "VISA" -> R.drawable.jp_ic_network_visa
        "MAST" -> R.drawable.jp_ic_network_mastercard
        else -> R.drawable.icon_card
    }
}
