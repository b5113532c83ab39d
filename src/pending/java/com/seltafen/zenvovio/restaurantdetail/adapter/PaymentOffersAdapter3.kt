package com.seltafen.zenvovio.restaurantdetail.adapter

import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem

/**
 * Payment offer pager of a deal card: the rows of PaymentOffersAdapter2, with the page the pager
 * snapped to reported through onPageSelected.
 */
class PaymentOffersAdapter3(
    items: ArrayList<PaymentOffersItem>,
    listener: OnPaymentOfferClickListener
) : PaymentOffersAdapter2(items, listener) {

    fun onPageSelected(position: Int) {
        selectedIndex = position
    }

    interface OnPaymentOfferClickListener {
        fun onPaymentOfferClick(paymentOffersItem: PaymentOffersItem)
    }

    /**
     * A tap on an offer selects it.
     */
    interface PaymentOfferSelectListener : OnPaymentOfferClickListener {
        fun onOfferSelected(paymentOffersItem: PaymentOffersItem)

        override fun onPaymentOfferClick(paymentOffersItem: PaymentOffersItem) {
            onOfferSelected(paymentOffersItem)
        }
    }
}
