package com.seltafen.zenvovio.fragment

import com.seltafen.zenvovio.restaurantdetail.adapter.PaymentOffersAdapter2
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem

/**
 * Any adapter given this listener ignores offer taps.
 */
class PaymentOfferClickListener : PaymentOffersAdapter2.PaymentOfferSelectListener {
    override fun onOfferSelected(paymentOffersItem: PaymentOffersItem) {
        // Selecting a payment offer triggers no action here
    }
}
