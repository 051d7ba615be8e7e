/*
 * Supplies a base decoder that is also its own composite decoder: beginStructure and decodeInline
 * return this same object, so one instance reads a whole value tree. Each primitive and enum read
 * throws until a subclass overrides it. Each final element read forwards to the matching plain
 * read and ignores the descriptor and index, so subclasses override only the plain methods. Nested
 * values go back through their deserializer with this decoder, and ending a structure does
 * nothing.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * An abstract decoder that throws [SerializationException] on every primitive type.
 * Overrides all methods of [CompositeDecoder] as well, but to reduce hierarchy depth,
 * [Decoder] and [CompositeDecoder] must be implemented at the same time.
 */
internal abstract class AbstractDecoder : Decoder, CompositeDecoder {

    @Suppress("OverridingDeprecatedMember", "DEPRECATION_ERROR")
    fun decodeUnit() {}

    /**
     * Reporting non-null by default means decodeNullableSerializableElement decodes a value
     * instead of returning null, unless a subclass overrides this.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun decodeNull(): Nothing? = null

    override fun decodeBoolean(): Boolean = throwUntypedError()
    override fun decodeByte(): Byte = throwUntypedError()
    override fun decodeShort(): Short = throwUntypedError()
    override fun decodeInt(): Int = throwUntypedError()
    override fun decodeLong(): Long = throwUntypedError()
    override fun decodeFloat(): Float = throwUntypedError()
    override fun decodeDouble(): Double = throwUntypedError()
    override fun decodeChar(): Char = throwUntypedError()
    override fun decodeString(): String = throwUntypedError()
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUntypedError()

    /**
     * These are final so element reads cannot drift from plain reads; overriding decodeInt, for
     * example, also changes decodeIntElement.
     */
    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()
    final override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()
    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()
    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()
    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()
    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()
    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()
    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()
    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun decodeInline(inlineDescriptor: SerialDescriptor): Decoder = this

    override fun <T : Any?> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * previousValue is dropped, so each element is decoded fresh and never merged with an earlier
     * value.
     */
    final override fun <T : Any?> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * A nullable descriptor skips the not-null check and leaves null handling to the deserializer;
     * otherwise a false mark yields null without reading.
     */
    final override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? = if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValue(deserializer) else decodeNull()

    /**
     * Its return type is Nothing, so each primitive override can use it as an expression body of
     * any type.
     */
    fun throwUntypedError(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")
}
