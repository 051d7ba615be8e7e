/*
 * Growable boolean buffer that starts from the given array, grows to at least double its length
 * when too small, and build returns a copy cut to size.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.ranges.coerceAtLeast

@PublishedApi
internal class BooleanArrayBuilder(bufferWithData: BooleanArray) : ArrayBufferBuilder<BooleanArray>() {

    var buffer: BooleanArray = bufferWithData
    var size = bufferWithData.size

    init {
        this.ensureCapacity(10)
    }

    override fun build(): BooleanArray {
        return buffer.copyOf(size)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        buffer.apply {
            // Inside apply, size and copyOf refer to the array itself; for example, a length-3
            // array with 10 required becomes max(10, 6) = 10 slots, and the new slots are false.
            if (size < requiredCapacity) buffer = copyOf(requiredCapacity.coerceAtLeast(size * 2))
        }
    }

    override fun size(): Int = size

}
