/*
 * Shares a flag with its element mask, whose callback sets it for required nullable elements.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class OptionalFieldReader(descriptor: SerialDescriptor) {
    @JvmField
    var shouldReadNextNullable = false

    @JvmField
    val structureDecoder = ElementMask(descriptor, ReadIfAbsentReference(this))
}
