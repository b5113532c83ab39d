package kotlin.jvm.internal

/**
 * An [Iterator] over items in the array.
 *
 * @param T the type of the elements.
 */
private class ArrayIterator<out T>(
    private val array: Array<out T>
) : Iterator<T> {

    /**
     * Position of the element the next call to next() returns.
     */
    private var index: Int = 0

    /**
     * Returns `true` if the iteration has elements available.
     *
     * @return `true` if the iteration has more elements. Otherwise returns `false`.
     */
    override fun hasNext(): Boolean = index < array.size

    /**
     * Returns the next element in the iteration and advances the iterator position by one element.
     *
     * @return the next element in the iteration.
     * @throws NoSuchElementException if the iteration has no more elements.
     */
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next() leaves the position unchanged and hasNext()
            // still returns false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
