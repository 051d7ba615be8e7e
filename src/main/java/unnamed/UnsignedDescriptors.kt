/*
 * Recognises kotlinx.serialization descriptors of the four unsigned integer types.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Helper set of unsigned inline descriptors.
 */
object UnsignedDescriptors {
    @JvmField
    val DESCRIPTORS: Set<SerialDescriptor> =
        setOf(
            UInt.serializer().descriptor,
            ULong.serializer().descriptor,
            UByte.serializer().descriptor,
            UShort.serializer().descriptor
        )

    /**
     * isInline is checked first, so a non-inline descriptor returns false without a set lookup;
     * set membership then relies on descriptor equality.
     */
    fun isUnsignedType(descriptor: SerialDescriptor): Boolean {
        return descriptor.isInline && DESCRIPTORS.contains(descriptor)
    }
}
