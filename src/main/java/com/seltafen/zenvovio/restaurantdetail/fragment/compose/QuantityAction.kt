/*
 * Models a quantity control's states: add prompt, chosen count, or sold out.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose

sealed class QuantityAction {
    data object Add : QuantityAction()
    data class Quantity(val quantity: Int) : QuantityAction()
    data object SoldOut : QuantityAction()
}
