/*
 * Closed set of states a cart control can be in: sold out, a chosen quantity, or add.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

sealed class CartAction {
    data object SoldOut : CartAction()
    data class Quantity(val quantity: Int) : CartAction()
    data object Add : CartAction()
}
