/*
 * Decides per element whether an absent value should still be read as null. This is true only for
 * required elements with a nullable type, and the answer is also stored on the reader.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ReadIfAbsentReference(val receiver: OptionalFieldReader): (SerialDescriptor, Int) -> Boolean {

    override operator fun invoke(descriptor: SerialDescriptor, index: Int): Boolean {
        val shouldRead = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        receiver.shouldReadNextNullable = shouldRead
        return shouldRead
    }
}
