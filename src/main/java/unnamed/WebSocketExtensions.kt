/*
 * Immutable WebSocket extension parameters. Every field defaults to false or null, so the
 * no-argument instance has nothing set.
 */
package unnamed

/**
 * Settings of the WebSocket extensions.
 */
data class WebSocketExtensions(
  @JvmField val perMessageDeflate: Boolean = false,
  @JvmField val clientMaxWindowBits: Int? = null,
  @JvmField val clientNoContextTakeover: Boolean = false,
  @JvmField val serverMaxWindowBits: Int? = null,
  @JvmField val serverNoContextTakeover: Boolean = false,
  @JvmField val unknownValues: Boolean = false
) {
  /**
   * The empty companion lets extension functions be declared on the type itself.
   */
  companion object
}
