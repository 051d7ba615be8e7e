/*
 * Generated-serializer shell that only reports its single child serializer and no type-parameter
 * serializers. Serializing, deserializing and reading the descriptor all call
 * error("unsupported"), which throws IllegalStateException.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

class WrappedSerializer(val elementSerializer: KSerializer<Any?>) : GeneratedSerializer<Any?> {
    override fun deserialize(decoder: Decoder): Any? = error("unsupported")

    override val descriptor: SerialDescriptor
        get() = error("unsupported")

    override fun serialize(encoder: Encoder, value: Any?) = error("unsupported")

    /**
     * The sole child is the element serializer given to the constructor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(elementSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
