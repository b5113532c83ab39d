/*
 * Pools unused segments in per-thread-hashed stacks so byte arrays get reused. recycle pushes a
 * detached segment onto a bucket and take pops one. Both swap in the EMPTY sentinel to claim the
 * bucket, and if another call already holds it, they skip the pool instead of waiting.
 */
package okio

import java.util.concurrent.atomic.AtomicReference

internal object SegmentPool {
    private val MAX_SIZE = 64 * 1024

    private val EMPTY = Segment(ByteArray(0), 0, 0, false, false)

    /**
     * A power of two, so masking a thread id selects a bucket: 4 processors give highestOneBit(7)
     * = 4.
     */
    private val BUCKET_COUNT = Integer.highestOneBit(
        (Runtime.getRuntime().availableProcessors() * 2) - 1
    )

    private val HASH_BUCKETS: Array<AtomicReference<Segment?>> = Array(BUCKET_COUNT) { AtomicReference() }

    private fun bucket(): AtomicReference<Segment?> =
        HASH_BUCKETS[(Thread.currentThread().id and (BUCKET_COUNT - 1).toLong()).toInt()]

    @JvmStatic
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val bucket = bucket()
        val oldSegment = bucket.getAndSet(EMPTY)
        if (oldSegment === EMPTY) return  // A put is in progress.

        val byteCount = oldSegment?.limit ?: 0
        if (byteCount >= MAX_SIZE) {
            bucket.set(oldSegment) // Pool is full.
            return
        }

        segment.next = oldSegment
        segment.pos = 0
        // The head's limit tracks the stack's total bytes, which stops pushes once it reaches
        // MAX_SIZE; take resets it to 0.
        segment.limit = byteCount + Segment.SIZE
        bucket.set(segment)
    }

    @JvmStatic
    fun take(): Segment {
        val bucket = bucket()
        val first = bucket.getAndSet(EMPTY)

        val result = when {
            first === EMPTY -> Segment() // A put is in progress.
            first == null -> {
                // Pool is empty. Don't zero-fill while holding a spin lock.
                bucket.set(null)
                Segment()
            }
            else -> {
                // Pool is not empty.
                bucket.set(first.next)
                first.next = null
                first.limit = 0
                first
            }
        }
        return result
    }
}
