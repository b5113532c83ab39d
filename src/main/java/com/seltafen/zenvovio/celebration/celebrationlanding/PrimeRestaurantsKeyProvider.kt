/*
 * Turns a list index into a key by passing that index and the item stored there to keyFn.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

internal class PrimeRestaurantsKeyProvider(
    private val keyFn: Function2<Int, Any, Any>,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return getItemKey(p1)
    }

    fun getItemKey(index: Int): Any {
        return keyFn.invoke(index, items[index])
    }
}
