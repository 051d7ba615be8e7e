package unnamed

/**
 * Growable builder for a [LongArray], starting from the given data.
 */
@PublishedApi
internal class LongArrayBuilder constructor(bufferWithData: LongArray) :
    PrimitiveArrayBuilder<LongArray>() {
    private var buffer = bufferWithData
    /**
     * All of the given data counts as content; toArray copies exactly size elements.
     */
    private var size = buffer.size

    init {
        // Grows to at least 10 slots, e.g. 3 elements give capacity 10 while size stays 3.
        ensureCapacity(10) // Default size
    }

    override fun toArray(): LongArray {
        return buffer.copyOf(size)
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // At least doubles, e.g. capacity 5 asked for 7 becomes 10.
            buffer = buffer.copyOf(capacity.coerceAtLeast(buffer.size * 2))
        }
    }


    override fun size(): Int = size
}
