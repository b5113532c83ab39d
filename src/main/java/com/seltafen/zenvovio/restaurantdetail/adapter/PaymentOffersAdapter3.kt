package com.seltafen.zenvovio.restaurantdetail.adapter

import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem

/**
 * Payment offer pager of a deal card: the rows of PaymentOffersAdapter2, with the page the pager
 * snapped to reported through onPageSelected.
 */
class PaymentOffersAdapter3(
    items: ArrayList<PaymentOffersItem>,
    listener: PaymentOffersAdapter2.PaymentOfferSelectListener
) : PaymentOffersAdapter2(items, listener) {

    fun onPageSelected(position: Int) {
        selectedIndex = position
    }

    /**
     * A tap that selects an offer reaches onPaymentOfferClick.
     */
    interface OnPaymentOfferClickListener : PaymentOffersAdapter2.PaymentOfferSelectListener {
        fun onPaymentOfferClick(paymentOffersItem: PaymentOffersItem)

        override fun onOfferSelected(paymentOffersItem: PaymentOffersItem) {
            onPaymentOfferClick(paymentOffersItem)
        }
    }
}
