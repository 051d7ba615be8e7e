/*
 * Turns kotlinx.serialization encode calls into a JsonElement tree. Each primitive is stored
 * through the abstract putElement under the tag on top of the inherited tag stack, and subclasses
 * supply the container that putElement fills and currentElement returns. beginStructure creates a
 * child tree encoder, and that child's finished node is put into this one under the current tag,
 * or given to nodeConsumer at the root. For polymorphic values, encodeSerializableValue sets
 * pendingTag, and the next beginStructure writes it into the new child as the class discriminator.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.internal.JsonEncodingException

internal abstract class AbstractJsonTreeEncoder(json: JsonFormat, nodeConsumer: (JsonElement) -> Unit) :
    NamedValueTagEncoder(),
    JsonValueEncoder {
    override val serializersModule: SerializerScope
        get() = json.serializersModule

    override val json: JsonFormat =
        json
    protected val nodeConsumer: (JsonElement) -> Unit =
        nodeConsumer
    @JvmField
    val configuration: JsonSettings = json.configuration
    protected var pendingTag: String? = null

    /**
     * Every element gets the configured encodeDefaults, whatever the descriptor or index.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = configuration.encodeDefaults

    /**
     * An empty tag stack means the value is the root, so JsonNull goes straight to nodeConsumer.
     */
    override fun encodeNull() = encodeTaggedNull(tagStack.lastOrNull() ?: return nodeConsumer(JsonNull))

    override fun encodeTaggedBoolean(tag: String, value: Boolean) = putElement(tag, LiteralJsonValue(value, false))

    override fun encodeTaggedByte(tag: String, value: Byte) = putElement(tag, ValueConversions.jsonNumber(value))

    override fun encodeTaggedShort(value: Short, tag: String) = putElement(tag, ValueConversions.jsonNumber(value))

    override fun encodeTaggedInt(value: Int, tag: String) = putElement(tag, ValueConversions.jsonNumber(value))

    override fun encodeTaggedLong(value: Long, tag: String) = putElement(tag, ValueConversions.jsonNumber(value))

    override fun encodeTaggedFloat(value: Float, tag: String) {
        // The value is stored before the check, so the element text in the error message already
        // includes it.
        putElement(tag, ValueConversions.jsonNumber(value))
        // Non-finite values are rejected unless the configuration allows them.
        if (!configuration.allowSpecialFloatingPointValues && !value.isFinite()) {
            throw JsonEncodingException(JsonErrors.nonFiniteValueMessage(value, tag, currentElement().toString()))
        }
    }

    override fun encodeTaggedDouble(tag: String, value: Double) {
        putElement(tag, ValueConversions.jsonNumber(value))
        // Non-finite values are rejected unless the configuration allows them.
        if (!configuration.allowSpecialFloatingPointValues && !value.isFinite()) {
            throw JsonEncodingException(JsonErrors.nonFiniteValueMessage(value, tag, currentElement().toString()))
        }
    }

    override fun encodeTaggedChar(tag: String, value: Char) = putElement(tag, ValueConversions.jsonString(value.toString()))

    override fun encodeTaggedString(tag: String, value: String) = putElement(tag, ValueConversions.jsonString(value))

    override fun encodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor, index: Int) =
        putElement(tag, ValueConversions.jsonString(enumDescriptor.getElementName(index)))

    /**
     * Unsigned numbers get their own encoder. Other inline values re-add the tag and return this
     * encoder, so the wrapped value is written under the property's key.
     */
    override fun encodeTaggedInline(tag: String, inlineDescriptor: InlineDescriptor): Encoder {
        return if (InlineDescriptors.isUnsignedNumber(inlineDescriptor)) {
            // Unsigned numbers get their own encoder for the tag
            InlineUnsignedEncoder(this, tag)
        } else {
            tagStack.add(tag)
            this
        }
    }

    override fun encodeTaggedNull(tag: String) = putElement(tag, JsonNull)

    override fun encodeTaggedValue(tag: String, value: Any) = putElement(tag, ValueConversions.jsonString(value.toString()))

    override fun beginStructure(descriptor: SerialDescriptor): StructureEncoder {
        // At the root the child's node becomes the result. Otherwise it is stored under the
        // current tag.
        val consumer = if (tagStack.lastOrNull() == null) nodeConsumer else { node -> putElement(tagStack.last(), node) }

        val encoder = when (descriptor.kind) {
            StructureKindBase.ListKind, is PolymorphicKindBase -> TreeListEncoder(json, consumer)
            StructureKindBase.MapKind -> {
                // The key type sets the shape. Map<String, Int> becomes an object through
                // TreeMapEncoder. A class-typed key needs allowStructuredMapKeys and goes through
                // TreeListEncoder; without that setting it throws.
                val keyDescriptor = DescriptorUtils.carrierDescriptor(descriptor.getElementDescriptor(0), json.serializersModule)
                when (keyDescriptor.kind) {
                    is PrimitiveKindBase, SerialKindBase.EnumKind -> TreeMapEncoder(json, consumer)
                    else -> if (json.configuration.allowStructuredMapKeys) TreeListEncoder(json, consumer) else throw JsonErrors.invalidKeyKindException(keyDescriptor)
                }
            }
            else -> TreeObjectEncoder(json, consumer)
        }

        // The discriminator goes first into the new child, with serialName as its value. It is
        // cleared so that nested structures don't repeat it.
        if (pendingTag != null) {
            encoder.putElement(pendingTag!!, ValueConversions.jsonString(descriptor.serialName))
            pendingTag = null
        }

        return encoder
    }

    override fun endEncode(descriptor: SerialDescriptor) = nodeConsumer(currentElement())

    override fun <T> encodeSerializableValue(serializer: ValueSerializer<T>, value: T) {
        // A root primitive or enum has no key, so a TreePrimitiveEncoder builds the lone value and
        // its endEncode delivers it.
        if (tagStack.lastOrNull() == null) {
            val descriptor = DescriptorUtils.carrierDescriptor(serializer.descriptor, json.serializersModule)
            if (descriptor.kind is PrimitiveKindBase || descriptor.kind === SerialKindBase.EnumKind) {
                val stringifier = TreePrimitiveEncoder(json, nodeConsumer)
                stringifier.encodeSerializableValue(serializer, value)
                stringifier.endEncode(serializer.descriptor)
                return
            }
        }

        // pendingTag must be set before serialize runs, because the runtime serializer's
        // beginStructure is what writes it.
        if (serializer is AbstractSerializer<*> && !json.configuration.useArrayPolymorphism ) {
            val casted = serializer as AbstractSerializer<T>
            val baseClassDiscriminator = PolymorphismChecks.classDiscriminator(serializer.descriptor, json)

            val actualSerializer = CommonExtensions.findPolymorphicSerializer(casted, this, value as Any)

            PolymorphismChecks.validateIfSealed(
                casted,
                actualSerializer,
                baseClassDiscriminator
            )
            PolymorphismChecks.applyKind(actualSerializer.descriptor.kind)
            pendingTag = baseClassDiscriminator
            actualSerializer.serialize(this, value)
        } else {
            serializer.serialize(this, value)
        }
    }

    /**
     * Tags are bare property names, so nested keys get no parent prefix.
     */
    override fun composeName(parentName: String, childName: String): String = childName

    abstract fun putElement(key: String, element: JsonElement)
    abstract fun currentElement(): JsonElement
}
