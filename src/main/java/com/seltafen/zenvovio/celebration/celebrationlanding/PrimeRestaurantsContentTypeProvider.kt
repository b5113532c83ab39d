/*
 * Gives every list position a null content type, after reading the item there so that an
 * out-of-range index throws.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

internal class PrimeRestaurantsContentTypeProvider(
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return getContentType(p1)
    }

    fun getContentType(index: Int): Any? {
        items[index]
        return null
    }
}
