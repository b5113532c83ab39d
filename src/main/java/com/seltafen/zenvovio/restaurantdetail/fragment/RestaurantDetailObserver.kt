/*
 * Adapts a Kotlin function into a LiveData Observer that hands every value to the function.
 * Equality and hashing delegate to the function, so observers built from the same function are
 * treated as one.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RestaurantDetailObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * This also equals a FunctionObserver around the same function, because only the delegate is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
