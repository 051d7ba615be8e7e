/*
 * Converts each value by handing it, with the stored content type and saver, to serializer.c.
 */
package unnamed

internal class SerializingConverter<T>(
  private val contentType: ti0,
  private val saver: aO0<T>,
  private val serializer: hO0,
) : Vr<T, Any> {
  override fun convert(value: T): Any {
    return serializer.c(
      contentType,
      saver,
      value
    )
  }
}
