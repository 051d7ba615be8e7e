/*
 * Delegates every descriptor member to the wrapped primitive descriptor except the serial name,
 * which gets "Array" appended.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArrayDescriptor(primitive: SerialDescriptor) :
    SerialDescriptor by primitive {
    @ExperimentalSerializationApi
    override val serialName: String = primitive.serialName + "Array"
}
