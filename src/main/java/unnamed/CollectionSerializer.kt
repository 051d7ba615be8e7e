/*
 * Reading decodes each index with elementSerializer and passes the result to insertElement.
 * Writing opens a collection of collectionSize entries, encodes that many elements from
 * collectionIterator, then ends the structure. Subclasses supply descriptor and insertElement.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

// Base serializer for collection-like types: writes the size, then every element with the element serializer.
@PublishedApi
internal abstract class CollectionSerializer<Element, Collection, Builder>(
    @JvmField val elementSerializer: KSerializer<Element>
) : AbstractCollectionSerializer<Element, Collection, Builder>() {
    abstract override val descriptor: SerialDescriptor

    abstract fun insertElement(index: Int, builder: Builder, element: Element)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        // checkIndex is not used, and the previous value is passed as null, so every element is
        // decoded fresh.
        insertElement(index, builder, decoder.decodeSerializableElement(descriptor, index, elementSerializer, null))
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        val composite = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        // next() is called exactly size times, so the iterator must yield at least collectionSize
        // elements.
        for (index in 0 until size) {
            composite.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        }

        composite.endStructure(descriptor)
    }


}
