/*
 * Serializes a singleton as a structure with no fields. serialize calls b then c on the encoder
 * with the descriptor. deserialize does the same on the decoder and returns the held
 * objectInstance. The descriptor is built lazily from the serial name, nX0.d.a and no element
 * descriptors. PUBLICATION mode may build it more than once under races but publishes one value.
 * The secondary constructor fixes the serial name and keeps the given annotations.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@PublishedApi
internal class ObjectSerializer<T : Any>(serialName: String, val objectInstance: T) :
  KSerializer<T> {
  var annotations: List<Annotation> = emptyList()

  override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
    y60.b(
      serialName,
      nX0.d.a,
      emptyArray<SerialDescriptor>(),
      un0(this)
    )
  }

  override fun serialize(encoder: Encoder, value: T) {
    encoder.b(descriptor).c(descriptor)
  }

  override fun deserialize(decoder: Decoder): T = decoder
    .b(descriptor).run {
      c(descriptor)
      objectInstance
    }

  @PublishedApi
  @Suppress("UNCHECKED_CAST")
  internal constructor(objectInstance: com.plaid.internal.g6.i, annotations: Array<Annotation>) : this(
    serialName = "com.plaid.internal.workflow.model.LinkState.NoLinkConfiguration",
    objectInstance = objectInstance as T
  ) {
    this.annotations = annotations.asList()
  }
}
