package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class ElementMask(
    private val descriptor: SerialDescriptor,
    private val readIfAbsent: (SerialDescriptor, Int) -> Boolean
) {
    /**
     * Bits with numbers from 0 to 63 inclusive.
     */
    private var bits: Long
    /**
     * Bits with numbers from 64 to [elementsCount] - 1 inclusive.
     * Empty array in case elementsCount <= 64.
     */
    private val extraBits: LongArray

    init {
        val bitCount = descriptor.elementsCount
        if (bitCount <= 64) {
            // Only bits are needed
            bits = if (bitCount == 64) 0L else -1L shl bitCount
            extraBits = EMPTY_BITS
        } else {
            // Requires at least one extra long
            bits = 0L
            // Longs after the first 64 bits: 65 or 128 elements need 1, and 129 needs 2.
            extraBits = LongArray(((bitCount - 1) ushr 6))

            // Trim the head of the mask to avoid working with non-existing indices
            if (bitCount and 0x3f != 0) {
                // shl uses only the low six bits, so 70 elements marks bits 6 and up of the last
                // long.
                extraBits[extraBits.lastIndex] = -1L shl bitCount
            }
        }
    }

    companion object {
        @Suppress("unused")
        @Deprecated("Not supposed to be inherited")
        private val EMPTY_BITS: LongArray = longArrayOf()
    }
}
